package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah.Allgod_MainActivity;

public class RateAppListener implements View.OnClickListener {
	public final Allgod_MainActivity activity;
	public RateAppListener(Allgod_MainActivity activity){
		this.activity =activity;
	}
	@Override
	public void onClick(View view) {
		// The market scheme opens the Play Store app; if no activity handles it, the web URL for
		// this app's package id is tried instead.
		Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
		Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
		// Flags keep the store page out of this app's back stack and open it as a separate
		// document task.
		rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

		try {
			activity.startActivity(rateAppIntent);
		} catch (ActivityNotFoundException e) {
			// This second start is not guarded, so it throws if no browser exists either.
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
		}
		
	}

}
