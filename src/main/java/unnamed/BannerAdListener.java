/*
 * Load listener for the aarti screen's banner that writes a debug line on success and an error
 * line with the SDK message on failure, both under the tag BannerAdListener, which AratiTest
 * expects to find.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah.Allgod_ViewArati;

/** Logs the banner's result only. */
public class BannerAdListener implements AdListener {
	public final Allgod_ViewArati activity;

	public BannerAdListener(Allgod_ViewArati activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		Log.d("BannerAdListener", "banner loaded");
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		Log.e("BannerAdListener", "banner failed to load: " + adError.getErrorMessage());
	}
}
