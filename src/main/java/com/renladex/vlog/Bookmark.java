/*
 * Shows the signed-in user's bookmarked posts as a list and opens a detail screen for the one
 * tapped. On create it wires a sign-out button into the custom action bar and starts the books
 * task. That task fetches bookmarks for the stored login id off the UI thread, runs them through
 * Parser, and then builds the list from Parser's parallel arrays. The parse status passes between
 * the two task phases in the static parserResp and the neterror flag, and the arrays are kept in
 * static fields so the item click handler can read them.
 */
package com.renladex.vlog;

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
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renladex.adapter.BookmarkAdapter;
import com.renladex.netconnect.NetworkInformation;
import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;
import com.renladex.utilities.AppUtils;

public class Bookmark extends Activity {
	ListView listView;
	/**
	 * These parallel arrays are filled from Parser after a successful load; index i in each one
	 * belongs to the same bookmark.
	 */
	static String[] dates;
	static String[] blogids;
	static String[] titles;
	static String[] descript;
	static String[] videourls;
	static String[] thumbnails;
	static String[] categoryids;
	static String[] categorys;
	static String[] viewcou;
	static String response;
	AppUtils appUtils;
	String user;
	ProgressDialog myProgressDialog;
	String encodepassword;
	static String parserResp="";
	 private Boolean neterror=false;
	 AppUtils utils;
	 TextView actiontext;
	 ImageButton actionimage;
	 @Override
		protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.notification);
		 appUtils=new AppUtils(getApplicationContext());
		 getActionBar().setCustomView(R.layout.actionbarhomepage);
         getActionBar().setHomeButtonEnabled(true);
         getActionBar().setDisplayOptions( ActionBar.DISPLAY_SHOW_CUSTOM );
         actiontext=(TextView)findViewById(R.id.textViewactionbar);
		 actionimage=(ImageButton)findViewById(R.id.imageViewdrpdwn);
		 actiontext.setText("Bookmarks");
		 actionimage.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					
					AlertDialog.Builder builder=new AlertDialog.Builder(Bookmark.this);
					TextView sure=new TextView(Bookmark.this);
					sure.setText(" Are you sure you want to signout?");
					sure.setGravity(Gravity.CENTER);
					sure.setTextSize(23);
			builder.setView(sure);
			builder.setCancelable(true);
			builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
			{
			     @Override
			     
			public void onClick (DialogInterface dialog, int which) {
				 // Storing an empty login id is the sign-out; the sign-in screen is started after
				 // this one finishes.
				 appUtils.setLoginuserid("");
				 	finish();
			    	 Intent intent=new Intent(Bookmark.this,MainActivity1.class);
			    	 startActivity(intent);
			    }
			});
			builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
			{  
			   public void onClick(DialogInterface dialog, int which) 
			   {
			dialog.cancel();
			    }
			});
			// The dialog's buttons exist only after show(), so their text size can only be set
			// here.
			AlertDialog dialog = builder.show();
			Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
			button.setTextSize(23);
			Button buttonn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE); 
			buttonn.setTextSize(23); 
				}
		 });
		 // This is a second AppUtils over the same static preferences; user reads the id now,
		 // while the task reads it again in the background.
		 utils=new AppUtils(getApplicationContext());
		 user=utils.getLoginuserid();
		 
		 listView=(ListView)findViewById(R.id.notify);
		 new books().execute();
		
		 
	 }
	 
	 @Override
	 public void onBackPressed() {
		finish();
		// Back closes this screen and opens Homepage in its place.
		Intent intent=new Intent(Bookmark.this,Homepage.class);
		startActivity(intent);
	}
	 
	 	private class books extends AsyncTask<String, Void, String> {

		 @Override
			protected void onPreExecute() {

				// The dialog is not cancelable, so the user waits until onPostExecute dismisses
				// it.
				myProgressDialog = new ProgressDialog(Bookmark.this);
				myProgressDialog.setMessage("Loading...");
				myProgressDialog.setCancelable(false);
				myProgressDialog.show();

				super.onPreExecute();
			}
 
			protected String doInBackground(String... params) {
				// Reset so a status from an earlier run cannot carry into this one; it stays empty
				// if the network is down, the reply is empty or an exception is thrown.
				parserResp = "";
				try{
					if (NetworkInformation.isNetworkAvailable(getApplicationContext())) {
						neterror = false;
				 String users=appUtils.getLoginuserid();
				 response=Web_Service.bookmarks(users);
				 if (response != null && response.length() > 0) {

						// Parser returns a status string and keeps the parsed fields internally,
						// to be fetched by its getters on the UI thread.
						parserResp=Parser.Bookmark(response);
						}
				 }else {
			            
			            neterror = true;
			        }
				 }catch (Exception e) {
						e.printStackTrace();
					}
			    return parserResp;

				}
			
			protected void onPostExecute(String result) {
				try{
					myProgressDialog.dismiss();
				// The status is read from the static field, which holds the same value as result.
				if(parserResp.equals("1")){
					blogids=Parser.getblogids();
					titles=Parser.gettitles();
					categoryids=Parser.getcategoryids();
					categorys=Parser.getcategorys();
					descript=Parser.getdescript();
					dates=Parser.getdates();
					videourls=Parser.getvideourls();
					thumbnails=Parser.getthumbnails();
					viewcou=Parser.getviewcou();
					
					// Only titles reach the adapter, so the row count comes from titles, and each
					// click position indexes the other arrays on the assumption that they are just
					// as long.
					BookmarkAdapter adapter=new BookmarkAdapter(getApplicationContext(), null, titles);
					listView.setAdapter(adapter);
					listView.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							Intent intent=new Intent(Bookmark.this,Bookmarkdetail.class);
							intent.putExtra("blogids", blogids[position]);
							intent.putExtra("titles", titles[position]);
							intent.putExtra("categoryids", categoryids[position]);
							intent.putExtra("categorys", categorys[position]);
							intent.putExtra("descript", descript[position]);
							intent.putExtra("dates", dates[position]);
							intent.putExtra("videourls", videourls[position]);
							intent.putExtra("thumbnails", thumbnails[position]);
							intent.putExtra("viewcou", viewcou[position]);
							startActivity(intent);
						}
					});
					
				} else if (parserResp.equals("0")) {
           
            // A "0" status shows the no-bookmarks message, and so does a "null" or empty status
            // when the network was up.
            Toast.makeText(getApplicationContext(), "Sorry,no Bookmarks found!", Toast.LENGTH_LONG)
                .show();
        }else if(!neterror && (parserResp.equals("null") ||parserResp.equals("")) ){
                       
                       Toast.makeText(getApplicationContext(), "Sorry,no Bookmarks found!", Toast.LENGTH_LONG)
                                .show();
                }else {
       
        
        // Any other status lands here, for example "2" with the network up, and both branches show
        // the same connectivity message.
        if (neterror) {
             
             Toast.makeText(getApplicationContext(), "No Internet Connectivity",
                    Toast.LENGTH_LONG).show();
        } else {
             
             Toast.makeText(getApplicationContext(), "No Internet Connectivity",
                     Toast.LENGTH_LONG).show();
        }
        }
				}catch(Exception e){
					// Any exception while dismissing the dialog or building the list also ends in
					// the connectivity message.
					Toast.makeText(getApplicationContext(), "No Internet Connectivity",
		                     Toast.LENGTH_LONG).show();
				}
		 }
	 }
}
