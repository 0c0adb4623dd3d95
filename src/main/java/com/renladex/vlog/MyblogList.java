/*
 * Shows a list of blog entries for a date passed in the launching intent, using arrays that
 * Parser's getters already hold rather than fetching anything. onCreate puts the year, month and
 * day extras in the action bar title, copies the getter arrays into static fields, and builds a
 * Myblogsadapter over them. A tap on a row opens MyBlogDetail with that row's values taken from
 * the same arrays by position. The list shows whatever the getters return at the moment onCreate
 * runs.
 */
package com.renladex.vlog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.renladex.adapter.Myblogsadapter;
import com.renladex.parser.Parser;
import com.renladex.utilities.AppUtils;

public class MyblogList extends Activity {
	/**
	 * Read from the intent extras and shown as "year/month/day"; a missing extra shows as "null".
	 */
	String year, month, day;

	ListView listView;
	static String[] blogid, title, description, date, videourl, thumpnail,
			viewcounts;
	static String[][] comment, commdate, name;
	AppUtils appUtils;
	ImageButton actionimage;

	TextView actiontext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myblo);
		Intent i = getIntent();
		year = i.getStringExtra("year");
		month = i.getStringExtra("month");
		day = i.getStringExtra("day");
		appUtils = new AppUtils(getApplicationContext());

		getActionBar().setCustomView(R.layout.actionbarhomepage);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actiontext = (TextView) findViewById(R.id.textViewactionbar);
		actionimage = (ImageButton) findViewById(R.id.imageViewdrpdwn);
		actiontext.setText(year + "/" + month + "/" + day);

		// Same sign-out confirmation as the profile screen: OK clears the stored login id and
		// opens MainActivity1.
		actionimage.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				AlertDialog.Builder dialogs = new AlertDialog.Builder(
						MyblogList.this);
				TextView title = new TextView(MyblogList.this);
				title.setText(" Are you sure you want to signout?");
				title.setGravity(Gravity.CENTER);
				title.setTextSize(23);
				dialogs.setView(title);
				dialogs.setCancelable(true);
				dialogs.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

								appUtils.setLoginuserid("");
								finish();
								Intent signout = new Intent(MyblogList.this,
										MainActivity1.class);
								startActivity(signout);
							}
						});
				dialogs.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

								dialog.cancel();
							}
						});
				AlertDialog dialog = dialogs.show();
				Button theButton1 = dialog
						.getButton(DialogInterface.BUTTON_POSITIVE);
				theButton1.setTextSize(23);
				Button theButton = dialog
						.getButton(DialogInterface.BUTTON_NEGATIVE);
				theButton.setTextSize(23);
			}
		});

		listView = (ListView) findViewById(R.id.blo);
		// Read once here; the adapter and the click handler both index these parallel arrays by
		// row position, so a position past the end of a shorter array throws.
		blogid = Parser.getblogid();

		title = Parser.gettitle();
		description = Parser.getdescription();

		date = Parser.getdat();

		videourl = Parser.getvideourl();
		thumpnail = Parser.getthumpnail();

		viewcounts = Parser.getcounts();


		Myblogsadapter adapter = new Myblogsadapter(getApplicationContext(),
				null, blogid, title, description, date, videourl, thumpnail,
				viewcounts);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// Status "0" and status "1" both open MyBlogDetail with the tapped row's values;
				// any other status ignores the tap.
				if(Model.status.equals("0"))
				{
					Intent intent = new Intent(MyblogList.this, MyBlogDetail.class);
					// Each extra carries the entry at the tapped position, so the detail screen
					// gets one consistent row.
					intent.putExtra("blogid", blogid[position]);
					intent.putExtra("title", title[position]);
					intent.putExtra("description", description[position]);
					intent.putExtra("date", date[position]);
					intent.putExtra("videourl", videourl[position]);
					intent.putExtra("thumpnail", thumpnail[position]);
					intent.putExtra("viewcounts", viewcounts[position]);
					startActivity(intent);
				}else if(Model.status.equals("1"))
				{
					Intent intent = new Intent(MyblogList.this, MyBlogDetail.class);
					intent.putExtra("blogid", blogid[position]);
					intent.putExtra("title", title[position]);
					intent.putExtra("description", description[position]);
					intent.putExtra("date", date[position]);
					intent.putExtra("videourl", videourl[position]);
					intent.putExtra("thumpnail", thumpnail[position]);
					intent.putExtra("viewcounts", viewcounts[position]);
					startActivity(intent);
				}


			}
		});


	}
}
