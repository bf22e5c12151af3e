/*
 * Starts the Android activity that hosts the libGDX game. It keeps the screen on, records the
 * display size in MyTools, reuses or creates the static MainGame, and hands it to initialize. A
 * background thread polls game.mainacstatus every 100 ms and posts each requested action to the UI
 * thread. This lets game code start AddSplash, show the rate dialog, open a link or exit without
 * touching Android views itself.
 */
package com.lannozo.Transporter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdView;

@SuppressLint("NewApi")
public class MainActivity extends AndroidApplication {
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	static	MainGame game;
	static	Thread thread;
	private AdView adView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
				
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		
		AndroidApplicationConfiguration	cfg=new AndroidApplicationConfiguration();
	 	Display	display	=getWindowManager().getDefaultDisplay();
	 	// Stored in the static MyTools fields that Cloud reads to place itself on screen.
	 	MyTools.width=display.getWidth();
	 	MyTools.height=display.getHeight();
		 System.out.println("POSITION:w-"+MyTools.width+" h-"+MyTools.height);
		 // Static, so a recreated activity keeps the same game instance and its state.
		 if(game==null)
			 game=new MainGame(DataStore.main_window);
		
		try{
			 // Stops the poller left by an earlier onCreate, so only one thread reads
			 // mainacstatus.
			 if(thread!=null)
		            thread.interrupt();
		 }catch (Exception e1) {
		}
		
		 
	        // Polls the game for requests that must be handled on the Android UI thread
	        thread = new Thread(new Runnable() {       
	            @Override
	            public void run() {
	            	// Restarts polling after any exception from the inner loop but an interrupt, which
	            	// ends this poller.
	            	while(true)
	            	{	            		
	            		try {
	            			while(true){
	            			// The codes are: 1 opens AddSplash, 2 the rate dialog, 3 the link in
	            			// game.mainurl, and -1 finishes and exits. Codes 1 to 3 are reset to 0
	            			// before posting, so each request runs once.
	            			if(game.mainacstatus==1){
	            				game.mainacstatus=0;
	            				runOnUiThread(new	Runnable() {
	                       			 @Override 
	                       			public void run() {
	                       		 startActivity(new Intent(MainActivity.this, AddSplash.class));
	                       			}
	                       		});
	            				
	            			}else
	            			if(game.mainacstatus==2){
	            				game.mainacstatus=0;
	            				runOnUiThread(new	Runnable() {
		                   			 @Override 
		                   			public void run() {
		                   				AppRater.showRateDialog(MainActivity.this, null);
		                   			}
		                   		});
	            			}else
	            			if(game.mainacstatus==3){
	            				game.mainacstatus=0;
	            				runOnUiThread(new	Runnable() {
		                   			 @Override 
		                   			public void run() {
		                   				 AppRater.getOpenFacebookIntent(MainActivity.this, game.mainurl);
		                   			}
		                   		});
	            			}else
	            				if(game.mainacstatus==-1){	            				
		            				runOnUiThread(new	Runnable() {
		                       			 @Override 
		                       			public void run() {
		                       				MainActivity.this.finish();
		                       				System.exit(1);
		                       			}
		                       		});
	            			}
	    					// Each pass of the inner loop waits 100 ms; an interrupt during this
	    					// sleep ends the thread through the catch below.
	    					Thread.sleep(100);
	            			}
						} catch (Exception e) {
							if(e instanceof InterruptedException)
								return;
							e.printStackTrace();
						}
	            		}
	            }
	        });	
		    thread.start();
		
		initialize(game, cfg);
	}	
}
