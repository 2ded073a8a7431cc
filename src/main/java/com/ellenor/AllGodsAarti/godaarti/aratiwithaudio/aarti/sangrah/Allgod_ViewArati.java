/*
 * Shows one aarti at a time from the arati table and plays its audio from a raw resource.
 * PlayerControlListener handles the play, zoom, previous, next and favorite buttons. onCreate
 * reads the id list (favorites or all rows, by AppState.state), takes the start position from the
 * "ID" extra and calls loadArati, which fetches the row, swaps in a new MediaPlayer and restarts
 * the progress updates. A Handler runnable copies the play position to the seek bar every 100 ms;
 * touching the bar pauses those updates, and releasing it seeks. When a track completes, the next
 * aarti loads, wrapping to the first.
 */
package com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.AppHelper;
import unnamed.AppState;
import unnamed.AratiItem;
import unnamed.BannerAdListener;
import unnamed.BackupAdListener;
import unnamed.DatabaseHelper;
import unnamed.PlayerControlListener;
import unnamed.ResumeAdListener;

public class Allgod_ViewArati extends Activity implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener{

	public AppHelper appHelper;
	public DatabaseHelper databaseHelper;
	public Intent launchIntent;

	public AratiItem currentArati;
	/**
	 * Row ids in query order; currentIndex is a position in this list, not an id.
	 */
	public ArrayList<Integer> aratiIds;
	
	public Typeface typeface;
	
	public int currentIndex;
	/**
	 * List size at the last check, used by onCompletion to notice that the favorites list has
	 * shrunk.
	 */
	public int totalCount;
	public int currentAratiId;
			
	public MediaPlayer mediaPlayer;
	
	public ImageView playButton;
	public ImageView prevButton;
	public ImageView nextButton;
	public ImageView favImage;

	public SeekBar seekBar;
	public ImageView aratiImage;
	public ImageView zoomInButton;
	public ImageView zoomOutButton;

	public TextView aratiTitle;
	public TextView aratiText;
	public InterstitialAd interstitialAdBackup,interstitialAd;

	public Handler handler = new Handler();
	
	 /**
	  * Reposts itself every 100 ms until it is removed from the handler.
	  */
	 public Runnable progressRunnable = new Runnable() {
			public void run() {
				seekBar.setProgress(mediaPlayer.getCurrentPosition());
	 
				handler.postDelayed(this, 100);
			}
		};
	   	
	   	/**
	   	 * Read by loadArati to start the newly loaded track or leave it paused.
	   	 */
	   	public boolean shouldPlay = false;
	   	public int textSize = 29;
	   	public int initialId = 0;
	   	

