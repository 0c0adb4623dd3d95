/*
 * Shows the signed-in user's notifications and offers sign-out from the action-bar button.
 * onCreate sets up the custom action bar and the sign-out dialog, reads the stored user id, then
 * starts the reads task. reads fetches and parses the list off the UI thread, fills the list view,
 * and only then starts changestatus, which posts the fetched ids back to the server. Both tasks
 * share the static parserResp, response and ids fields, the neterror flag and one progress-dialog
 * field, so changestatus depends on ids that reads has already filled.
 */
package com.renladex.vlog;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renladex.adapter.NotificationAdapter;
import com.renladex.netconnect.NetworkInformation;
import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;
import com.renladex.utilities.AppUtils;

public class Notification extends Activity {
ListView listView;
ProgressDialog myProgressDialog;
String user,encodepassword;
/**
 * Filled from Parser when reads succeeds and sent by changestatus, so it must be set before that
 * task runs.
 */
static String[] ids;
static String response;
/**
 * Set in doInBackground on the worker thread and read in onPostExecute to pick which failure
 * message appears.
 */
private Boolean neterror = false;
AppUtils appUtils;
TextView actiontext;
ImageButton actionimage;
/**
 * Status string shared by both tasks; each doInBackground resets it to "" first, so a call that
 * throws or gets an empty response leaves "".
 */
static String parserResp = "";
static String[] mess,dats;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification);

		listView=(ListView)findViewById(R.id.notify);
		appUtils= new AppUtils(getApplicationContext());
		 getActionBar().setCustomView(R.layout.actionbarhomepage);
		    getActionBar().setHomeButtonEnabled(true);
		    // Passing only DISPLAY_SHOW_CUSTOM clears every other display flag, so the inflated
		    // custom layout is all the action bar shows.
		    getActionBar().setDisplayOptions(0 | ActionBar.DISPLAY_SHOW_CUSTOM);
		  actiontext=(TextView)findViewById(R.id.textViewactionbar);
		    actionimage=(ImageButton)findViewById(R.id.imageViewdrpdwn);

		actiontext.setText("Notifications");
		actionimage.setOnClickListener(new OnClickListener() {
			
	@Override
			public void onClick(View arg0) {
				// Building Alert Dialog	
				AlertDialog.Builder builder = new AlertDialog.Builder(Notification.this);
				TextView sure=new TextView (Notification.this);
				sure.setText(" Are you sure you want to signout?");
				sure.setGravity(Gravity.CENTER);
				sure.setTextSize(23);
				builder.setView(sure);
				
				builder.setCancelable(true);
				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// An empty login id is the signed-out marker that Splash_Page checks when
						// choosing its next screen.
						appUtils.setLoginuserid("");
						Notification.this.finish();
						Intent intent=new Intent(Notification.this, MainActivity1.class);
						startActivity(intent);
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int id) {
        				dialog.cancel();
            		}
        		});

				// The dialog's buttons exist only once it has been shown, so their text size can
				// only be changed after show().
				AlertDialog dialog=builder.show();
				 Button btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
				    btnPositive.setTextSize(23);
				    Button btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    				btnNegative.setTextSize(23);
			}
		});
	
		// Must be set before the task starts, because doInBackground reads this field for the
		// request.
		user=appUtils.getLoginuserid();
		new reads().execute();
	
	}
	  @Override
	public void onBackPressed() {
		    finish();
			 Intent intent = new Intent(this,Homepage.class);
			 startActivity(intent);
	  } 
	  private class reads extends AsyncTask<String, Void, String>
	    {
	    	
	    	
	        @Override
	        protected void onPreExecute() {
	        
	        	  // The non-cancelable dialog blocks input until onPostExecute dismisses it;
	        	  // changestatus later puts its own dialog in this same field.
	        	  myProgressDialog = new ProgressDialog(Notification.this);
	              myProgressDialog.setMessage("Loading...");
	              myProgressDialog.setCancelable(false);
	        	myProgressDialog.show();
	            super.onPreExecute();
	        	
	        }
	        
	        @Override
	        protected String doInBackground(String... params) {
	            parserResp = "";
	            
	            try
	            {
	            	if(NetworkInformation.isNetworkAvailable(getApplicationContext()))
	            	{
	            		neterror=false;
	            		response=Web_Service.notif(user);
	            		if ((response!=null) && (response.length() > 0)) 
		  		          {
	            			// Parser.notify returns the status string and keeps the parsed rows
	            			// that the getters below return.
	            			parserResp =Parser.notify(response);  
		  		          }
	            	}
	            	else
	            	{
	            		neterror=true;
	            	}
	            	
	            }
	            catch (Exception ex)
	            {
	            	ex.printStackTrace();
	            }
	            return parserResp;
	        }
	        
	      @SuppressLint("DefaultLocale")
	      @Override
	        protected void onPostExecute(String r)
	        {
	        	 try
	        	 {
	        		myProgressDialog.dismiss();
	        	// The static field holds the same value as r, since doInBackground returns it.
	        	if (parserResp.equals("1"))
	        	{
	        		// These getters read what Parser.notify stored, so they are only valid after a
	        		// "1" status.
	        		ids=Parser.getids();
	        		mess=Parser.getmess();
		        	dats=Parser.getdats();
	        		
	        		NotificationAdapter adapter=new NotificationAdapter(getApplicationContext(), null, mess,dats);
	        		listView.setAdapter(adapter);
	        		// Started only after ids is filled, so the status update sends exactly the ids
	        		// just shown.
	        		new changestatus().execute();

	        	  
	        	}
	        	else if (parserResp.equals("0"))
	        	{
	        		Toast.makeText(getApplicationContext(), "Sorry,no Notifications found!", Toast.LENGTH_LONG).show();
	        	}
	        	else if(!neterror && (parserResp.equals("null") || parserResp.equals("")))
	        	{
	        		Toast.makeText(getApplicationContext(), "Sorry,no Notifications found!", Toast.LENGTH_LONG).show();
	        	}
	        	 else
	        	 {
	        		 if (neterror) 
		        	 {
	        		    		Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
		    	 			 
		        	 }
		        	 else
		        	 {
		        		 Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
		        	 }
	        	 }
	        	 }
	        	 catch (Exception e) {
        			   Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
        		}
	        }
	    }
	  private class changestatus extends AsyncTask<String, Void, String>
	    {
	    	
	    	
	        @Override
	        protected void onPreExecute() {
	        
	        	  // Replaces the reference to reads' dialog, which was already dismissed before
	        	  // this task started.
	        	  myProgressDialog = new ProgressDialog(Notification.this);
	              myProgressDialog.setMessage("Loading...");
	              myProgressDialog.setCancelable(false);
	        	myProgressDialog.show();
	            super.onPreExecute();
	        	
	        }
	        
	        @Override
	        protected String doInBackground(String... params) {
	            parserResp = "";
	            
	            try
	            {
	            	if(NetworkInformation.isNetworkAvailable(getApplicationContext()))
	            	{
	            		neterror=false;
	            		// Sends the user id together with every id from the last successful fetch.
	            		response=Web_Service.changestatus(user,ids);
	            		if ((response!=null) && (response.length() > 0)) 
		  		          {
	            			parserResp =Parser.changestatus(response);  
		  		          }
	            	}
	            	else
	            	{
	            		neterror=true;
	            	}
	            	
	            }
	            catch (Exception ex)
	            {
	            	ex.printStackTrace();
	            }
	            return parserResp;
	        }
	        
	      @SuppressLint("DefaultLocale")
	      @Override
	        protected void onPostExecute(String r)
	        {
	        	 try
	        	 {
	        		myProgressDialog.dismiss();
	        	// On success only the parser's message is printed; the screen does not change.
	        	if (parserResp.equals("1"))
	        	{
	        		String mos=Parser.getmos();
					System.out.println("status"+mos);
	        	 
	        	}
	        	else if (parserResp.equals("0"))
	        	{
	        		Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
	        	}
	        	else if(parserResp.equals("null") || parserResp.equals(""))
	        	{
	        		Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
	        	}
	        	 else
	        	 {
	        		 if (neterror) 
		        	 {
	        		    		Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
		    	 			 
		        	 }
		        	 else
		        	 {
		        		 Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
		        	 }
	        	 }
	        	 }
	        	 catch (Exception e) {
        			   Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
        		}
	        }
	    }
	
}
