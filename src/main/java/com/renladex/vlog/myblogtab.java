/*
 * Builds a two-tab screen in which "By Date" hosts MyBlog and "By Category" hosts MyBlogCategory
 * as intent content, opening on the first tab. Tab indicator backgrounds are set once at startup
 * and again on every tab change: first every indicator gets the unselected background, then the
 * current tab's indicator gets the selected one. Both steps currently use the same drawable
 * resource.
 */
package com.renladex.vlog;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;

public class myblogtab extends TabActivity {
	
 TabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
   		setContentView(R.layout.all_shop_tab);
   		
   		
   		Resources ressources = getResources();

        // getTabHost comes from TabActivity and requires the layout to hold the TabHost that
        // TabActivity looks up.
        tabHost = getTabHost();

        // By Date tab
        Intent intentByDate = new Intent().setClass(this, MyBlog.class);
        // The tag given to newTabSpec is what onTabChanged receives as tabId; the listener below
        // ignores it and uses getCurrentTab instead.
        TabSpec tabSpecByDate = tabHost
                .newTabSpec("Request Appointment")
                .setIndicator("By Date",
                		ressources.getDrawable(R.drawable.ic_launcher))
                .setContent(intentByDate);

        // By Category tab
        Intent intentByCategory = new Intent().setClass(this,
        		MyBlogCategory.class);
        TabSpec tabSpecByCategory = tabHost
                .newTabSpec("Appointment Confirmation")
                .setIndicator("By Category",
                		ressources.getDrawable(R.drawable.ic_launcher))
                .setContent(intentByCategory);

        //Adding All TABs to TabHost
        tabHost.addTab(tabSpecByDate);
        // Tabs take indexes in the order they are added: 0 is By Date and 1 is By Category.
        tabHost.addTab(tabSpecByCategory);
        tabHost.setCurrentTab(0);
        
        // One indicator view exists per added tab, so with two tabs getChildCount is 2 and the
        // loop covers indexes 0 and 1.
        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {

	         tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.ic_launcher); // unselected

	        }

	        // The widget's highlight is on tab 0, the host's current tab.
	        tabHost.getTabWidget().setCurrentTab(0);

	        tabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.ic_launcher); // selected

	        tabHost.setOnTabChangedListener(new OnTabChangeListener() {

	         @Override

	         public void onTabChanged(String tabId) {

	          for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {

	           tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.ic_launcher); // unselected

	          }

	          // getCurrentTab already holds the new tab when this runs; for example, switching to
	          // By Category gives index 1.
	          tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundResource(R.drawable.ic_launcher); // selected

	         }

	        });
	
	
	}
	
}
