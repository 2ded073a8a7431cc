/*
 * Splash screen: it shows a fullscreen layout and initializes the Audience Network ads SDK before
 * any screen loads ads. After splashDelay it starts Allgod_MainActivity and finishes itself, so
 * back never returns here.
 */
package com.ellenor.AllGodsAarti.godaarti.aratiwithaudio.aarti.sangrah;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.facebook.ads.AudienceNetworkAds;

public class Allgod_PlashScreen extends Activity {
		
		/**
		 * Delay in milliseconds; 4000 gives four seconds before the main screen opens.
		 */
		public int splashDelay = 4000;
		public Handler handler = new Handler();
		
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

			setContentView(R.layout.allgodaarti_plash_screen);
			AudienceNetworkAds.initialize(this);
			handler.postDelayed(new Runnable() {
	        	@Override
	        	public void run() {
					Intent intent = new Intent(Allgod_PlashScreen.this,Allgod_MainActivity.class);
	        		startActivity(intent);
					finish();
					
	        	}
	        }, splashDelay);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			// Leaving during the delay cancels the pending start of the main screen.
			handler.removeCallbacksAndMessages(null);
		}
}
