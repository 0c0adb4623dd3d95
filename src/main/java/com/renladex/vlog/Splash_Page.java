/*
 * Shows an animated splash image, then after a fixed delay sends the user to the sign-in flow or
 * straight to Homepage, depending on whether a login id is stored. Before that it logs a Base64
 * SHA digest of each of the app's signing certificates.
 */
package com.renladex.vlog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.renladex.utilities.AppUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Splash_Page extends Activity{
	ImageView imageView;
	AppUtils utils;
	String userid = "";
	
	/**
	 * Delay in milliseconds before the runnable picks the next screen.
	 */
	private static int SPLASH_TIME_OUT = 3000;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.splash_page);
		getActionBar().hide();
		
		try {
		    PackageInfo info = getPackageManager().getPackageInfo(
		            "com.renladex.vlog", 
		            PackageManager.GET_SIGNATURES);
		    for (Signature signature : info.signatures) {
		        // "SHA" is the standard Java name for SHA-1; each certificate's digest is
		        // Base64-encoded and written to the log and standard output.
		        MessageDigest md = MessageDigest.getInstance("SHA");
		        md.update(signature.toByteArray());
		        String keyHash = android.util.Base64.encodeToString(md.digest(), android.util.Base64.DEFAULT);
		        Log.d("KeyHash:", keyHash);
		        System.out.println("key"+keyHash);
		        }
		} catch (PackageManager.NameNotFoundException e) {

		} catch (NoSuchAlgorithmException e) {

		}
	imageView=(ImageView)findViewById(R.id.splash);
	final Animation animation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
		imageView.startAnimation(animation);
		// The runnable is posted to the main thread's looper, so it runs on the UI thread after
		// the delay.
		new Handler().postDelayed(new Runnable() {
	  		 
            /*
             * Showing splash screen with a timer.
             */
		@Override
		public void run() {
			// Left with back before the timer ran: open nothing.
			if (isFinishing()) return;
			 utils=new AppUtils(getApplicationContext());
	    		userid=utils.getLoginuserid();
	    		// An empty id is the signed-out value that Notification's sign-out writes, so this
	    		// opens the sign-in screen.
	    		if(userid.equals(""))
	    		{
	    			 // Finishing first keeps the splash screen out of the back stack on both
	    			 // paths.
	    			 finish();
			    	 Intent n = new Intent(getApplicationContext(),MainActivity1.class);	    		
	       		  	 startActivity(n);
	       		  	// Replaces the default transition with the slide animations for the screen
	       		  	// change just started.
	       		  	overridePendingTransition(R.anim.left_in, R.anim.left_out);
	    		}
	    		else
	    		{
	    			finish();
			    	 Intent n = new Intent(getApplicationContext(),Homepage.class);	    		
	       		  	 startActivity(n);
	       		  overridePendingTransition(R.anim.left_in, R.anim.left_out);
	    		}
		 
			}
        }, SPLASH_TIME_OUT);
	}
}
