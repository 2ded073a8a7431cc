/*
 * Home screen of the aarti app. It starts loading a native ad and an interstitial ad, makes eight
 * marquee captions scroll, and wires the cards to listener classes. Three image buttons open the
 * aarti list, a store search and the favorites list. On API 23 and up it asks for the storage,
 * contacts and phone permissions in one batch under request code 124, and closes itself if storage
 * is refused. Before opening Allgod_ViewTitle it sets the shared AppState.state to "non" or "fav";
 * Allgod_ViewArati reads that value to choose between all rows and favorite rows.
 */
package com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppHelper;
import unnamed.AppState;
import unnamed.CardEightListener;
import unnamed.CardFourListener;
import unnamed.CardOneListener;
import unnamed.CardSixListener;
import unnamed.CardThreeListener;
import unnamed.CardTwoListener;
import unnamed.DatabaseHelper;
import unnamed.InterstitialAdListener;
import unnamed.NativeAdListener;
import unnamed.RateAppListener;

public class Allgod_MainActivity extends Activity {

    public AppHelper appHelper;
    public DatabaseHelper databaseHelper;

    public ImageView aratiButton;
    public ImageView favButton;
    public ImageView moreAppButton;

    /**
     * Index into grantResults used by the single-permission case in onRequestPermissionsResult.
     */
    public static final int FIRST_RESULT = 0;
    public LinearLayout adContainer;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.allgodaarti_activity_main);

        // The placement id comes from a string resource; loading is asynchronous and its callbacks
        // go to NativeAdListener, which is given this activity.
        nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
        NativeAdListener nativeAdListener = new NativeAdListener(this);

        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());



        // Loaded at creation so that it may already be ready when openAratiWithAd checks
        // isAdLoaded.
        interstitialAd = new InterstitialAd(this,getResources().getString(R.string.fbintertital3));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener(this);

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());




        // A TextView's marquee scrolls only while the view is selected or focused, so each of the
        // eight captions is selected here.
        TextView t1 = findViewById(R.id.text1);
        t1.setSelected(true);

        TextView t2 = findViewById(R.id.text2);
        t2.setSelected(true);

        TextView t3 = findViewById(R.id.text3);
        t3.setSelected(true);

        TextView t4 = findViewById(R.id.text4);
        t4.setSelected(true);

        TextView t5 = findViewById(R.id.text5);
        t5.setSelected(true);

        TextView t6 = findViewById(R.id.text6);
        t6.setSelected(true);

        TextView t7 = findViewById(R.id.text7);
        t7.setSelected(true);

        TextView t8 = findViewById(R.id.text8);
        t8.setSelected(true);

        CardView cardOneView = findViewById(R.id.card1);
        cardOneView.setOnClickListener(new CardOneListener(this));

        CardView cardTwoView = findViewById(R.id.card2);
        cardTwoView.setOnClickListener(new CardTwoListener(this));

        CardView cardThreeView = findViewById(R.id.card3);
        cardThreeView.setOnClickListener(new CardThreeListener(this));

        CardView cardFourView = findViewById(R.id.card4);
        cardFourView.setOnClickListener(new CardFourListener(this));

        // card5 uses RateAppListener rather than a numbered card listener.
        CardView cardFiveView = findViewById(R.id.card5);
        cardFiveView.setOnClickListener(new RateAppListener(this));

        CardView cardSixView = findViewById(R.id.card6);
        cardSixView.setOnClickListener(new CardSixListener(this));

        CardView cardEightView = findViewById(R.id.card8);
        cardEightView.setOnClickListener(new CardEightListener(this));


        // Runtime permissions exist only from API 23 (M); on older versions they are granted at
        // install, so the whole block is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ArrayList<String> permissionsNeeded = new ArrayList<String>();

                final List<String> permissionsList = new ArrayList<String>();

               // addMissingPermission adds each ungranted permission to permissionsList; when it
               // returns false, a label is added to permissionsNeeded.
               if (!addMissingPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
                   permissionsNeeded.add("Read Storage");

               if (!addMissingPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                   permissionsNeeded.add("Read Storage") ;

                if (!addMissingPermission(permissionsList, Manifest.permission.READ_CONTACTS))
                    permissionsNeeded.add("Telephony");

                if (!addMissingPermission(permissionsList, Manifest.permission.CALL_PHONE))
                    permissionsNeeded.add("Telephony");

                // A request goes out only when at least one permission is missing; its answer
                // arrives in onRequestPermissionsResult under code 124.
                if (permissionsList.size() > 0) {

                    String[] arrayPermissions = permissionsList.toArray(new String[permissionsList.size()]);
                    requestPermissions(arrayPermissions, 124);

                }
        }

        appHelper = new AppHelper(this);

        // Reset to "non" so that the aarti button opens the full list even after an earlier visit
        // to favorites.
        AppState.state = "non";

        databaseHelper = new DatabaseHelper(this);

        databaseHelper.createDatabase();
        databaseHelper.openDatabase();

        aratiButton = findViewById(R.id.img_btn_aarti);
        moreAppButton = findViewById(R.id.img_btn_moreapp);
        favButton = findViewById(R.id.img_btn_fav);

        aratiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below M there is nothing to check, so the list opens at once. From M on, a
                // missing read-storage grant sends request code 3 instead of opening the list.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {

                    openAratiWithAd();

                } else if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
                    }
                } else {
                    openAratiWithAd();
                }
            }

        });

        moreAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built first but started only when a mobile or Wi-Fi network
                // reports CONNECTED.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://search?q=pub:Sample+Publisher"));
                boolean connected;
                try {
                    // Any exception here, such as a null NetworkInfo on a device without that
                    // transport, is caught and counted as no connection.
                    ConnectivityManager connectivityManager = (ConnectivityManager) appHelper.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    connected = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED
                            || connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED;
                } catch (Exception e) {
                    e.printStackTrace();
                    connected = false;
                }
                if (connected) {
                    appHelper.context.startActivity(intent);
                } else {
                    Toast.makeText(appHelper.context, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
            }

        });

        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favorites mode is entered only when at least one favorite row exists; otherwise
                // a toast shows the no_fav string.
                if (databaseHelper.hasFavorites()) {
                    AppState.state = "fav";
                    appHelper.context.startActivity(new Intent(appHelper.context, Allgod_ViewTitle.class));
                } else {
                    AppHelper.showToast(Allgod_MainActivity.this, getResources().getString(R.string.no_fav));
                }
            }

        });

    }



    /**
     * The title list is started first and the interstitial is shown over it. If the ad has not
     * loaded or has been invalidated, the list opens with no ad.
     */
    public final void openAratiWithAd() {
        Intent aratiIntent = new Intent(Allgod_MainActivity.this, Allgod_ViewTitle.class);
        startActivity(aratiIntent);
        if (interstitialAd != null && interstitialAd.isAdLoaded() &&  !interstitialAd.isAdInvalidated()) {
            interstitialAd.show();
        }
    }

    /**
     * Returns false only when the permission is missing and no rationale should be shown, which is
     * the case on a first request. For example, an ungranted READ_CONTACTS on a fresh install is
     * added and returns false. A granted permission is not added and returns true, and one refused
     * once with a rationale is added but returns true.
     */
    public final boolean addMissingPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                if (!shouldShowRequestPermissionRationale(permission))
                    return false;
            }
        }

        return true;
    }


    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and the activities beneath it in the task, so back
        // leaves the app.
        finishAffinity();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Case 1 handles a single-permission request: a grant opens the list, and a
                // refusal asks again under the same code.
                if(grantResults[FIRST_RESULT] == PackageManager.PERMISSION_GRANTED){
                    openAratiWithAd();
                }else{
                    if (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                    }
                }

                break;

            case 124:
                // Both storage entries default to granted, so storage already granted before this
                // request counts as granted. The results in this request then overwrite the
                // defaults. For example, if only READ_CONTACTS and CALL_PHONE were asked for, both
                // storage entries stay granted and nothing happens; if WRITE_EXTERNAL_STORAGE
                // comes back denied, a toast appears and the activity finishes.
                HashMap<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        perms.get(Manifest.permission. WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                {

                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();

                        finish();
                    }
                }

                break;
            default:
                // Request codes without a case, including 3 from the aarti button, go to the
                // framework default.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
