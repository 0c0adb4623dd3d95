/*
 * Lists the users the signed-in user follows and opens a profile screen for the one tapped. The
 * reads task sends the login id to Web_Service.followings and parses the reply with
 * Parser.Followers, the same parser FollowersList uses, so the same Parser getters supply the
 * static arrays here. Names alone feed the adapter, and a tap indexes every other array by the row
 * position. Back navigation starts Homepage.
 */
package com.renladex.vlog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import com.renladex.adapter.FollowersAdapter;
import com.renladex.netconnect.NetworkInformation;
import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;
import com.renladex.utilities.AppUtils;

public class FollowingList extends Activity{

	String user;
	AppUtils utils;
	ListView listView;
	ProgressDialog myProgressDialog;
	private Boolean neterror = false;
	static String parserResp = "";
	/**
	 * Parallel arrays of the last successful load, separate from FollowersList's static copies;
	 * each index is one followed user.
	 */
	static String[] ido;
	static String[] namo;
	static String[] emailo;
	static String[] addro;
	static String[] gens;
	static String[] cito;
	static String[] countro;
	static String[] dobs;
	static String[] des;
	static String response;
	/**
	 * Mode per user: "1" opens FollowerProfile with all details, and other values open
	 * FollowerProfileLogins with name and email.
	 */
	static String[] logmode;
	String encodepassword;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification);
		listView = (ListView)findViewById(R.id.notify);
		utils = new AppUtils(getApplicationContext());
		// The login id is captured once; reads sends it to the server on its worker thread.
		user = utils.getLoginuserid();
		new reads().execute();
	}
	
	private class reads extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			myProgressDialog = new ProgressDialog(FollowingList.this);
			myProgressDialog.setMessage("Loading...");
			myProgressDialog.setCancelable(false);
			myProgressDialog.show();
			// Create a progressdialog
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// Reset so that no network or a thrown exception returns "" rather than an earlier
			// outcome.
			parserResp = "";
			try {
				if (NetworkInformation
						.isNetworkAvailable(getApplicationContext())) {
					neterror = false;
						response = Web_Service.followings(user);
					if (response != null && response.length() > 0) {
						parserResp = Parser.Followers(response);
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
				// Only "1" loads data; "0", or an empty reply while online, means the user follows
				// no one.
				if (parserResp.equals("1")) {
					//extracting the values from the parser
					ido=Parser.getido();
					namo=Parser.getnamo();
					emailo=Parser.getemailo();
					addro=Parser.getaddro();
					cito=Parser.getcito();
					countro=Parser.getcountro();
					dobs=Parser.getdobs();
					gens=Parser.getgeno();
					des=Parser.getdisc();
					logmode=Parser.getmodes();
					// The previous adapter is removed before the new one, built from namo alone,
					// is attached.
					listView.setAdapter(null);
					FollowersAdapter followersadapter=new FollowersAdapter(getApplicationContext(), null, namo);
					listView.setAdapter(followersadapter);
					listView.setOnItemClickListener(new OnItemClickListener() {

						public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
								long arg3) {
							// For example, a tap on row 0 whose logmode[0] is anything other than
							// "1" opens FollowerProfileLogins with namo[0] and emailo[0] only.
							if(logmode[pos].equals("1"))
							{
								Intent in=new Intent(FollowingList.this,FollowerProfile.class);
								in.putExtra("name", namo[pos]);
								in.putExtra("email", emailo[pos]);
								in.putExtra("address", addro[pos]);
								in.putExtra("city", cito[pos]);
								in.putExtra("country", countro[pos]);
								in.putExtra("dob", dobs[pos]);
								in.putExtra("gender", gens[pos]);
								in.putExtra("des", des[pos]);
								startActivity(in);
							}
							else
							{
								Intent in=new Intent(FollowingList.this,FollowerProfileLogins.class);
								in.putExtra("name", namo[pos]);
								in.putExtra("email", emailo[pos]);
								startActivity(in);
							}
						}
					});
					
				} 
				else if (parserResp.equals("0")) {
					Toast.makeText(getApplicationContext(), "Sorry,you are not following anyone", Toast.LENGTH_LONG).show();
				} 
				else if (!neterror && (parserResp.equals("null") || parserResp.equals(""))) {
					Toast.makeText(getApplicationContext(), "Sorry,you are not following anyone", Toast.LENGTH_LONG).show();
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
	
	/**
	 * Back closes this screen and starts Homepage rather than returning to the previous one.
	 */
	public void onBackPressed()
	{
		finish();
		Intent intent = new Intent(FollowingList.this, Homepage.class);
		startActivity(intent);
	}
}
