/*
 * Load listener for the aarti screen's backup interstitial that only writes to the log under the
 * tag BackupAdListener. It never shows the ad; ResumeAdListener shows the backup after checking
 * isAdLoaded itself.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah.Allgod_ViewArati;

/** Logs the backup interstitial's result only. */
public class BackupAdListener implements AdListener {
	public final Allgod_ViewArati activity;

	public BackupAdListener(Allgod_ViewArati activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		Log.d("BackupAdListener", "backup interstitial loaded");
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		// The SDK's message is appended so the log says why loading failed.
		Log.e("BackupAdListener", "backup interstitial failed to load: " + adError.getErrorMessage());
	}
}
