/*
 * Robolectric tests for the aarti flow: the title list, the aarti screen's player, previous and
 * next, zoom, favourites, seeking, wrap-around on completion, back navigation, teardown and the
 * resume ad fallback. Most tests build activities through start, which sets them up and drains the
 * main looper. ShadowMediaPlayer gives every source a 1000 ms clip, and AppState is reset to non
 * before each test. The assertions expect the shipped database to hold four aartis, where list
 * position i shows the row with id i + 1.
 */
package com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.AppState;
import unnamed.DatabaseHelper;
import unnamed.ResumeAdListener;

@RunWith(RobolectricTestRunner.class)
public class AratiTest {
    /**
     * Milliseconds each fake audio clip lasts; the seek bar's maximum, the seek targets and the
     * completion wait are all measured against it.
     */
    private static final int DURATION = 1000;

    @Before
    public void registerAudio() {
        // Every data source the player is given resolves to a clip of DURATION milliseconds with
        // no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(DURATION, 0));
        // AppState.state is static, so it is put back to the all-aartis mode before each test.
        AppState.state = "non";
    }

    /**
     * setup runs the activity through create, start and resume; idling the main looper then runs
     * anything posted during startup before the test inspects the activity.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The extra carries a list position, not a database id.
     */
    private static Allgod_ViewArati arati(int index) {
        return start(Allgod_ViewArati.class, new Intent().putExtra("ID", index));
    }

    /**
     * Opens its own helper on the same database file to read a title by id; createDatabase returns
     * at once because the file already exists.
     */
    private static String title(int id) {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        helper.createDatabase();
        helper.openDatabase();
        return DatabaseUtils.stringForQuery(helper.database, "select title from arati where id = ?", new String[]{"" + id});
    }

    /**
     * Returns the drawable resource last set on the ImageView through setImageResource, so tests
     * can compare it with R.drawable ids.
     */
    private static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void fromLauncherRowOpensItsAartiWithAudioAndBanner() {
        // With storage read granted, the home aratiButton opens the title list instead of asking
        // for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Allgod_PlashScreen splash = start(Allgod_PlashScreen.class, null);
        // Four simulated seconds let the splash start home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Allgod_MainActivity home = start(Allgod_MainActivity.class, shadowOf(splash).getNextStartedActivity());
        // Clears whatever home started during setup, so the next started activity is the one
        // aratiButton opens.
        shadowOf(home).clearNextStartedActivities();
        home.aratiButton.performClick();
        Allgod_ViewTitle list = start(Allgod_ViewTitle.class, shadowOf(home).getNextStartedActivity());
        // Four rows in all; position 2 holds the title of id 3.
        assertEquals(4, list.titleList.getCount());
        assertEquals(title(3), list.titleList.getItemAtPosition(2));

        // A null view is enough: the listener only uses the position, which becomes the ID extra.
        list.titleList.performItemClick(null, 2, 2);
        Allgod_ViewArati arati = start(Allgod_ViewArati.class, shadowOf(list).getNextStartedActivity());
        assertEquals(title(3), arati.aratiTitle.getText().toString());
        assertTrue(arati.aratiText.getText().toString().startsWith("आरती कीजै हनुमान लला की।"));
        // 19 is the starting text size; the zoom test steps up and down from it by 2.
        assertEquals(19f, arati.aratiText.getTextSize(), 0f);
        assertEquals(arati.typeface, arati.aratiText.getTypeface());
        // The bar is scaled in milliseconds: its maximum equals the fake clip's duration.
        assertEquals(DURATION, arati.seekBar.getMax());
        // The banner listener must have logged by now, whether the banner loaded or failed.
        assertFalse(ShadowLog.getLogsForTag("BannerAdListener").isEmpty());
    }

    @Test
    public void favouritesStateListsOnlyFavourites() {
        // Marks index 2, which is id 3, as a favourite before the list is built in favourites
        // mode.
        arati(2).favImage.performClick();
        AppState.state = "fav";
        Allgod_ViewTitle list = start(Allgod_ViewTitle.class, null);
        // Only that row passes fav = 1, so it lands at position 0.
        assertEquals(1, list.titleList.getCount());
        assertEquals(title(3), list.titleList.getItemAtPosition(0));
    }

