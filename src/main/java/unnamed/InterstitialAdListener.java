/*
 * Load listener for the home screen's interstitial that logs under the tag InterstitialAdListener:
 * a debug line once loaded and an error line with the SDK message on failure. It never calls show
 * itself.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah.Allgod_MainActivity;

/** Logs the interstitial's result only. */
public class InterstitialAdListener implements AdListener {
	public final Allgod_MainActivity activity;

	public InterstitialAdListener(Allgod_MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		Log.d("InterstitialAdListener", "interstitial loaded");
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		Log.e("InterstitialAdListener", "interstitial failed to load: " + adError.getErrorMessage());
	}
}