	@Override
	 public void onDetachedFromWindow() {
		 super.onDetachedFromWindow();  // Always call the superclass

	 }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allgodaarti_view_arati);
		LinearLayout adContainer = findViewById(R.id.banner_container);
		AdView adView = new AdView(Allgod_ViewArati.this, getString(R.string.fb_banner2), AdSize.BANNER_HEIGHT_50);
		adView.loadAd(adView.buildLoadAdConfig()
				.withAdListener(new BannerAdListener(Allgod_ViewArati.this)).build());

		adContainer.addView(adView);

		
	   	appHelper = new AppHelper(this);   
		aratiIds = new ArrayList<Integer>();
		currentArati = new AratiItem();
	   	
		mediaPlayer = new MediaPlayer();
		databaseHelper = new DatabaseHelper(this);
		
		databaseHelper.createDatabase();
		databaseHelper.openDatabase();
		
	   	typeface = Typeface.createFromAsset(getAssets(), "shruti.ttf");
	   	

	   	aratiTitle = findViewById(R.id.txt_arati_title);
	   	aratiText = findViewById(R.id.txt_arati_text);
	   	aratiImage = findViewById(R.id.img_arati_image);
		aratiImage.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
								finish();
					}
		});

	   	playButton = findViewById(R.id.play);
	   	zoomInButton = findViewById(R.id.zoomin);
	    zoomOutButton = findViewById(R.id.zoomout);
	    prevButton = findViewById(R.id.prev);
	    nextButton = findViewById(R.id.next);
	    favImage = findViewById(R.id.img_fav);

		seekBar = findViewById(R.id.seekbar);
		launchIntent = getIntent();
	   	// currentAratiId is still 0 here, so a launch without the extra starts at the first
	   	// position.
	   	currentIndex = launchIntent.getIntExtra("ID", currentAratiId);
	
	   	loadAratiIds();
	   	totalCount = aratiIds.size(); 
		
	  	// Overrides the default of 29; the size is stored under the preference "key", with 19 when
	  	// unset.
	  	textSize = PreferenceManager.getDefaultSharedPreferences(appHelper.context).getInt("key", 19);
			   
	  	aratiText.setTextSize(textSize);
	  	
	  	aratiTitle.setTypeface(typeface);
 	   	aratiText.setTypeface(typeface);
		
		loadArati();

		seekBar.setOnSeekBarChangeListener(this);

		playButton.setOnClickListener(new PlayerControlListener(this));
		zoomInButton.setOnClickListener(new PlayerControlListener(this));
		zoomOutButton.setOnClickListener(new PlayerControlListener(this));
		prevButton.setOnClickListener(new PlayerControlListener(this));
		nextButton.setOnClickListener(new PlayerControlListener(this));
		favImage.setOnClickListener(new PlayerControlListener(this));

 	}

 	public void loadAratiIds(){
		ArrayList<Integer> ids = new ArrayList<Integer>();
		Cursor cursor;
 		// "fav" limits the list to rows with fav = 1; any other state lists every row.
 		if(AppState.state.equals("fav")){
			cursor = databaseHelper.database.rawQuery("select id from arati where fav = 1", new String[0]);
		}else{
			cursor = databaseHelper.database.rawQuery("select id from arati", new String[0]);
		}
		if (cursor != null && cursor.moveToFirst()) {
			do {
				ids.add(cursor.getInt(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		aratiIds = ids;
 	}
 	
 	public void loadArati() {
		// Maps the position to an id, for example ids [4, 7, 9] with currentIndex 1 gives id 7.
		currentAratiId = aratiIds.get(currentIndex);
		AratiItem arati = new AratiItem();
		Cursor cursor = databaseHelper.database.rawQuery("select title, img, text, fav, id from arati where id = " + currentAratiId, new String[0]);
		if (cursor != null && cursor.moveToFirst()) {
			arati.title = cursor.getString(0);
			// The img column holds the name of the raw audio resource, which getIdentifier
			// resolves below.
			arati.audio = cursor.getString(1);
			arati.text = cursor.getString(2);
			arati.fav = cursor.getInt(3);
			arati.id = cursor.getInt(4);
		}
		cursor.close();
 		currentArati = arati;

		aratiTitle.setText(currentArati.title);
		aratiText.setText(currentArati.text);		
		// getIdentifier returns 0 when no raw resource has that name.
		int idFromName = this.getResources().getIdentifier(currentArati.audio, "raw", this.getPackageName());
 		
	   	try {
	   		mediaPlayer.reset();
  	     	// create returns null when the resource can't be opened. An empty player then takes
  	     	// the released one's place, so the runnable and back still have one to call.
  	     	MediaPlayer created = MediaPlayer.create(this, idFromName);
  	     	mediaPlayer.release();
  	     	mediaPlayer = created != null ? created : new MediaPlayer();

			try{
				// Exceptions from prepare are only logged, so the display still updates.
				mediaPlayer.prepare();
	     	  } catch (IOException e) {
	     		  e.printStackTrace();
	     	  }
	     	  catch (IllegalStateException e) {
	     		  e.printStackTrace();
	     	  }
			 
	     	  seekBar.setProgress(0);
  	     	  // Seek bar units are milliseconds, matching getCurrentPosition and seekTo.
  	     	  seekBar.setMax(mediaPlayer.getDuration()); 
  	     	  mediaPlayer.setOnCompletionListener(this);

	     	  handler.postDelayed(progressRunnable, 100);
			  if(shouldPlay){
				  mediaPlayer.start();
				  playButton.setImageResource(R.drawable.stop);
			  }else{
				  if(mediaPlayer.isPlaying()){
					  mediaPlayer.pause();
					  playButton.setImageResource(R.drawable.start);
				  }
			  }

	     	  
     	  } catch (Exception e) {
     		  e.printStackTrace();
     	  }
	   	// fav 1 shows the fav0 image; any other value shows fav1.
	   	if(currentArati.fav == 1){
			favImage.setImageResource(R.drawable.fav0);
	   	}else{
			favImage.setImageResource(R.drawable.fav1);
		}


	   	}
 	

	
	@Override
	public void onProgressChanged(SeekBar seekbar, int progress, boolean fromTouch) {
			  
	}
	
	@Override
	 public void onStartTrackingTouch(SeekBar seekBar) {
	 // remove message Handler from updating progress bar
	  handler.removeCallbacks(progressRunnable);
	 }
	
	@Override
	 public void onStopTrackingTouch(SeekBar seekBar) {
	  handler.removeCallbacks(progressRunnable);
	  int currentPosition = seekBar.getProgress();
	  // Progress is in milliseconds, so it passes straight to seekTo.
	  mediaPlayer.seekTo(currentPosition);

	  // update timer progress again
	  handler.postDelayed(progressRunnable, 100);
	 }
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		// For example, with three ids, index 1 advances to 2 and loads; at index 2 the else branch
		// wraps to 0.
		if (currentIndex + 1 < aratiIds.size()){
			currentIndex++;
			loadArati();
			enablePrevButton();
			// In favorites mode the list is reread because an item may have been unfavorited. If
			// it shrank, totalCount follows the new size and the index steps back one; for
			// example, with totalCount 5, a new size of 4 and index 3, the index becomes 2.
			if(AppState.state.equalsIgnoreCase("fav")){
				loadAratiIds();
			}
			if(totalCount > aratiIds.size()){
				totalCount = aratiIds.size();
				currentIndex--;			  
			}
		}else{
			// Wrapping to the start re-enables both the previous and next buttons.
			currentIndex = 0;			  	
			loadArati();
			enablePrevButton();
			nextButton.setImageResource(R.drawable.p_next);
			nextButton.setClickable(true);					
		}	
	}
	
	public void enablePrevButton(){
		prevButton.setImageResource(R.drawable.p_prev);
		prevButton.setClickable(true);			
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Two new interstitials are loaded on every resume, each with a listener given this
		// activity.
		interstitialAd = new InterstitialAd(this,getResources().getString(R.string.fbintertital2));
		ResumeAdListener resumeAdListener = new ResumeAdListener(this);

		interstitialAd.loadAd(
				interstitialAd.buildLoadAdConfig()
						.withAdListener(resumeAdListener)
						.build());


		interstitialAdBackup = new InterstitialAd(this,getResources().getString(R.string.fbintertital1));
		BackupAdListener backupAdListener = new BackupAdListener(this);

		interstitialAdBackup.loadAd(
				interstitialAdBackup.buildLoadAdConfig()
						.withAdListener(backupAdListener)
						.build());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The runnable is removed before release so that it does not read the position of a
		// released player.
		handler.removeCallbacks(progressRunnable);
		mediaPlayer.release();
		databaseHelper.database.close();
	}
	@Override
	public void onBackPressed() {

		mediaPlayer.stop();
		Intent intent = null;
		// Returns to the title list, unless favorites mode has no favorites left; then the state
		// is reset to "non" and the home screen opens.
		if(!AppState.state.equalsIgnoreCase("fav")){
			intent = new Intent(this, Allgod_ViewTitle.class);
		}else{
			if(databaseHelper.hasFavorites()){
				 intent = new Intent(this, Allgod_ViewTitle.class);
			}
			else{
				AppState.state = "non";
				intent = new Intent(this, Allgod_MainActivity.class);
			}	
		}
		startActivity(intent);
	}
}
