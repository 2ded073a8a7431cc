/*
 * Forwards a home card's tap to moreAppButton through performClick, so the card runs that button's
 * handler, including the offline toast HomeTest expects.
 */
package unnamed;

import android.view.View;

import com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah.Allgod_MainActivity;

public class CardFourListener implements View.OnClickListener {
	public final Allgod_MainActivity activity;

	public CardFourListener(Allgod_MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.moreAppButton.performClick();
	}
}
