/*
 * Shows one of the user's own blog entries, built from intent extras, with its thumbnail, view
 * count, a play button and a comments link, and lets the user bookmark, edit or delete it. The
 * extras go into static fields that the three background tasks read later, along with the
 * logged-in user id taken from AppUtils. Each task shows a modal progress dialog, checks
 * connectivity, calls one Web_Service method, parses any non-empty reply into parserResp and
 * toasts the outcome on the UI thread. Edit and delete open Homepage on a reply of "1". Editing
 * swaps this activity's layout for a form in place rather than opening a new screen.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renladex.netconnect.NetworkInformation;
import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;
import com.renladex.utilities.AppUtils;
import com.squareup.picasso.Picasso;

public class MyBlogDetail extends Activity {

	/**
	 * These are static, so the values are shared by every instance of this screen and outlive it.
	 * onCreate overwrites them from each new intent, and the tasks read blogid from here.
	 */
	static String blogid,title,description,date,videourl,thumpnail,viewcounts,comment,name,commdate,response;
	/**
	 * Cleared as each task starts and assigned only when a request returns a non-empty reply, so
	 * a failed or skipped request leaves it empty.
	 */
	static String parserResp = "";

	/**
	 * Each task's onPreExecute creates a new dialog here and its onPostExecute dismisses it, so
	 * the field holds only the latest task's dialog.
	 */
	ProgressDialog myProgressDialog;
	/**
	 * Written in doInBackground on a worker thread and read afterwards in onPostExecute. It is
	 * true only when the last task found no network.
	 */
	private Boolean neterror = false;
	TextView dat,desi,titles,cont;
	EditText tit,describe;
	LinearLayout layout,layout2;
	String message;
	EditText editText,editText1;
	Button update,button,butto;
	/**
	 * The edited title and description are captured on the update click once both are non-empty,
	 * then sent by the edit task.
	 */
	String descs,tits;
	AppUtils appUtils;
	ImageView videoView;
	ImageButton buttons,actionimage,actionedit,actionbookmark;
	TextView actiontext;
	/**
	 * userid is read once in onCreate from AppUtils and sent with every request.
	 */
	String encodepassword,userid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myblogs);

		layout=(LinearLayout)findViewById(R.id.ss);
		layout2=(LinearLayout)findViewById(R.id.fsi);
		tit=(EditText)findViewById(R.id.title1);
		titles=(TextView)findViewById(R.id.title);
		dat=(TextView)findViewById(R.id.date);
		describe=(EditText)findViewById(R.id.description1);
		desi=(TextView)findViewById(R.id.description);
		cont=(TextView)findViewById(R.id.viewcount);
		buttons=(ImageButton)findViewById(R.id.imageButton);
		butto=(Button)findViewById(R.id.commms);
		videoView=(ImageView)findViewById(R.id.videoView);
		// Every extra is read with getStringExtra, so a missing extra leaves null in its static
		// field.
		Intent i=getIntent();
		blogid = i.getStringExtra("blogid");
		title = i.getStringExtra("title");
		description = i.getStringExtra("description");
		date = i.getStringExtra("date");
		videourl = i.getStringExtra("videourl");
		thumpnail = i.getStringExtra("thumpnail");
		viewcounts = i.getStringExtra("viewcounts");
		comment = i.getStringExtra("comment");
		name = i.getStringExtra("name");
		commdate = i.getStringExtra("commdate");
		
		appUtils=new AppUtils(getApplicationContext());
		userid=appUtils.getLoginuserid();
		
		// The action bar buttons looked up below belong to this custom view, so it must be set
		// before those findViewById calls.
		getActionBar().setCustomView(R.layout.actionbarvlogdetail);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actiontext=(TextView) findViewById(R.id.textViewactionbar);
		actionimage=(ImageButton) findViewById(R.id.imageViewdrpdwn);
		actionedit=(ImageButton) findViewById(R.id.imageViewdrop);
		actionbookmark=(ImageButton) findViewById(R.id.imageViewbookmark);
		
		// When Model.moda is "1" the edit button is hidden, which leaves only bookmark and
		// sign-out in the action bar.
		if(Model.moda.equals("1")){
			actionedit.setVisibility(View.GONE);
		}
		actiontext.setText(title);
		actionbookmark.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				new bookmark().execute();
			}
		});
		// Sign-out confirmation. OK clears the stored login user id by setting it to an empty
		// string, finishes this screen and opens MainActivity1. Cancel only closes the dialog.
		actionimage.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(MyBlogDetail.this);

				TextView dia = new TextView(MyBlogDetail.this);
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
						Intent intent=new Intent(MyBlogDetail.this,MainActivity1.class);	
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
				AlertDialog ad = builder.show();

				// The text size is set only after show(), because the dialog's buttons exist only
				// once it has been shown; before that getButton would not return them.
				Button pbutton = ad
						.getButton(DialogInterface.BUTTON_POSITIVE);
				pbutton.setTextSize(23);

				Button nbutton = ad
						.getButton(DialogInterface.BUTTON_NEGATIVE);
				nbutton.setTextSize(23);
			}
		});
		actionedit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Switch this screen to the edit form in place
				setContentView(R.layout.editsvlogs);
				// After the layout swap, the views found in onCreate are no longer on screen, so
				// the form's fields and buttons are looked up again. Bookmark and edit are hidden
				// while the form is up.
				actionedit.setVisibility(View.GONE);
				actionbookmark.setVisibility(View.GONE);
				editText=(EditText)findViewById(R.id.tito);
				editText1=(EditText)findViewById(R.id.descript);
				button=(Button)findViewById(R.id.dels);
				update=(Button)findViewById(R.id.update);
				// The form is filled from the static title and description, which still hold the
				// intent's values.
				editText.setText(title);
				editText1.setText(description);
				
				update.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						tits=editText.getText().toString();
						descs=editText1.getText().toString();
						// The title is checked before the description, so when both are empty only
						// the title toast appears. The edit task starts only when both are
						// non-empty, and whitespace-only text passes the check.
						if(tits.equals("")){
							Toast.makeText(getApplicationContext(), "Please enter the title", Toast.LENGTH_LONG).show();
						}
						else if(descs.equals("")){
							Toast.makeText(getApplicationContext(), "Please enter the description", Toast.LENGTH_LONG).show();
						}else{
							new edit().execute();
						}
					}
				});
				button.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Sends userid and blogid straight away; a "1" reply opens Homepage.
						new delete().execute();
					}
				});
			}
		});
		
		

		// Picasso loads the thumbnail URL into the image view asynchronously. This screen shows
		// only a still image, and playback is left to VideoViewActivity.
		Picasso.with(this).load(thumpnail).into(videoView);
		
		dat.setText(date);
		// Title and description are written both to the editable fields and to the text views of
		// this layout.
		tit.setText(title);
		titles.setText(title);
		describe.setText(description);
		desi.setText(description);
		// A view count that arrived as the text "null" is shown as 0. Any other value, for example
		// "12", is shown unchanged.
		if(viewcounts.equals("null")){
			cont.setText("0");
		}else{
			cont.setText(viewcounts);
		}
		// The play button's intent carries no extras. Instead, the video URL is published in the
		// static Model.path here, before the button can be pressed.
		Model.path=videourl;	
		buttons.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				Intent i=new Intent(MyBlogDetail.this,VideoViewActivity.class);
				startActivity(i);
			}
		});
		butto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					// Only the blog id is passed to the comments screen.
					Intent i=new Intent(MyBlogDetail.this,Comments.class);
					i.putExtra("blogid", blogid);
					startActivity(i);
			}
		});
	}
	
