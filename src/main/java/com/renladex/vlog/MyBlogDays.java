/*
 * Shows one year of the user's blog entries as an expandable list of months and their days, and
 * opens the entries of a chosen day. On start, a background task fetches the months for the year
 * passed in the launching intent and fills the list from the values Parser holds after parsing.
 * Tapping a month header stores that month in monus. Tapping a day then stores it in childs and
 * starts one of two fetch tasks, chosen by whether Model.catus is empty. On success those tasks
 * copy the parsed entry arrays into static fields and open MyblogList with the year, month and
 * day.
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
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ExpandableListView.OnGroupCollapseListener;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renladex.adapter.MyBlogDaysAdapter;
import com.renladex.adapter.MyBlogFullAdapter;
import com.renladex.netconnect.NetworkInformation;
import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;
import com.renladex.utilities.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class MyBlogDays extends Activity {
	AppUtils appUtils;
	TextView actiontext;
	ImageButton actionimage;
	/**
	 * year comes from the launching intent. monus and childs are set by the group and child click
	 * listeners and read by nocats and withcats when they build their request.
	 */
	String year, childs,monus,encodepassword;
	ExpandableListView expListView;

	/**
	 * Shared by all three tasks. Each onPreExecute replaces it, so onPostExecute dismisses the
	 * dialog shown most recently.
	 */
	ProgressDialog myProgressDialog;
	MyBlogDaysAdapter listAdapter;
	MyBlogFullAdapter adapters;
	/**
	 * Set only when the network check runs, true when no network is available.
	 */
	private Boolean neterror = false;
	ArrayList<HashMap<String, List<String>>> daylist = new ArrayList<HashMap<String, List<String>>>();
	ArrayList<HashMap<String, List<String>>> monthlist = new ArrayList<HashMap<String, List<String>>>();
	HashMap<String, List<String>> map = new HashMap<String, List<String>>();
    static String[] months;
    String montha;
    List<String> mon,man;
	/**
	 * Class-level arrays, so they keep the entries of the last day fetched beyond this instance;
	 * nocats or withcats fill them just before starting MyblogList.
	 */
	static String[] title;
	 static String[] description;
	 String[] newmonths;
	 
	 static String[] blogid;	
	 String[] days;
	 /**
	  * Indexed by month group, then by day child, and read by the child click listener.
	  */
	 static String[][] day;
	 String[] month;
	 static String[] date ;
	 static String[] videourl;
	 static String[] thumpnail;
	 static  String[] viewcounts;
	 static String[][] comment;

	/**
	 * parserResp is reset to empty at the start of every task, so it stays empty when there is no
	 * network, the response is empty, or the call throws.
	 */
	static String response, parserResp = "";
	/**
	 * Filled from Parser.getmatur after the month fetch and handed to the list adapter.
	 */
	static HashMap<String, String> mapu = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myblogdays);
		// The year is shown as the action bar title and sent with every request made from this
		// screen.
		year = getIntent().getStringExtra("year");
		appUtils = new AppUtils(getApplicationContext());

		getActionBar().setCustomView(R.layout.actionbarhomepage);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actiontext = (TextView) findViewById(R.id.textViewactionbar);
		actionimage = (ImageButton) findViewById(R.id.imageViewdrpdwn);
		actiontext.setText(year);
		actionimage.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				AlertDialog.Builder builder = new AlertDialog.Builder(
						MyBlogDays.this);
				TextView sure = new TextView(MyBlogDays.this);
				sure.setText(" Are you sure you want to signout?");
				sure.setGravity(Gravity.CENTER);
				sure.setTextSize(23);
				builder.setView(sure);

				builder.setCancelable(true);

				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								// Signing out clears the stored user id, closes this screen and
								// opens MainActivity1.
								appUtils.setLoginuserid("");
								finish();

								Intent i = new Intent(MyBlogDays.this,
										MainActivity1.class);
								startActivity(i);
							}
						});
				builder.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

				// The dialog's buttons only exist once it has been shown, so their text size is
				// set after show().
				AlertDialog dialog = builder.show();
				Button btnPositive = dialog
						.getButton(DialogInterface.BUTTON_POSITIVE);
				Button btnNegative = dialog
						.getButton(DialogInterface.BUTTON_NEGATIVE);
				btnPositive.setTextSize(23);
				btnNegative.setTextSize(23);
				

			}
		});
		expListView = (ExpandableListView) findViewById(R.id.expandableListView);
		// Runs before the listeners are attached; the list has no adapter until the task's
		// onPostExecute sets one.
		new daysexpand().execute();

		// Listview Group click listener
		expListView.setOnGroupClickListener(new OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
		
				// Recorded on every header tap, whether it expands or collapses the group. months
				// is the same array the adapter's group list was built from, so the index matches.
				monus = months[groupPosition];

				// keep only one group expanded at a time
				if (lastExpandedPosition != -1
						&& groupPosition != lastExpandedPosition) {
					expListView.collapseGroup(lastExpandedPosition);
				}
				lastExpandedPosition = groupPosition;
				
				// Returning false leaves the list to expand or collapse the group itself.
				return false;			
				
			}
		});

		// Listview Group expanded listener
		expListView.setOnGroupExpandListener(new OnGroupExpandListener() {
			

			@Override
			public void onGroupExpand(int groupPosition) {

			}

		});

		// Listview Group collasped listener
		expListView.setOnGroupCollapseListener(new OnGroupCollapseListener() {

			@Override
			public void onGroupCollapse(int groupPosition) {

			}

		});

		// Listview on child click listener
		expListView.setOnChildClickListener(new OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// Example: day[1][3] is the fourth day under the second month.
				childs = day[groupPosition][childPosition];
				// An empty Model.catus fetches without a category; any other value is passed to
				// withcats as the category.
				if (Model.catus.equals("")) {
					new nocats().execute();
				} else {
					new withcats().execute();
				}


				// Returning true marks the click as handled.
				return true;		
			}
		});
	}

	/**
	 * -1 means no group has been tapped yet.
	 */
	private int lastExpandedPosition = -1;

	/**
	 * Fetches the months and days of the chosen year and builds the expandable list from the
	 * parsed result.
	 */
	private class daysexpand extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			myProgressDialog = new ProgressDialog(MyBlogDays.this);
			myProgressDialog.setMessage("Loading...");
			// Not cancelable, so the list can't be used before the load finishes.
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

					AppUtils utils = new AppUtils(getApplicationContext());
					String userid = utils.getLoginuserid();
					// When Model.sas is "1" the request uses Model.ids in place of the logged-in
					// user id; the other two tasks make the same choice.
					if(Model.sas.equals("1")){
						response = Web_Service.MyBlogMonth(Model.ids,year);
					}else{
						response = Web_Service.MyBlogMonth(userid,year);
					}
					     // A null or empty response skips parsing, so parserResp stays empty.
					     if (response != null && response.length() > 0) {
			
						parserResp = Parser.MyBlogsday(response);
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
				// Only on "1" are the parsed months, days and maps read back from Parser.
				if (parserResp.equals("1")) {

					months = Parser.getmonths();
					day = Parser.getdays();
					map = Parser.getmat();
				

				
					mapu = Parser.getmatur();	
					System.out.println("day" +String.valueOf(Arrays.asList(months)));
					System.out.println("map" + map);				
                     // The adapter takes the months as a list, and mon wraps the array without
                     // copying it.
                     mon = Arrays.asList(months); 
					 System.out.println("mon" + mon);	
                   
					listAdapter = new MyBlogDaysAdapter(getApplicationContext(), mon, map,mapu,day);
					expListView.setAdapter(listAdapter);
		
				}
				else if (parserResp.equals("0")) { 	
					Toast.makeText(getApplicationContext(),
							"No Internet Connectivity", Toast.LENGTH_LONG)
							.show();
				} else if (parserResp.equals("null") || parserResp.equals("")) { 
					Toast.makeText(getApplicationContext(),
							"No Internet Connectivity", Toast.LENGTH_LONG)
							.show();
				} else if (neterror) { 
					Toast.makeText(getApplicationContext(),
							"No Internet Connectivity", Toast.LENGTH_LONG)
							.show();
				} else { 
					Toast.makeText(getApplicationContext(),
							"No Internet Connectivity", Toast.LENGTH_LONG)
							.show();
				}
			
			

			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),
						"No Internet Connectivity", Toast.LENGTH_LONG).show();
			}

		}

	}


	/**
	 * Fetches the entries for year, monus and childs without a category, then opens MyblogList
	 * with them.
	 */
	private class nocats extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			myProgressDialog = new ProgressDialog(MyBlogDays.this);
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

					AppUtils utils = new AppUtils(getApplicationContext());
					String userid = utils.getLoginuserid();

					if(Model.sas.equals("1")){
						response = Web_Service.NocatsBlogs(Model.ids,year, monus,childs);
					}else{
						 response = Web_Service.NocatsBlogs(userid,year, monus,childs);
					}

					if (response != null && response.length() > 0) {

						parserResp = Parser.myblogs(response);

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
		
					   // The static fields are filled before the new activity starts.
					   MyBlogDays.blogid = Parser.getblogid();
					   MyBlogDays.title =Parser.gettitle();
					   MyBlogDays.description = Parser.getdescription();				
					   MyBlogDays.date = Parser.getdat();
					   MyBlogDays.videourl = Parser.getvideourl();
					   MyBlogDays.thumpnail = Parser.getthumpnail();
					   MyBlogDays.viewcounts = Parser.getcounts();
								
					// The selected year, month and day travel as intent extras alongside the
					// static arrays.
					Intent in = new Intent(MyBlogDays.this,
							MyblogList.class);
					in.putExtra("year", year);
					in.putExtra("month", monus);
					in.putExtra("day", childs);
					startActivity(in);

						}
				
				else if (parserResp.equals("0")) {
					Toast.makeText( getApplicationContext(),
							"No Internet Connectivity", Toast.LENGTH_LONG)
							.show();
				} else if (parserResp.equals("null") || parserResp.equals("")) {
					Toast.makeText( getApplicationContext(),
							"No Internet Connectivity", Toast.LENGTH_LONG)
							.show();
				} else if (neterror) {
					Toast.makeText( getApplicationContext(),
							"No Internet Connectivity", Toast.LENGTH_LONG)
							.show();
				} else {
					Toast.makeText( getApplicationContext(),
							"No Internet Connectivity", Toast.LENGTH_LONG)
							.show();
				}
			} catch (Exception e) {
				Toast.makeText( getApplicationContext(),
						"No Internet Connectivity", Toast.LENGTH_LONG).show();

			}

		}

	}
	/**
	 * Works the same way as nocats, but also sends Model.catus as the category.
	 */
	private class withcats extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			myProgressDialog = new ProgressDialog(MyBlogDays.this);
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

					AppUtils utils = new AppUtils(getApplicationContext());
					String userid = utils.getLoginuserid();

					
					if(Model.sas.equals("1")){
						// Model.catus is sent in second position, ahead of the year, month and
						// day.
						response = Web_Service.WithcatsBlogs(Model.ids,Model.catus,year,monus,childs);
					}else{
						response = Web_Service.WithcatsBlogs(userid,Model.catus,year,monus,childs);
					}

					if (response != null && response.length() > 0) {

						parserResp = Parser.myblogs(response);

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
				// A result of "1" copies the same seven arrays as nocats and starts MyblogList.
				if (parserResp.equals("1")) {
					   MyBlogDays.blogid = Parser.getblogid();
					   MyBlogDays.title =Parser.gettitle();
					   MyBlogDays.description = Parser.getdescription();				
					   MyBlogDays.date = Parser.getdat();
					   MyBlogDays.videourl = Parser.getvideourl();
					   MyBlogDays.thumpnail = Parser.getthumpnail();
					   MyBlogDays.viewcounts = Parser.getcounts();
								
					Intent in = new Intent(MyBlogDays.this,
							MyblogList.class);
					in.putExtra("year", year);
					in.putExtra("month", monus);
					in.putExtra("day", childs);
					startActivity(in);

						}
				
				else if (parserResp.equals("0")) {
					Toast.makeText( getApplicationContext(),
							"No Internet Connectivity", Toast.LENGTH_LONG)
							.show();
				} else if (parserResp.equals("null") || parserResp.equals("")) {
					Toast.makeText( getApplicationContext(),
							"No Internet Connectivity", Toast.LENGTH_LONG)
							.show();
				} else if (neterror) {
					Toast.makeText( getApplicationContext(),
							"No Internet Connectivity", Toast.LENGTH_LONG)
							.show();
				} else {
					Toast.makeText( getApplicationContext(),
							"No Internet Connectivity", Toast.LENGTH_LONG)
							.show();
				}
			} catch (Exception e) {
				Toast.makeText( getApplicationContext(),
						"No Internet Connectivity", Toast.LENGTH_LONG).show();

			}

		}

	}
	
}