    @Test
    public void playPausesAndNextTrackPlaysOn() {
        Allgod_ViewArati activity = arati(0);
        // The player is idle, so the first tap starts it and shows the stop image.
        activity.playButton.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.stop, image(activity.playButton));
        // Keeps the first player to check that moving on released it while the new player carries
        // on playing.
        MediaPlayer first = activity.mediaPlayer;
        activity.nextButton.performClick();
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        // A second tap on the new player pauses it, clears shouldPlay and shows the start image
        // again.
        activity.playButton.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());
        assertFalse(activity.shouldPlay);
        assertEquals(R.drawable.start, image(activity.playButton));
    }

    @Test
    public void nextAndPreviousStopAtTheEnds() {
        // From index 2 of 0 to 3, one next reaches the last aarti and disables next; a further tap
        // leaves the index at 3.
        Allgod_ViewArati activity = arati(2);
        activity.nextButton.performClick();
        assertEquals(title(4), activity.aratiTitle.getText().toString());
        assertFalse(activity.nextButton.isClickable());
        assertEquals(R.drawable.p_next_disabled, image(activity.nextButton));
        activity.nextButton.performClick();
        assertEquals(3, activity.currentIndex);

        // One step back re-enables next; two more reach index 0, where prev is disabled.
        activity.prevButton.performClick();
        assertEquals(title(3), activity.aratiTitle.getText().toString());
        assertTrue(activity.nextButton.isClickable());
        assertEquals(R.drawable.p_next, image(activity.nextButton));
        activity.prevButton.performClick();
        activity.prevButton.performClick();
        assertEquals(0, activity.currentIndex);
        assertFalse(activity.prevButton.isClickable());
        assertEquals(R.drawable.p_prev_disabled, image(activity.prevButton));
    }

    @Test
    public void zoomIsAppliedAndKept() {
        Allgod_ViewArati activity = arati(0);
        // 19 plus the step of 2 gives 21, and a fresh aarti screen reads 21 back from preferences.
        activity.zoomInButton.performClick();
        assertEquals(21f, activity.aratiText.getTextSize(), 0f);
        assertEquals(21f, arati(1).aratiText.getTextSize(), 0f);
        // Zooming out stores 19 under the preference key.
        activity.zoomOutButton.performClick();
        assertEquals(19, PreferenceManager.getDefaultSharedPreferences(activity).getInt("key", 0));
    }

    @Test
    public void favouriteFlipsInTheDatabase() {
        Allgod_ViewArati activity = arati(1);
        // The first tap sets fav to 1, shows fav0 and makes hasFavorites true; the second sets it
        // back to 0 and shows fav1.
        activity.favImage.performClick();
        assertEquals(1, activity.currentArati.fav);
        assertEquals(R.drawable.fav0, image(activity.favImage));
        assertTrue(activity.databaseHelper.hasFavorites());
        activity.favImage.performClick();
        assertEquals(R.drawable.fav1, image(activity.favImage));
        assertFalse(activity.databaseHelper.hasFavorites());
    }

    @Test
    public void seekMovesPlaybackAndPlaybackMovesTheBar() {
        Allgod_ViewArati activity = arati(0);
        // Moves the bar to 600 and simulates the user letting go, which must seek the player to
        // the same position.
        activity.seekBar.setProgress(600);
        activity.onStopTrackingTouch(activity.seekBar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(600, activity.mediaPlayer.getCurrentPosition());
        activity.playButton.performClick();
        // After 300 ms of playback from 600, the bar must read at least 800, which only holds if
        // playback progress is posted back to the bar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.seekBar.getProgress() >= 800);
    }

    @Test
    public void completionOfTheLastWrapsToTheFirst() {
        // Index 3 is the last; letting the 1000 ms clip finish, plus 200 ms slack, must wrap to
        // index 0, show the title of id 1 and keep playing.
        Allgod_ViewArati activity = arati(3);
        activity.playButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DURATION + 200));
        assertEquals(0, activity.currentIndex);
        assertEquals(title(1), activity.aratiTitle.getText().toString());
        assertTrue(activity.mediaPlayer.isPlaying());
    }

    @Test
    public void backOpensTitlesOrHomeWhenNoFavouriteIsLeft() {
        // Makes index 0 a favourite, then reopens it in favourites mode.
        arati(0).favImage.performClick();
        AppState.state = "fav";
        Allgod_ViewArati activity = arati(0);
        // With a favourite left, back opens the title list.
        activity.onBackPressed();
        assertEquals(Allgod_ViewTitle.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Unmarking the last favourite makes back go home instead and reset the mode to non.
        activity.favImage.performClick();
        activity.onBackPressed();
        assertEquals(Allgod_MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("non", AppState.state);
    }

    @Test
    public void aartiWithoutAudioStillGoesBack() {
        Allgod_ViewArati activity = arati(0);
        // Makes the player throw IOException for the resource address ending in 0 and sets row 2's
        // img to none; moving to that row must still show its title, and back must still work.
        ShadowMediaPlayer.addException(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/0"), new IOException());
        activity.databaseHelper.database.execSQL("update arati set img = 'none' where id = 2");
        activity.nextButton.performClick();
        assertEquals(title(2), activity.aratiTitle.getText().toString());
        activity.onBackPressed();
        assertEquals(Allgod_ViewTitle.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void destroyReleasesPlayerAndDatabaseAndStopsUpdates() {
        // Built directly rather than through start, with no extras, so the controller can later
        // drive destroy.
        ActivityController<Allgod_ViewArati> controller = Robolectric.buildActivity(Allgod_ViewArati.class).setup();
        Allgod_ViewArati activity = controller.get();
        MediaPlayer player = activity.mediaPlayer;
        // Destroy must release the player, close the database and remove the pending progress
        // callback.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(activity.databaseHelper.database.isOpen());
        assertFalse(activity.handler.hasCallbacks(activity.progressRunnable));
    }

    @Test
    public void tappingTheImageClosesTheAarti() {
        Allgod_ViewArati activity = arati(0);
        // Tapping the aarti image finishes the screen.
        activity.aratiImage.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumeErrorShowsTheBackupOnlyOnceLoaded() {
        Allgod_ViewArati activity = arati(0);
        List<String> shown = new ArrayList<>();
        // The anonymous subclass records show calls instead of displaying anything.
        InterstitialAd backup = new InterstitialAd(activity, "backup") {
            @Override
            public boolean show() {
                return shown.add("backup");
            }
        };
        activity.interstitialAdBackup = backup;
        ResumeAdListener listener = new ResumeAdListener(activity);
        // The backup has not loaded yet, so the error must not show it.
        listener.onError(activity.interstitialAd, new AdError(1001, "No fill"));
        assertTrue(shown.isEmpty());

        // Loads the backup and idles, after which the test expects isAdLoaded to be true, so the
        // next error shows it exactly once.
        backup.loadAd(backup.buildLoadAdConfig().build());
        shadowOf(Looper.getMainLooper()).idle();
        listener.onError(activity.interstitialAd, new AdError(1001, "No fill"));
        assertEquals(List.of("backup"), shown);
    }
}
