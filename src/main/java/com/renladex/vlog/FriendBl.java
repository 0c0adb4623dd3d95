/*
 * Lists the users the signed-in user follows and opens one user's vlogs on tap. onCreate sets up a
 * custom action bar whose button offers sign-out, then starts the friends task. That task shows a
 * blocking progress dialog, fetches and parses the list off the main thread, and on success binds
 * two parallel arrays from Parser to the list. A tap passes the chosen user's id to FriendsBlog
 * both as an intent extra and through Model.ids, with Model.sas set to "1".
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
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renladex.adapter.BlogFriendsadapter;
import com.renladex.netconnect.NetworkInformation;
import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;
import com.renladex.utilities.AppUtils;

public class FriendBl extends Activity {

	static String response;
	/**
	 * Written on the background thread and read in onPostExecute to tell a missing connection
	 * apart from an empty answer, since both leave parserResp empty.
	 */
	private Boolean neterror = false;
	AppUtils appUtils;
	ListView listView;
	/**
	 * parserResp is cleared before each fetch, so a fetch that gets no answer leaves it empty.
	 */
	static String parserResp ="";
	String[] friendld;
	String[] friendname;
	ProgressDialog myProgressDialog;
	String encodepassword;
	TextView actiontext;
	ImageButton actionimage;
     @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.friendslist);
        
        listView= (ListView) findViewById(R.id.friendlist);
        Model.status="1";
		/* Action bar */
		getActionBar().setCustomView(R.layout.actionbarhomepage);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actiontext = (TextView) findViewById(R.id.textViewactionbar);
		actionimage = (ImageButton) findViewById(R.id.imageViewdrpdwn);
		actiontext.setText("Following Vlogs");
		actionimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FriendBl.this);

				TextView sure = new TextView(FriendBl.this);
				// Setting Dialog Message
				sure.setText(" Are you sure you want to signout?");
				sure.setGravity(Gravity.CENTER);
				sure.setTextSize(23);

				alertDialogBuilder.setView(sure);
				alertDialogBuilder.setCancelable(true);

				// Setting Positive "OK" Button
				alertDialogBuilder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {

						// Sign-out clears the stored login user id by writing an empty string,
						// closes this screen and opens MainActivity1.
						appUtils = new AppUtils(getApplicationContext());
						appUtils.setLoginuserid("");
						finish();
						Intent intent = new Intent(
								FriendBl.this,
								MainActivity1.class);
						startActivity(intent);

					}
				});
				// Setting Negative "Cancel" Button
				alertDialogBuilder.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.cancel();
					}
				});

				// Showing Alert Message
				AlertDialog alertDialog = alertDialogBuilder.show();
				// The dialog's buttons exist only once it is shown, so their text size is set
				// after show().
				alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
				.setTextSize(23);
				alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
				.setTextSize(23);
			}

		});
		// end of action bar

        
        new friends().execute();
    }

    
    private class friends extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {

			myProgressDialog = new ProgressDialog(FriendBl.this );
			myProgressDialog.setMessage("Loading...");
			// Not cancelable, so the user cannot close it; it stays until onPostExecute dismisses
			// it.
			myProgressDialog.setCancelable(false);
			myProgressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			parserResp = "";
			try {
				if (NetworkInformation
						.isNetworkAvailable(getApplicationContext())) {
					neterror = false;
					AppUtils appUtils = new AppUtils(getApplicationContext());
					// The list is requested for the user id that AppUtils saved at login.
					String userid = appUtils.getLoginuserid();

					response = Web_Service.friends(userid);
					if (response != null && response.length() > 0) {

						parserResp = Parser.friends(response);
					}

				} else {
					neterror = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return parserResp;
		}

		@Override
		protected void onPostExecute(String result) {
			try {

				myProgressDialog.dismiss();

				// Worked outcomes: "1" fills the list and "0" means no followed users. With no
				// network, neterror is true and parserResp is "", so the next branch is skipped
				// and the connectivity toast shows; with a network but an empty response, or an
				// exception thrown during the fetch, neterror is false and parserResp is "", so
				// the no-vlogs toast shows.
				if (parserResp.equals("1")) {

					// friendld and friendname are used as parallel arrays: the name at a position
					// belongs to the id at the same position, and the click listener relies on
					// that pairing.
					friendld = Parser.getfriendid();
					friendname = Parser.getfriendname();
					
					BlogFriendsadapter adapter= new BlogFriendsadapter(getApplicationContext(), null, friendld, friendname);
					listView.setAdapter(adapter);
					
					listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							Intent intent=new Intent(FriendBl.this,FriendsBlog.class);
							// Model.sas and Model.ids are set before the launch so the shared
							// state refers to the user whose vlogs open next.
							Model.sas="1";
							Model.ids=friendld[position];
							intent.putExtra("id", friendld[position]);
							intent.putExtra("name", friendname[position]);
							startActivity(intent);
							
						}
					});
					

					
					
				} else if (parserResp.equals("0")) {
				
					
					Toast.makeText(getApplicationContext(), "Sorry,no Following Vlogs found", Toast.LENGTH_LONG).show();
					
				} else if (!neterror && (parserResp.equals("null") || parserResp.equals(""))) {
					
					
					Toast.makeText(getApplicationContext(), "Sorry,no Following Vlogs found", Toast.LENGTH_LONG).show();
					
				} else {
					if (neterror) {
				
						Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
					} else {
						
						Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception e) {
				
				// Any exception while binding the result also ends in the connectivity toast.
				Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
			
			}

		}

	}

    @Override
	public void onBackPressed() {
    	// Back does not return to whatever screen lies below; it finishes this one and starts
    	// Homepage explicitly.
    	finish();
    	Intent intent=new Intent(FriendBl.this,Homepage.class);
		startActivity(intent);
	}

}