@Override
public void onBackPressed() {
	Model.canse="";
	finish();
}
	/**
	 * Bookmarks this entry for the logged-in user. The reply is parsed with Parser.deleteblog, and
	 * a result of "1" toasts the message from Parser.getdelstat().
	 */
	private class bookmark extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			myProgressDialog = new ProgressDialog(MyBlogDetail.this);
			myProgressDialog.setMessage("Loading...");
			myProgressDialog.setCancelable(false);
			myProgressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// Reset first, so that a result left by an earlier task cannot be read as this one's
			// when the network check fails or an exception is thrown.
			parserResp = "";
			try {
				// With no network no request is sent and neterror is set. Any exception from the
				// request or the parser is only logged, which leaves parserResp empty.
				if (NetworkInformation.isNetworkAvailable(getApplicationContext())) {
					neterror = false;
					response = Web_Service.bookmark(userid,blogid);
					if (response != null && response.length() > 0) {
						parserResp = Parser.deleteblog(response);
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

				// The static parserResp is tested rather than the result argument; both hold the
				// same value because doInBackground returns it. Any outcome other than "1" and
				// "0", including an empty reply or no network, shows the connectivity toast
				// whatever neterror holds.
				if (parserResp.equals("1")) {
					message = Parser.getdelstat();
					Toast.makeText(getApplicationContext(), message,
							Toast.LENGTH_LONG).show();
				} else if (parserResp.equals("0")) {
					Toast.makeText(getApplicationContext(), message,
							Toast.LENGTH_LONG).show();
				} else {
					if (parserResp.equals("null") || parserResp.equals("")) {
						Toast.makeText(getApplicationContext(), "No Internet Connectivity",
								Toast.LENGTH_LONG).show();
					} else {
						if (neterror == true) {
							Toast.makeText(getApplicationContext(), "No Internet Connectivity",
									Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(getApplicationContext(), "No Internet Connectivity",
									Toast.LENGTH_LONG).show();
						}
					}
				}
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "No Internet Connectivity",
						Toast.LENGTH_LONG).show();
			}

		}
	}
	

	/**
	 * Deletes this entry on the server. On a "1" reply it toasts Parser.getdelstat() and opens
	 * Homepage; every other outcome, "0" included, shows the connectivity toast.
	 */
	private class delete extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			myProgressDialog = new ProgressDialog(MyBlogDetail.this);
			myProgressDialog.setMessage("Loading...");
			myProgressDialog.setCancelable(false);
			myProgressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			parserResp = "";
			try {
				if (NetworkInformation.isNetworkAvailable(getApplicationContext())) {
					neterror = false;
					response = Web_Service.deleteblog(userid,blogid);
					if (response != null && response.length() > 0) {
						parserResp = Parser.deleteblog(response);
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

				if (parserResp.equals("1")) {
					String message = Parser.getdelstat();
					Toast.makeText(getApplicationContext(), message,
							Toast.LENGTH_LONG).show();
					Intent i=new Intent(MyBlogDetail.this,Homepage.class);
					startActivity(i);
				} else if (parserResp.equals("0")) {
					Toast.makeText(getApplicationContext(), "No Internet Connectivity",
							Toast.LENGTH_LONG).show();
				} else {
					if (parserResp.equals("null") || parserResp.equals("")) {
						Toast.makeText(getApplicationContext(), "No Internet Connectivity",
								Toast.LENGTH_LONG).show();
					} else {
						if (neterror == true) {
							Toast.makeText(getApplicationContext(), "No Internet Connectivity",
									Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(getApplicationContext(), "No Internet Connectivity",
									Toast.LENGTH_LONG).show();
						}
					}
				}
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "No Internet Connectivity",
						Toast.LENGTH_LONG).show();
			}

		}
	}
	/**
	 * Sends the title and description held in tits and descs, which the update click has already
	 * checked. The reply is parsed by Parser.editblog, and a "1" toasts Parser.getedblog() and
	 * opens Homepage.
	 */
	private class edit extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			myProgressDialog = new ProgressDialog(MyBlogDetail.this);
			myProgressDialog.setMessage("Loading...");
			myProgressDialog.setCancelable(false);
			myProgressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			parserResp = "";
			try {
				if (NetworkInformation.isNetworkAvailable(getApplicationContext())) {
					neterror = false;
					response = Web_Service.editblog(userid,blogid,tits,descs);
					if (response != null && response.length() > 0) {
						parserResp = Parser.editblog(response);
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
				// The dialog is dismissed inside the try, so any exception here or from the toast
				// and navigation below becomes the connectivity toast.
				myProgressDialog.dismiss();

				if (parserResp.equals("1")) {
					String message = Parser.getedblog();
					Toast.makeText(getApplicationContext(), message,
							Toast.LENGTH_LONG).show();
					Intent i=new Intent(MyBlogDetail.this,Homepage.class);
					startActivity(i);
				} else if (parserResp.equals("0")) {
					Toast.makeText(getApplicationContext(), "No Internet Connectivity",
							Toast.LENGTH_LONG).show();
				} else {
					if (parserResp.equals("null") || parserResp.equals("")) {
						Toast.makeText(getApplicationContext(), "No Internet Connectivity",
								Toast.LENGTH_LONG).show();
					} else {
						if (neterror == true) {
							Toast.makeText(getApplicationContext(), "No Internet Connectivity",
									Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(getApplicationContext(), "No Internet Connectivity",
									Toast.LENGTH_LONG).show();
						}
					}
				}
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(), "No Internet Connectivity",
						Toast.LENGTH_LONG).show();
			}

		}
	}
}
