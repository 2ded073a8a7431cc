/*
 * Load listener for the home screen's native ad: when the ad the activity holds finishes loading,
 * it inflates the ad row into native_ad_container, fills in the headline and registers the row
 * with the ad; errors are only logged. It writes nativeAdLayout and adContainer back into the
 * activity, where HomeTest reads the headline.
 */
package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAdLayout;

import com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah.Allgod_MainActivity;
import com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah.R;

/** Shows the home screen's native ad, once loaded, in its container. */
public class NativeAdListener implements AdListener {
	public final Allgod_MainActivity activity;

	public NativeAdListener(Allgod_MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Callbacks for any other Ad object are ignored, so only the activity's current nativeAd
		// is placed.
		if (ad != activity.nativeAd) {
			return;
		}
		activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
		// attachToRoot is false so inflate returns the row itself, which can be cast to
		// LinearLayout; addView attaches it on the next line.
		activity.adContainer = (LinearLayout) LayoutInflater.from(activity)
				.inflate(R.layout.allgodaarti_native_ad, activity.nativeAdLayout, false);
		activity.nativeAdLayout.addView(activity.adContainer);
		((TextView) activity.adContainer.findViewById(R.id.native_ad_headline)).setText(activity.nativeAd.getAdHeadline());
		// Registration follows the headline and the attach, so the whole filled row is handed to
		// the ad for interaction.
		activity.nativeAd.registerViewForInteraction(activity.adContainer);
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		Log.e("NativeAdListener", "Native ad failed to load: " + adError.getErrorMessage());
	}
}
