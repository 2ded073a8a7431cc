/*
 * Robolectric tests for the splash delay and the home screen: the native ad headline, permission
 * requests, the arati and favourites buttons, the more-apps link with and without a network, each
 * home card and the storage-permission result. home builds the activity, drains the main looper so
 * a loaded native ad is placed, and clears activities started during setup, so each assertion sees
 * only what the tap started.
 */
package com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah;

import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Market search address the more-apps button and card4 are both expected to open.
     */
    private static final String MARKET_SEARCH = "market://search?q=pub:Sample+Publisher";

    private static Allgod_MainActivity home() {
        Allgod_MainActivity activity = Robolectric.buildActivity(Allgod_MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /**
     * Class name of the next started activity; if nothing was started, the null intent makes this
     * throw.
     */
    private static String started(ShadowActivity activity) {
        return activity.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensHomeAfterFourSeconds() {
        Allgod_PlashScreen splash = Robolectric.buildActivity(Allgod_PlashScreen.class).setup().get();
        // Nothing is started after three seconds; the fourth second starts home and finishes the
        // splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Allgod_MainActivity.class.getName(), started(shadowOf(splash)));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeShowsNativeAdAndAsksForMissingPermissions() {
        Allgod_MainActivity activity = home();
        TextView headline = activity.nativeAdLayout.findViewById(R.id.native_ad_headline);
        // The test ad's headline equals the native_fb string, which shows NativeAdListener filled
        // in the placed row.
        assertEquals(activity.getString(R.string.native_fb), headline.getText().toString());
        // Setup asked for the missing permissions with request code 124.
        assertEquals(124, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void aratiButtonOpensTitlesOnlyWithStorageRead() {
        Allgod_MainActivity activity = home();
        activity.aratiButton.performClick();
        // Without storage read, the button requests it with code 3 and starts nothing; once it is
        // granted, the same tap opens the title list.
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        activity.aratiButton.performClick();
        assertEquals(Allgod_ViewTitle.class.getName(), started(shadowOf(activity)));
    }

    @Test
    public void favButtonOpensFavouritesOnlyWhenThereAreSome() {
        Allgod_MainActivity activity = home();
        activity.favButton.performClick();
        // With no favourite, the tap shows the no_fav toast, starts nothing and leaves the mode at
        // non.
        assertEquals(activity.getString(R.string.no_fav), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("non", AppState.state);

        // Marking id 2 as a favourite lets the button switch the mode to fav and open the titles.
        activity.databaseHelper.database.execSQL("update arati set fav = 1 where id = 2");
        activity.favButton.performClick();
        assertEquals("fav", AppState.state);
        assertEquals(Allgod_ViewTitle.class.getName(), started(shadowOf(activity)));
    }

    @Test
    public void moreAppsOpensMarketOnlyWhenOnline() {
        Allgod_MainActivity activity = home();
        activity.moreAppButton.performClick();
        assertEquals(MARKET_SEARCH, shadowOf(activity).getNextStartedActivity().getDataString());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marking the mobile network disconnected makes the next tap show a toast instead of
        // opening the market.
        shadowOf(connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        activity.moreAppButton.performClick();
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cardsDoTheirJobs() {
        // Storage read is granted so card1 can open the title list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE);
        Allgod_MainActivity activity = home();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.card1).performClick();
        assertEquals(Allgod_ViewTitle.class.getName(), started(shadow));
        activity.findViewById(R.id.card2).performClick();
        // card2 goes through favButton, and with no favourites it shows the no_fav toast.
        assertEquals(activity.getString(R.string.no_fav), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.card3).performClick();
        // card3 starts a chooser wrapping a plain-text share whose text ends with the package id.
        Intent chooser = shadow.getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + activity.getPackageName()));

        activity.findViewById(R.id.card4).performClick();
        assertEquals(MARKET_SEARCH, shadow.getNextStartedActivity().getDataString());
        // card5 opens the app's own market details page.
        activity.findViewById(R.id.card5).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), shadow.getNextStartedActivity().getDataString());
        activity.findViewById(R.id.card6).performClick();
        assertEquals(activity.getString(R.string.privacy_policy_url), shadow.getNextStartedActivity().getDataString());
        // Home is still running after cards one to six; card8 finishes it.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.card8).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedStorageFinishesHomeAndOtherDenialsDoNot() {
        Allgod_MainActivity activity = home();
        // Code 124 with only READ_CONTACTS denied leaves home open; a denied
        // WRITE_EXTERNAL_STORAGE shows the toast and finishes it.
        activity.onRequestPermissionsResult(124, new String[]{READ_EXTERNAL_STORAGE, READ_CONTACTS},
                new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        assertFalse(activity.isFinishing());

        activity.onRequestPermissionsResult(124, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("My App cannot run without Storage Permissions."));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backLeavesTheApp() {
        Allgod_MainActivity activity = home();
        // Back on home finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
