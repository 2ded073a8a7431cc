/*
 * One click handler shared by the aarti screen's controls, which dispatches on view id and changes
 * the activity's public fields directly: the media player and shouldPlay, textSize and its saved
 * preference, currentIndex followed by loadArati, and the favourite flag in both the database and
 * currentArati. The previous and next buttons are kept in step so each is disabled at its end of
 * aratiIds and enabled again when moving away.
 */
package unnamed;

import android.preference.PreferenceManager;
import android.view.View;

import com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah.Allgod_ViewArati;
import com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah.R;

/** The aarti screen's buttons: play/pause, zoom in/out, previous/next and favourite, told apart by view id. */
public class PlayerControlListener implements View.OnClickListener {
	public static final int TEXT_SIZE_STEP = 2;

	public final Allgod_ViewArati activity;

	public PlayerControlListener(Allgod_ViewArati activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.play) {
			// shouldPlay holds the state after the tap: true when the player was not playing and
			// is now started.
			activity.shouldPlay = !activity.mediaPlayer.isPlaying();
			if (activity.shouldPlay) {
				activity.mediaPlayer.start();
				activity.playButton.setImageResource(R.drawable.stop);
			} else {
				activity.mediaPlayer.pause();
				activity.playButton.setImageResource(R.drawable.start);
			}
		} else if (id == R.id.zoomin || id == R.id.zoomout) {
			// Each tap moves textSize by two, e.g. 19 becomes 21 on zoom in and back to 19 on zoom
			// out.
			activity.textSize += id == R.id.zoomin ? TEXT_SIZE_STEP : -TEXT_SIZE_STEP;
			activity.aratiText.setTextSize(activity.textSize);
			// Stored under the key "key" in the default preferences so later aarti screens open at
			// the same size.
			PreferenceManager.getDefaultSharedPreferences(activity.appHelper.context).edit()
					.putInt("key", activity.textSize).apply();
		} else if (id == R.id.prev) {
			// The guard and the end check are separate: at index 0 a tap changes nothing but still
			// disables the button, and stepping back from 1 loads index 0 and disables prev at
			// once.
			if (activity.currentIndex > 0) {
				activity.currentIndex--;
				activity.loadArati();
				activity.nextButton.setImageResource(R.drawable.p_next);
				activity.nextButton.setClickable(true);
			}
			if (activity.currentIndex == 0) {
				activity.prevButton.setImageResource(R.drawable.p_prev_disabled);
				activity.prevButton.setClickable(false);
			}
		} else if (id == R.id.next) {
			// With four aartis last is 3; from index 2 one tap loads index 3 and disables next in
			// the same click.
			int last = activity.aratiIds.size() - 1;
			if (activity.currentIndex < last) {
				activity.currentIndex++;
				activity.loadArati();
				activity.enablePrevButton();
			}
			if (activity.currentIndex == last) {
				activity.nextButton.setImageResource(R.drawable.p_next_disabled);
				activity.nextButton.setClickable(false);
			}
		} else if (id == R.id.img_fav) {
			// Flips between 0 and 1, writes the row first and then mirrors the value in
			// currentArati, so the next tap reads the new state; fav0 is the image shown for a
			// favourite and fav1 for a non-favourite.
			int fav = activity.currentArati.fav == 1 ? 0 : 1;
			activity.databaseHelper.database.execSQL("update arati set fav = ? where id = ?",
					new Object[]{fav, activity.currentArati.id});
			activity.currentArati.fav = fav;
			activity.favImage.setImageResource(fav == 1 ? R.drawable.fav0 : R.drawable.fav1);
		}
	}
}
