/*
 * Forwards a home card's tap to aratiButton through performClick, so the card gets the same
 * storage-permission check before the title list opens.
 */
package unnamed;

import android.view.View;

import com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah.Allgod_MainActivity;

public class CardOneListener implements View.OnClickListener {
	public final Allgod_MainActivity activity;

	public CardOneListener(Allgod_MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.aratiButton.performClick();
	}
}
