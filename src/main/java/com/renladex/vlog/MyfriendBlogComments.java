/*
 * Shows one comment of a friend's blog post and lets the user add a comment of their own. onCreate
 * reads the comment text, date, author name and blog id from the launching Intent and hands them
 * to a MyBlogCommentAdapter for the list. It also wires the action-bar button to a dialog that
 * takes the new text. Non-empty text starts Add_Review, which sends the user id, blog id and text
 * through Web_Service.addcomment on a background thread and reads the status through Parser. The
 * task and the activity share the fields revs, neterror and the static response and parserResp.
 */
package com.renladex.vlog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renladex.adapter.MyBlogCommentAdapter;
import com.renladex.netconnect.NetworkInformation;
import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;
import com.renladex.utilities.AppUtils;

public class MyfriendBlogComments extends Activity {
	/**
	 * Raw reply of the last addcomment call. It is static, so every instance of this activity
	 * shares it.
	 */
	static String response;
	/**
	 * Status string from Parser.Addcomments. Each doInBackground resets it to "", so a skipped or
	 * failed call reads as empty.
	 */
	static String parserResp = "";
	ListView listView;
	TextView textView;
	EditText review;
	Button button;
	/**
	 * revs holds the typed comment that Add_Review sends. blogid, name, comm and date come from
	 * the Intent extras.
	 */
	String blogid, name, revs, comm, date, encodepassword;
	ProgressDialog myProgressDialog;
	/**
	 * Set to true in doInBackground when no network is available, and back to false when one is.
	 */
	private Boolean neterror = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myblogcomlist);
		listView = (ListView) findViewById(R.id.blogcoms);
		getActionBar().setCustomView(R.layout.actionbar);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		button = (Button) findViewById(R.id.imageViewdrpdwn);
		textView = (TextView) findViewById(R.id.textViewactionbar);
		textView.setText("Comments");

		Intent in = getIntent();
		// The extras are read under the keys "com", "date", "nam" and "blogid". An extra that is
		// absent comes back as null.
		comm = in.getStringExtra("com");
		date = in.getStringExtra("date");
		name = in.getStringExtra("nam");
		blogid = in.getStringExtra("blogid");

		button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final Dialog dialog = new Dialog(MyfriendBlogComments.this);
				dialog.setContentView(R.layout.dentist_add_review);
				dialog.setTitle("Add your reviews here?");
				Button dialogButton3 = (Button) dialog.findViewById(R.id.ks);
				Button dialogButton4 = (Button) dialog.findViewById(R.id.csa);
				// Reassigned each time the dialog opens, so the submit handler always reads the
				// EditText of the dialog now showing.
				review = (EditText) dialog.findViewById(R.id.revss);
				dialogButton4.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialogButton3.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						revs = review.getText().toString();
						// Only the exact empty string is rejected. Text made only of spaces passes
						// and is sent.
						if (revs.equals("")) {
							Toast.makeText(getApplicationContext(),
									"please enter the comments first",
									Toast.LENGTH_LONG).show();
						} else {
							new Add_Review().execute();
							dialog.dismiss();
							finish();
							
						}

					}
				});
				dialog.show();
			}

		});
		

		// The adapter is given null as its second argument, together with the single comment taken
		// from the Intent.
		MyBlogCommentAdapter adapter = new MyBlogCommentAdapter(
				getApplicationContext(), null, name, comm, date);
		listView.setAdapter(adapter);

	}

	private class Add_Review extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			myProgressDialog = new ProgressDialog(getApplicationContext());
			myProgressDialog.setMessage("Loading...");
			myProgressDialog.setCancelable(false);
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... s) {
			// Reset so that a status left by an earlier call cannot be read as this call's result.
			parserResp = "";
			try {
				boolean res = NetworkInformation
						.isNetworkAvailable(getApplicationContext());
				if (res) {
					neterror = false;
					AppUtils au = new AppUtils(getApplicationContext());
					String userid = au.getLoginuserid();
					response = Web_Service.addcomment(userid, blogid, revs);
					// The parser runs only on a non-empty reply. Otherwise parserResp stays "" and
					// falls into the empty-status branch below.
					if (response != null && response.length() > 0) {
						parserResp = Parser.Addcomments(response);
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
				// doInBackground returns parserResp, so the static field and result hold the same
				// value here. Only "1" counts as success: it shows the message from
				// Parser.getcomments and opens FreindBlogDetail.
				if (parserResp.equals("1")) {
					String mess =Parser.getcomments();
					Toast.makeText(getApplicationContext(),mess,Toast.LENGTH_LONG).show();
					Intent in = new Intent(MyfriendBlogComments.this,FreindBlogDetail.class); 
					startActivity(in);

				} else if (parserResp.equals("0")) {
					// Every status other than "1", and any exception thrown while handling the
					// result, shows the same toast.
					Toast.makeText(getApplicationContext(),
							"No Internet Connectivity", Toast.LENGTH_LONG)
							.show();
				} else if (parserResp.equals("null") || parserResp.equals("")) {
					Toast.makeText(getApplicationContext(),"No Internet Connectivity", Toast.LENGTH_LONG).show();
				} else {
					if (neterror) {
						Toast.makeText(getApplicationContext(),
								"No Internet Connectivity",
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(getApplicationContext(),
								"No Internet Connectivity",
								Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),
						"No Internet Connectivity", Toast.LENGTH_LONG)
						.show();
			}
		}
	}

}
