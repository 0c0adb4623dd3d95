/*
 * Hosts two tabs of the user's connections, Followers and Following, each backed by its own
 * activity, under a custom action bar whose button offers sign-out. Tab highlighting works by
 * swapping background drawables: one marks the selected tab and another marks the rest. The
 * highlight is set by hand once after the tabs are added, then kept in step by a tab-change
 * listener.
 */
package com.renladex.vlog;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.renladex.utilities.AppUtils;

public class MyConnections extends TabActivity{
	
	ImageButton actionimage;
	TextView actiontext;
	AppUtils appUtils;
	TabHost tabHost;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_shop_tab);
		appUtils=new AppUtils(getApplicationContext());
		getActionBar().setCustomView(R.layout.actionbarhomepage);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actiontext=(TextView) findViewById(R.id.textViewactionbar);
		actionimage=(ImageButton) findViewById(R.id.imageViewdrpdwn);
		actiontext.setText("Connections");
		
		// OK clears the stored login user id to an empty string, finishes this activity and opens
		// MainActivity1. Cancel only closes the dialog.
		actionimage.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {

				AlertDialog.Builder builder = new AlertDialog.Builder(MyConnections.this);

				TextView dia = new TextView(MyConnections.this);
				dia.setText(" Are you sure you want to signout?");
				dia.setGravity(Gravity.CENTER);
				dia.setTextSize(23);
				builder.setView(dia);
				builder.setCancelable(true);

				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {

					@Override
					public void onClick(
							DialogInterface dialog,
							int which) {
						appUtils.setLoginuserid("");
						finish();
						Intent intent=new Intent(MyConnections.this,MainActivity1.class);	
						startActivity(intent);
					}
				});

				builder.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							DialogInterface dialog,
							int which) {
						dialog.cancel();
					}
				});
				// The buttons are resized after show() because getButton returns them only once
				// the dialog has been shown.
				AlertDialog ad = builder.show();

				Button pbutton = ad
						.getButton(DialogInterface.BUTTON_POSITIVE);
				pbutton.setTextSize(23);

				Button nbutton = ad
						.getButton(DialogInterface.BUTTON_NEGATIVE);
				nbutton.setTextSize(23);
			}
		});
		
		 
        Resources ressources = getResources(); 
 
        tabHost = getTabHost();
     
        // Each tab runs a separate activity in its content area, started from these intents.
        Intent intentFollowing = new Intent().setClass(this, FollowingList.class);
        TabSpec tabSpecFollowing = tabHost
          .newTabSpec("Following")
          .setIndicator("Following", ressources.getDrawable(R.drawable.blogunsel))
          .setContent(intentFollowing);
       
        Intent intentFollowers = new Intent().setClass(this, FollowersList.class);
        TabSpec tabSpecFollowers = tabHost
          .newTabSpec("Followers")
          .setIndicator("Followers", ressources.getDrawable(R.drawable.blogunsel))
          .setContent(intentFollowers);


        // Following is built first but added second, so tab index 0 is Followers and index 1 is
        // Following.
        tabHost.addTab(tabSpecFollowers);
        tabHost.addTab(tabSpecFollowing);
       
        tabHost.setCurrentTab(0);
	  // Initial highlight: every tab gets the selected drawable, then tab 1 is switched back to
	  // unselected, which leaves tab 0 (Followers) marked. This is done by hand because the
	  // listener below is registered after setCurrentTab(0).
	  for(int i=0;i<tabHost.getTabWidget().getChildCount();i++) 
	  { 
	    tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.blogsel);
	  } 

	  tabHost.getTabWidget().setCurrentTab(0);
	  // Index 1 exists because two tabs were added above.
	  tabHost.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.blogunsel);

	  tabHost.setOnTabChangedListener(new OnTabChangeListener() 
	  { 
	    @Override
	    public void onTabChanged(String tabId) 
	    { 
	      // On every change all tabs are first reset to unselected, then only the current one gets
	      // the selected drawable; for example, tapping Following marks index 1.
	      for(int i=0;i<tabHost.getTabWidget().getChildCount();i++) 
	      { 
	        tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.blogunsel); // unselected
	      } 
	      tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundResource(R.drawable.blogsel); // selected
	    } 
	  }); 
	}

}
