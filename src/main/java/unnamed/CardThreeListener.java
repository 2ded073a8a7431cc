/*
 * Home card handler that builds a plain-text ACTION_SEND intent whose text is the app's store page
 * address, made from its own package name, and sends it through a chooser.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah.Allgod_MainActivity;
import com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah.R;

/** Shares the app's store link. */
public class CardThreeListener implements View.OnClickListener {
	public final Allgod_MainActivity activity;

	public CardThreeListener(Allgod_MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		// createChooser makes the system ask which app to share with each time, titled by the
		// title3 string, instead of using a default app.
		activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.title3)));
	}
}
