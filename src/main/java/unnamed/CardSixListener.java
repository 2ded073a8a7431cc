/*
 * Home card handler that fires an ACTION_VIEW intent for the URL held in the privacy_policy_url
 * string resource, leaving it to the system to pick an app that can show it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah.Allgod_MainActivity;
import com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah.R;

/** Opens the privacy policy page. */
public class CardSixListener implements View.OnClickListener {
	public final Allgod_MainActivity activity;

	public CardSixListener(Allgod_MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
	}
}
