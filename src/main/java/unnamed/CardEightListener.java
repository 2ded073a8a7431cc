/*
 * Click handler for a home card that calls finishAffinity, finishing the home activity together
 * with the activities below it in its task that share its affinity.
 */
package unnamed;

import android.view.View;

import com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah.Allgod_MainActivity;

/** Leaves the app, as back does. */
public class CardEightListener implements View.OnClickListener {
	public final Allgod_MainActivity activity;

	public CardEightListener(Allgod_MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finishAffinity();
	}
}
