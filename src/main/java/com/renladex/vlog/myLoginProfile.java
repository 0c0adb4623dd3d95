/*
 * Shows the signed-in user's profile, with sign-out on the action bar image. onCreate sets up the
 * custom action bar, binds the two fields and starts the profs task. That task fetches the profile
 * for the stored user id, passes it to Parser.Myprofile, and leaves the result code in the static
 * parserResp, which onPostExecute then reads. A code of "1" fills the fields from Parser's name
 * and email arrays; any other outcome shows a toast. Sign-out and Back both finish this screen and
 * open another.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renladex.netconnect.NetworkInformation;
import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;
import com.renladex.utilities.AppUtils;

public class myLoginProfile extends Activity {
	EditText editText,editText2;
	/**
	 * These are static, so they are shared by every instance of this activity and keep their
	 * values between task runs; doInBackground clears parserResp before each fetch.
	 */
	static String response,parserResp="";
	ProgressDialog myProgressDialog; AppUtils utils;static String[] names,emails;
	/**
	 * Written on the background thread; onPostExecute reads it only after the "1", "0" and
	 * empty-string checks have all failed.
	 */
	private Boolean neterror=false;
	TextView actiontext;ImageButton actionimage;AppUtils appUtils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.profs);
		appUtils=new AppUtils(getApplicationContext());
		getActionBar().setCustomView(R.layout.actionbarhomepage);			
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		
		actiontext=(TextView)findViewById(R.id.textViewactionbar);
		actionimage=(ImageButton)findViewById(R.id.imageViewdrpdwn);
		actiontext.setText("My Profile");
		actionimage.setOnClickListener(new View.OnClickListener() {
			
					@Override
					public void onClick(View arg0) {
						
						AlertDialog.Builder builder=new AlertDialog.Builder(myLoginProfile.this);
						
						TextView sure=new TextView(myLoginProfile.this);
						sure.setText(" Are you sure you want to signout?");
						sure.setGravity(Gravity.CENTER);
						sure.setTextSize(23);
						builder.setView(sure);
						 builder.setCancelable(true);
						 builder.setPositiveButton("OK",new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									
									// An empty user id marks the user as signed out before the
									// login entry screen opens.
									appUtils.setLoginuserid("");
									// Calling finish before startActivity drops this screen from
									// the back stack, so Back from MainActivity1 does not return
									// here.
									finish();
									Intent intent = new Intent(myLoginProfile.this, MainActivity1.class);
									startActivity(intent);
									
								}
							});
				        
							builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
						
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.cancel();
								}
							});
					
					AlertDialog dialog = builder.show();
					
					// Dialog buttons exist only once the dialog is shown, so the sizes are set on
					// the dialog that builder.show() returns.
					dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(23);
					dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(23);
					
					}
				});
		
		
		
		editText=(EditText)findViewById(R.id.usernams);
		editText2=(EditText)findViewById(R.id.mailnams);
				utils=new AppUtils(getApplicationContext());
		// The task must start after editText, editText2 and utils are assigned, since
		// doInBackground reads utils and onPostExecute writes both fields.
		new profs().execute();

	}
	@Override
	  public void onBackPressed() {
		finish();
		Intent intent=new Intent( myLoginProfile.this, Homepage.class);
		startActivity(intent);
		
	  }
	private class profs extends AsyncTask<String, Void, String> {
		 
		@Override
		protected void onPreExecute() {

			myProgressDialog = new ProgressDialog(myLoginProfile.this);
			myProgressDialog.setMessage("Loading...");
			// Non-cancelable, so the screen stays blocked until onPostExecute dismisses it.
			myProgressDialog.setCancelable(false);
			myProgressDialog.show();
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... s) {
			parserResp = "";

			try {
				// With no network no request is sent and parserResp stays "", so onPostExecute
				// shows the toast.
				if (NetworkInformation.isNetworkAvailable(getApplicationContext())) {
					neterror=false;
					
					 String userid=utils.getLoginuserid();
					 response = Web_Service.Profile(userid);
					
						// If the response is null or empty, parserResp stays "", as cleared above.
						if (response != null && response.length() > 0) {
							parserResp = Parser.Myprofile(response);
						}
				} else {
					neterror=true;
				}

			} catch (Exception e) {
				// Exceptions from the request or the parser are swallowed here; parserResp then
				// stays "" if the failure came before parsing.
				e.printStackTrace();
			}
			return parserResp;
		}

		@Override
		protected void onPostExecute(String result) {

			try {
				myProgressDialog.dismiss();
				// Reads the static parserResp rather than result; the two hold the same value,
				// since doInBackground returns parserResp.
				if(parserResp.equals("1"))
				{
					names=Parser.getname();
					emails=Parser.getemail();
					
					// Only the first entry is shown; a null or empty array throws, and the catch
					// below shows the toast instead.
					editText.setText(names[0]);
			        editText2.setText(emails[0]);
					
				}
					else if (parserResp.equals("0")) 
					{
						Toast.makeText(getApplicationContext(),"No Internet Connectivity", Toast.LENGTH_LONG).show();
					}
				else if (parserResp.equals("null") || parserResp.equals("")) 
				{
					Toast.makeText(getApplicationContext(),"No Internet Connectivity", Toast.LENGTH_LONG).show();
				}
				else if (neterror) 
				{
					Toast.makeText(getApplicationContext(),"No Internet Connectivity", Toast.LENGTH_LONG).show();
					
				}
				else 
				{
					Toast.makeText(getApplicationContext(),"No Internet Connectivity", Toast.LENGTH_LONG).show();
				}
					
		    }
			catch(Exception e)
			{
				Toast.makeText(getApplicationContext(),"No Internet Connectivity", Toast.LENGTH_LONG).show();

			}
          
		}

	}
	

}
