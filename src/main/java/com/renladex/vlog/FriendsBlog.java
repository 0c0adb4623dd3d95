/*
 * Shows one followed user's vlogs through MyBlogYearAdapter, either unfiltered via the date button
 * or filtered by a chosen category. onCreate reads the user's id and name, puts the name in the
 * action bar and starts Category, which loads category names and ids and, on success, chains into
 * Bloglist for the first list. The date button reruns Bloglist and clears Model.catus; the
 * category button shows a picker built from the loaded names, then runs blogcategory with the
 * chosen id. The three AsyncTasks share myProgressDialog, response, parserResp and neterror, and
 * each replaces the list adapter on success.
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
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renladex.adapter.MyBlogYearAdapter;
import com.renladex.netconnect.NetworkInformation;
import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;
import com.renladex.utilities.AppUtils;

public class FriendsBlog extends Activity {

	/**
	 * Each task's onPreExecute stores a new dialog here and its onPostExecute dismisses whatever
	 * this field holds; with Category chaining into Bloglist, the first dialog is dismissed before
	 * the second is created.
	 */
	ProgressDialog myProgressDialog;
	Button date;
	MyBlogYearAdapter adapter;
	Button categ;
	static String response;
	AppUtils appUtils;
	/**
	 * This field is shared by Category, Bloglist and blogcategory. Each task clears it first, so a
	 * task that skips or fails its fetch finds it empty.
	 */
	static String parserResp = "";

	private Boolean neterror = false;
	String encodepassword;
	String id;
	String name;
	TextView actiontext;
	ImageButton actionimage;
	/**
	 * stte holds category names for the picker and stteid the ids at the same positions; both are
	 * filled only when Category gets "1".
	 */
	String[] stte;
	String cats;
	String[] stteid;
	/**
	 * year holds what Parser.getyear() returned for the last successful Bloglist or blogcategory,
	 * and is what the adapter displays.
	 */
	static String[] year;
	static String[] month;
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mybloglist);

		date = (Button) findViewById(R.id.date);
		categ = (Button) findViewById(R.id.category);
		// The date tab starts highlighted because the first list shown, loaded after Category, is
		// the one Bloglist produces.
		date.setBackgroundResource(R.drawable.blogsel);
		categ.setBackgroundResource(R.drawable.blogunsel);
		Intent intent = getIntent();
		id = intent.getStringExtra("id");
		name = intent.getStringExtra("name");
		System.out.println("id" + id);

		/* Action bar */
		getActionBar().setCustomView(R.layout.actionbarhomepage);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actiontext = (TextView) findViewById(R.id.textViewactionbar);
		actionimage = (ImageButton) findViewById(R.id.imageViewdrpdwn);
		// The action bar title is the followed user's name, passed in the "name" extra by the
		// launching screen.
		actiontext.setText(name);
		actionimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(FriendsBlog.this);

				TextView sure = new TextView(FriendsBlog.this);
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

								// Sign-out empties the saved login user id, finishes this screen
								// and opens MainActivity1.
								appUtils = new AppUtils(getApplicationContext());
								appUtils.setLoginuserid("");
								finish();
								Intent intent = new Intent(FriendsBlog.this,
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
				// Button text size is set after show(), once the dialog's buttons exist.
				alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
						.setTextSize(23);
				alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
						.setTextSize(23);
			}

		});
		listView = (ListView) findViewById(R.id.mybloglist);
		// Categories load first; the initial Bloglist runs only from Category's success branch, so
		// a failed category fetch leaves the list empty until the date button is pressed.
		new Category().execute();

		date.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				date.setBackgroundResource(R.drawable.blogsel);
				categ.setBackgroundResource(R.drawable.blogunsel);
				new Bloglist().execute();
				// Model.catus is emptied here and set to the chosen category id in the picker, so
				// it holds either the active category id or an empty string.
				Model.catus = "";
			}
		});

		categ.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				date.setBackgroundResource(R.drawable.blogunsel);
				categ.setBackgroundResource(R.drawable.blogsel);

				AlertDialog.Builder categoryPicker = new AlertDialog.Builder(
						FriendsBlog.this);
				categoryPicker.setTitle("Select a Category");
				// The picker lists stte, and the tapped position indexes stteid for the matching
				// id; for example, tapping the third name sends stteid[2].
				categoryPicker.setItems(stte, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int position) {

						cats = stteid[position];
						Model.catus = stteid[position];
						dialog.dismiss();
						// cats must be set before execute, because blogcategory's background
						// thread reads it to build the request.
						new blogcategory().execute();

					}
				});

				AlertDialog categoryDialog = categoryPicker.create();
				categoryDialog.show();
			}
		});

	}

	private class Bloglist extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {

			myProgressDialog = new ProgressDialog(FriendsBlog.this);
			myProgressDialog.setMessage("Loading...");
			// Not cancelable, so the dialog stays until onPostExecute dismisses it.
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

					// Fetches by the followed user's id from the intent, not by the signed-in
					// user's id.
					response = Web_Service.MyBlogYear(id);
					if (response != null && response.length() > 0) {

						parserResp = Parser.MyBlogs(response);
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

				// Only "1" shows data; "0", "null", an empty string and any other value all end in
				// the connectivity toast, whatever neterror holds.
				if (parserResp.equals("1")) {

					year = Parser.getyear();
					// A success with no entries shows "No Vlogs found" instead of an empty list.
					if (year.length == 0) {
						Toast.makeText(getApplicationContext(),
								"No Vlogs found", Toast.LENGTH_LONG).show();
					} else {
						
						listView.setAdapter(null);
						adapter = new MyBlogYearAdapter(
								getApplicationContext(), null, year);
						listView.setAdapter(adapter);

					}

				} else if (parserResp.equals("0")) {

					Toast.makeText(getApplicationContext(),
							"No Internet Connectivity", Toast.LENGTH_LONG)
							.show();

				} else if (parserResp.equals("null") || parserResp.equals("")) {

					Toast.makeText(getApplicationContext(),
							"No Internet Connectivity", Toast.LENGTH_LONG)
							.show();

				} else {
					if (neterror) {

						Toast.makeText(getApplicationContext(),
								"No Internet Connectivity", Toast.LENGTH_LONG)
								.show();
					} else {

						Toast.makeText(getApplicationContext(),
								"No Internet Connectivity", Toast.LENGTH_LONG)
								.show();
					}
				}
			} catch (Exception e) {

				Toast.makeText(getApplicationContext(),
						"No Internet Connectivity", Toast.LENGTH_LONG).show();

			}

		}

	}

	private class Category extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {

			myProgressDialog = new ProgressDialog(FriendsBlog.this);
			myProgressDialog.setMessage("Loading...");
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

					// The category list request takes no user id, unlike the two blog fetches.
					response = Web_Service.Cat();
					if (response != null && response.length() > 0) {

						parserResp = Parser.Cato(response);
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

					// stte and stteid come from two separate Parser getters and are used as
					// parallel arrays.
					stte = Parser.getCats();
					stteid = Parser.getCatid();

					// Bloglist is started only here and from the date button, so the first list
					// appears after both fetches, each with its own progress dialog.
					new Bloglist().execute();

				} else if (parserResp.equals("0")) {

					Toast.makeText(getApplicationContext(),
							"No Internet Connectivity", Toast.LENGTH_LONG)
							.show();

				} else if (parserResp.equals("null") || parserResp.equals("")) {

					Toast.makeText(getApplicationContext(),
							"No Internet Connectivity", Toast.LENGTH_LONG)
							.show();

				} else {
					if (neterror) {

						Toast.makeText(getApplicationContext(),
								"No Internet Connectivity", Toast.LENGTH_LONG)
								.show();
					} else {

						Toast.makeText(getApplicationContext(),
								"No Internet Connectivity", Toast.LENGTH_LONG)
								.show();
					}
				}
			} catch (Exception e) {

				Toast.makeText(getApplicationContext(),
						"No Internet Connectivity", Toast.LENGTH_LONG).show();

			}

		}

	}

	private class blogcategory extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {

			myProgressDialog = new ProgressDialog(FriendsBlog.this);
			myProgressDialog.setMessage("Loading...");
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
					appUtils.getLoginuserid();

					// The request combines the followed user's id with the category id that the
					// picker stored in cats.
					response = Web_Service.Catas(id, cats);
					if (response != null && response.length() > 0) {

						// The answer is parsed by the same Parser.MyBlogs as in Bloglist, so both
						// results are read through Parser.getyear() and shown with the same
						// adapter.
						parserResp = Parser.MyBlogs(response);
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

				// Unlike Bloglist, a success with an empty year array is not reported; the list is
				// simply given an adapter over zero items.
				if (parserResp.equals("1")) {

					year = Parser.getyear();
					System.out.println("hai" + year);
					
					listView.setAdapter(null);
					adapter = new MyBlogYearAdapter(getApplicationContext(),
							null, year);
					listView.setAdapter(adapter);

				} else if (parserResp.equals("0")) {

					Toast.makeText(getApplicationContext(),
							"No Internet Connectivity", Toast.LENGTH_LONG)
							.show();

				} else if (parserResp.equals("null") || parserResp.equals("")) {

					Toast.makeText(getApplicationContext(),
							"No Internet Connectivity", Toast.LENGTH_LONG)
							.show();

				} else {
					if (neterror) {

						Toast.makeText(getApplicationContext(),
								"No Internet Connectivity", Toast.LENGTH_LONG)
								.show();
					} else {

						Toast.makeText(getApplicationContext(),
								"No Internet Connectivity", Toast.LENGTH_LONG)
								.show();
					}
				}
			} catch (Exception e) {

				// Any exception while handling the result also ends in the connectivity toast.
				Toast.makeText(getApplicationContext(),
						"No Internet Connectivity", Toast.LENGTH_LONG).show();

			}

		}

	}
}
