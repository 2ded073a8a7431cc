/*
 * Shows the aarti screen's interstitial as soon as it loads. On failure it logs the error and
 * falls back to interstitialAdBackup, but only when that ad has already loaded, so a failed
 * primary with an unloaded backup shows nothing.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah.Allgod_ViewArati;

/** Shows the aarti screen's interstitial when it loads, or the backup when it fails. */
public class ResumeAdListener implements AdListener {
	public final Allgod_ViewArati activity;

	public ResumeAdListener(Allgod_ViewArati activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		activity.interstitialAd.show();
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		Log.e("ResumeAdListener", "Interstitial failed to load: " + adError.getErrorMessage());
		if (activity.interstitialAdBackup.isAdLoaded()) {
			activity.interstitialAdBackup.show();
		}
	}
}
