/*
 * Shows the comments of one blog post and lets some users add a new one. onCreate reads the blog
 * id from the launching intent and sets up a custom action bar with a sign-out button and an add
 * button. It then starts the comm task, which fetches comments through Web_Service and Parser and
 * fills the list. The add dialog stores its text in revs and starts Add_Review, which posts it and
 * closes the screen on success. Both tasks share the static parserResp and response fields and the
 * myProgressDialog and neterror fields, so each task's onPostExecute reads what its own
 * doInBackground left there.
 */
package com.renladex.vlog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renladex.adapter.CommentsAdapter;
import com.renladex.netconnect.NetworkInformation;
import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;
import com.renladex.utilities.AppUtils;

public class Comments extends Activity{

	String blogid;
	ListView listView;
	ProgressDialog myProgressDialog;
	private Boolean neterror = false;
	/**
	 * Outcome code from the last parse: "1" means success, "0" means none found, and "" means no
	 * call was made or it failed. It is static, so every instance of this screen shares it.
	 */
	static String parserResp = "";
	static String response;
	/**
	 * Parallel arrays filled together after a successful load; index i of each describes the same
	 * comment.
	 */
	static String[] commen;
	static String[] comdate;
	static String[] comname;
	
	//Action Bar
	ImageButton actionadd,actionimage;
	TextView actiontext;
	//User Object
	AppUtils appUtils;
	String encodepassword;
	String revs;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification);
		listView = (ListView)findViewById(R.id.notify);
		appUtils = new AppUtils(getApplicationContext());
		Intent in = getIntent();
		// Blog id passed by the caller under the "blogid" key. Both tasks send it to the server,
		// and it is null if the extra is absent.
		blogid = in.getStringExtra("blogid");
		//Action Bar
		getActionBar().setCustomView(R.layout.addcomas);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actiontext = (TextView)findViewById(R.id.textViewactionbar);
		actionimage = (ImageButton)findViewById(R.id.logout);
		actionadd = (ImageButton)findViewById(R.id.Addcoms);
		actiontext.setText("Comments");
		// The add button is made visible only when Model.moda is "1"; otherwise it keeps whatever
		// visibility the layout gives it.
		if(Model.moda.equals("1"))
		{
			actionadd.setVisibility(View.VISIBLE);
		}
		actionimage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 AlertDialog.Builder builder = new AlertDialog.Builder(Comments.this);
					TextView sure=new TextView(Comments.this);
					sure.setText(" Are you sure you want to signout?");
					sure.setGravity(Gravity.CENTER);
					sure.setTextSize(23);
					builder.setView(sure);
				    builder.setCancelable(true);
				    builder.setPositiveButton("OK",
				            new DialogInterface.OnClickListener() {
				                public void onClick(final DialogInterface dialog, final int id) {
			        					// Clearing the stored login id signs the user out before
			        					// this screen is closed and the main screen is opened.
			        					appUtils.setLoginuserid("");
			        					finish();
			        					Intent intent = new Intent(Comments.this, MainActivity1.class);
			        					startActivity(intent);
			                }
	        			});
	        			builder.setNegativeButton("Cancel",
	        					new DialogInterface.OnClickListener() {
	        						public void onClick(final DialogInterface dialog, final int id)
	        						{
	        							dialog.cancel();
	        						}
					                });
					    final AlertDialog dialog=builder.show();
					    // Buttons are resized only after show(), because AlertDialog returns its
					    // buttons only once the dialog has been created.
					    Button btn=dialog.getButton(AlertDialog.BUTTON_POSITIVE);
					    btn.setTextSize(23);
					    Button btn1=dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
					    btn1.setTextSize(23);
			}
		});
		
		actionadd.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final Dialog dialog = new Dialog(Comments.this);
				dialog.setContentView(R.layout.dentist_add_review);
				dialog.setTitle("Add your Comments here?");
				dialog.getWindow().setTitleColor(Color.parseColor("#02BE8E"));

			    Button dialogButton3 = (Button) dialog.findViewById(R.id.ks);
			    Button dialogButton4 = (Button) dialog.findViewById(R.id.csa);
			    final EditText review=(EditText)dialog.findViewById(R.id.revss);
			    dialogButton4.setOnClickListener(new View.OnClickListener() {
			        @Override
			        public void onClick(View v) {
			            dialog.dismiss();
			        }
			    });

			    dialogButton3.setOnClickListener(new View.OnClickListener() {
			        @Override
			        public void onClick(View v) {
			        	// revs is an Activity field that Add_Review reads on its worker thread, so
			        	// it must be set before execute() is called. Empty input shows a toast and
			        	// leaves the dialog open.
			        	revs= review.getText().toString();
						if(revs.equals(""))
						{
							Toast.makeText(getApplicationContext(), "please enter the comments first", Toast.LENGTH_LONG).show();
						}
						else
						{
							new Add_Review().execute();
							dialog.dismiss();
						}
			        }
			    });
				
				dialog.show();
			}
		});
		
		// Comments load once each time the screen is created; after a successful add the screen
		// finishes rather than reloading.
		new comm().execute();
	}
	//Async task to send the review that inputted in the dialog
	private class Add_Review extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			myProgressDialog = new ProgressDialog(Comments.this);
			myProgressDialog.setMessage("Loading...");
			myProgressDialog.setCancelable(false);
			myProgressDialog.show();
			// Create a progressdialog
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// Reset first so that the offline path or an exception returns "" rather than the
			// outcome of an earlier call.
			parserResp = "";
			try {
				if (NetworkInformation
						.isNetworkAvailable(getApplicationContext())) {
					neterror = false;
					//app Utilities
					appUtils = new AppUtils(getApplicationContext());
					String user=appUtils.getLoginuserid();
					//providing the values to be sent to the through the webservice function
						response = Web_Service.addcomm(user, blogid,revs);
					if (response != null && response.length() > 0) {
						//giving the response for parsing
						parserResp = Parser.addcom(response);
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
				// cancelling the progress
				myProgressDialog.dismiss();
				// Only "1" counts as success; it shows the server's reply from Parser.getaddcom()
				// and closes this screen. Any other result, including a server rejection, shows
				// the connectivity message.
				if (parserResp.equals("1")) {
					//getting the response and setting it to toast
					String reply=Parser.getaddcom();
					Toast.makeText(getApplicationContext(), reply, Toast.LENGTH_LONG).show();
					finish();
				} else {
					Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
				}
			} catch (Exception ex) {
				Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
			}
		}
	}
	
	//Async task to get all the comments
	
	private class comm extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			myProgressDialog = new ProgressDialog(Comments.this);
			myProgressDialog.setMessage("Loading...");
			myProgressDialog.setCancelable(false);
			myProgressDialog.show();
			// Create a progressdialog
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			parserResp = "";
			try {
				if (NetworkInformation
						.isNetworkAvailable(getApplicationContext())) {
					neterror = false;
					//providing the values to be sent to the through the webservice function
						response = Web_Service.Comments(blogid);
					if (response != null && response.length() > 0) {
						//giving the response for parsing
						parserResp = Parser.Commen(response);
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
				// cancelling the progress
				myProgressDialog.dismiss();
				// The checks run in order. For example, offline gives neterror true and parserResp
				// "", so !neterror skips the empty-result branch and the connectivity toast shows.
				// Online with an empty or "null" reply shows the no-comments toast instead.
				if (parserResp.equals("1")) {
					//getting the values from the parser response
					commen=Parser.getcomm();
					comname=Parser.getcommname();
					comdate=Parser.getcommdate();
					// The three arrays go to the adapter in text, name, date order, and the second
					// argument is passed as null.
					CommentsAdapter comad=new CommentsAdapter(getApplicationContext(), null, commen, comname, comdate);
					listView.setAdapter(comad);
				} 
				else if (parserResp.equals("0")) {
					Toast.makeText(getApplicationContext(), "Sorry,no comments found!", Toast.LENGTH_LONG).show();
				} 
				else if (!neterror && (parserResp.equals("null") || parserResp.equals(""))) {
					Toast.makeText(getApplicationContext(), "Sorry,no comments found!", Toast.LENGTH_LONG).show();
				} 
				else if (neterror)
				{
					Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();

				} 
				else {
					Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
				}
			} catch (Exception ex) {
				Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
			}
		}
	}
}
