/*
 * Opens straight into a category choice and then lists that category's vlogs for the signed-in
 * user. On create, Category fetches and parses the category list in the background. Only when
 * parsing returns "1" does it store names and ids and show a picker. A pick saves the id in cats
 * and starts blogcategory, which fetches that category's vlogs and fills the ListView through
 * MyBlogYearAdapter. Both tasks share myProgressDialog, response, parserResp and neterror, and
 * each task replaces the dialog in onPreExecute and dismisses it in onPostExecute.
 */
package com.renladex.vlog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.renladex.adapter.MyBlogYearAdapter;
import com.renladex.netconnect.NetworkInformation;
import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;
import com.renladex.utilities.AppUtils;

public class MyBlogCategory extends Activity {
	String encodepassword;
	/**
	 * stte[i] is the label shown in the picker and stteid[i] the id saved to cats when that label
	 * is tapped.
	 */
	String stte[],stteid[],cats;
	ListView listView;
	/**
	 * Set true only when no network is found at the start of a task.
	 */
	private Boolean neterror = false;
	ProgressDialog myProgressDialog;
	/**
	 * Static and separate from MyBlog's field of the same name. Each run clears it first and
	 * sets it only when a non-empty response arrives, so a failed run leaves it empty.
	 */
	static String parserResp = "";
	/**
	 * Static reply text of the most recent call from either task.
	 */
	static String response ; 
	/**
	 * Per-instance here, unlike the static year array in MyBlog.
	 */
	String year[];
	String month[];
	 MyBlogYearAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mybloglist);
		listView = (ListView) findViewById(R.id.mybloglist);
		// Starts with no adapter, so the list stays empty until a category's results arrive.
		listView.setAdapter(null);
		Toast.makeText(getApplicationContext(), "entered same", Toast.LENGTH_LONG).show();
		// Loading categories is the only step started from onCreate; everything after it is driven
		// by the picker.
		new Category().execute();


	}
	private class Category extends AsyncTask< String , Void, String > {
		@Override
		protected void onPreExecute() {
			myProgressDialog = new ProgressDialog(
					MyBlogCategory.this);
			myProgressDialog.setMessage("Loading...");
			myProgressDialog.setCancelable(false);
			myProgressDialog.show();
			super.onPreExecute ();
		}

		@Override
		protected String doInBackground(String... s) {			 
			// Cleared first so an earlier run's value cannot be read as this one's.
			parserResp = "";
			try {
				if(NetworkInformation.isNetworkAvailable
						(getApplicationContext())){

					neterror = false;
					response = Web_Service.Cat();
					if (response!=null && response.length()>0) {
						parserResp = Parser.Cato(response);
					} 
				}else{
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
				// The picker is built only after a successful parse, so stte and stteid are always
				// filled when it is shown.
				if (parserResp.equals("1")) {

					stte = Parser.getCats();
					stteid = Parser.getCatid();
					Toast.makeText(getApplicationContext(), "entered", Toast.LENGTH_LONG).show();
					AlertDialog.Builder categoryPicker = new AlertDialog.Builder(
							MyBlogCategory.this);
					categoryPicker.setTitle("Select a Category");
					categoryPicker.setItems(stte, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {

							// cats must be set before blogcategory starts, because its
							// doInBackground reads this field.
							cats = stteid[item];
							dialog.dismiss();
							new blogcategory().execute();
						}
					});
					AlertDialog categoryDialog = categoryPicker.create();
					categoryDialog.show();
				}else if (parserResp.equals("0")) {
					Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
				} else if ((parserResp.equals("null") || parserResp.equals(""))) {
					if(neterror)
						Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
					else 
						Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
				} else{
					Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
				}
			}catch(Exception e) {
				Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
			}
		}
	}
	private class blogcategory extends AsyncTask< String , Void, String > {
		@Override
		protected void onPreExecute() {
			myProgressDialog = new ProgressDialog(
					MyBlogCategory.this);
			myProgressDialog.setMessage("Loading...");
			myProgressDialog.setCancelable(false);
			myProgressDialog.show();
			super.onPreExecute ();
		}

		@Override
		protected String doInBackground(String... s) {			 
			parserResp = "";
			try {
				if(NetworkInformation.isNetworkAvailable
						(getApplicationContext())){

					neterror = false;
					AppUtils appUtils = new AppUtils(getApplicationContext());
					String user = appUtils.getLoginuserid();
					// Sends the stored login id together with the picked category id.
					response = Web_Service.Catas(user,cats);
					if (response!=null && response.length()>0) {
						parserResp = Parser.MyBlogs(response);
					} 
				}else{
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
				// "1" rebuilds the list from Parser.getyear(). Every other value, including "0",
				// ends in the connectivity toast.
				if (parserResp.equals("1")) {

					year = Parser.getyear();
					System.out.println("hai"+year);
					listView.setAdapter(null);
					adapter = new MyBlogYearAdapter(getApplicationContext() ,null , year);
					listView.setAdapter(adapter);
				} else if (parserResp.equals("0")) {
					Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
				} else if ((parserResp.equals("null") || parserResp.equals(""))) {
					if(neterror)
						Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
					else 
						Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
				} else{
					Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
				}
			}catch(Exception e) {
				Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
			}
		}
	}
}
