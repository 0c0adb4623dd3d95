/*
 * Signs a user in with email and password, and requests a password reset by email. The login
 * button checks that both fields are filled and runs logins, which Base64-encodes the UTF-8
 * password, calls Web_Service.login with logtype and parses the reply with Parser.Login. On "1" it
 * stores Parser.getUserId() through AppUtils and opens Homepage. The forgot link opens a dialog
 * that checks the address against EMAIL_PATTERN and runs Forgot_Pass, which calls
 * Web_Service.FGpass and Parser.Forgot. Both tasks share the static parserResp and the neterror
 * flag, setting them in doInBackground and reading them in onPostExecute.
 */
package com.renladex.vlog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renladex.netconnect.NetworkInformation;
import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;
import com.renladex.utilities.AppUtils;

import net.iharder.Base64;

import java.util.regex.Pattern;

public class Login extends Activity {
	AppUtils appUtils;
	Button button1;
	TextView button2;
	EditText editText1,editText2;
	ProgressDialog myProgressDialog;
	/**
	 * logtype stays "1" and is sent with every login request.
	 */
	String name,pass,logtype="1";
	String encodepassword;
	String mai;
	 EditText text;
	 /**
	  * Static and shared by both tasks; each task resets it at the start of doInBackground.
	  */
	 static String parserResp = "";
		static String response;
		private Boolean neterror=false;
	private static final Pattern EMAIL_PATTERN = Pattern.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		getActionBar().hide();
		appUtils=new AppUtils(getApplicationContext());
		// Mode "1" is saved both through AppUtils and in the static Model.modes, so other screens
		// can read it either way.
		appUtils.setmode("1");
		Model.modes="1";
		
		editText1=(EditText)findViewById(R.id.logname);
		editText2=(EditText)findViewById(R.id.logpass);
		button1=(Button)findViewById(R.id.logbutton);
		button2=(TextView)findViewById(R.id.forgotbutton);
		button2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				final Dialog dialog = new Dialog(Login.this);
				 dialog.setContentView(R.layout.twitmail);
				 dialog.setTitle("Please enter your mailid?");
				 // Kept in a field, so each time the dialog opens it points at the newest dialog's
				 // EditText.
				 text = (EditText)dialog.findViewById(R.id.editTextmail);
				 Button button = (Button)dialog.findViewById(R.id.submit);
				 button.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						 mai=text.getText().toString();
						 if(CheckEmail(mai))
						 {
							 dialog.dismiss();
							 
							 // Forgot_Pass reads the mai field set just above, so mai must be
							 // assigned before execute().
							 new Forgot_Pass().execute();
						 }
						 else
						 {
							 Toast.makeText(getApplicationContext(), "Please enter valid mailid", Toast.LENGTH_LONG).show();

						 }
					}
				});
				 dialog.show();
			}
		});
		
		button1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				name=editText1.getText().toString();
				pass=editText2.getText().toString();
				// The checks run in order, so an empty name is reported before an empty password;
				// input made only of spaces passes both.
				if(name.equals(""))
				{
					Toast.makeText(getApplicationContext(), "Please enter your mail id", Toast.LENGTH_LONG).show();

				}
				else if(pass.equals(""))
				{
					Toast.makeText(getApplicationContext(), "Please enter your password", Toast.LENGTH_LONG).show();

				}
				else
				{
					new logins().execute();
				}
			}
		});
	}
	
	
	private class Forgot_Pass extends AsyncTask<String, Void, String>
	{
		
		  @Override
		    protected void onPreExecute() {
		     
			  myProgressDialog=new ProgressDialog(Login.this);
				myProgressDialog.setMessage("Loading...");
				myProgressDialog.setCancelable(false);
				myProgressDialog.show();
		            super.onPreExecute();
		        }
		  @Override
		    protected String doInBackground(String... s) {
		        // Reset so a result left by the other task or an earlier run is not read as this
		        // reply.
		        parserResp = "";
		        try {
		        	if (NetworkInformation
							.isNetworkAvailable(getApplicationContext())) {
						neterror = false; 
						
		        response=Web_Service.FGpass(mai);
		        if (response != null && response.length() > 0) {
					parserResp = Parser.Forgot(response);
				}
		          }else {
						neterror = true;
					}   
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
		        return parserResp;
		    }
		  @Override
		    protected void onPostExecute(String result) {
		    	try
				{
					myProgressDialog.dismiss();
		    	// "1" means the reset mail was sent. "0", or an empty reply while the network was
		    	// up, shows the invalid address toast, and no network shows the connectivity
		    	// toast. The login screen stays open either way.
		    	if(parserResp.equals("1"))
		    	{
		    		Toast.makeText(getApplicationContext(),"Password send successfully to your mailid",Toast.LENGTH_LONG).show();
		       
		    }else if(parserResp.equals("0"))
    		{
    			Toast.makeText(getApplicationContext(),"Invalid mailid....Try Again",Toast.LENGTH_LONG).show();
    		}else if (!neterror && (parserResp
			.equals("null")||parserResp.equals(""))) {
				Toast.makeText(getApplicationContext(),"Invalid mailid....Try Again",Toast.LENGTH_LONG).show();
			}else if (neterror) {

				Toast.makeText(getApplicationContext(),"No Internet Connectivity",Toast.LENGTH_LONG).show();

			}else
			{
				Toast.makeText(getApplicationContext(),"No Internet Connectivity",Toast.LENGTH_LONG).show();
			}
		}catch(Exception e)
		{
			Toast.makeText(getApplicationContext(),"No Internet Connectivity",Toast.LENGTH_LONG).show();
		}
		    
		        
		    }
	}
	private boolean CheckEmail(String email) {
		return EMAIL_PATTERN.matcher(email).matches();
	}
	private class logins extends AsyncTask<String, Void, String>
	{
		
		  @Override
		    protected void onPreExecute() {
		     
			  myProgressDialog=new ProgressDialog(Login.this);
				myProgressDialog.setMessage("Loading...");
				myProgressDialog.setCancelable(false);
				myProgressDialog.show();
		            super.onPreExecute();
		        }
		  @Override
		    protected String doInBackground(String... s) {
		        parserResp = "";
		        try {
		        	if (NetworkInformation
							.isNetworkAvailable(getApplicationContext())) {
						neterror = false; 
						// the password is sent Base64-encoded
						byte[] data=pass.getBytes("UTF-8");
			 			  
			 			        // For example the password "abc" is sent as "YWJj".
			 			        encodepassword=Base64.encodeBytes(data);
			 			       
		        // The email field text is sent as entered; only the password is encoded.
		        response=Web_Service.login(name,encodepassword,logtype);
		        if (response != null && response.length() > 0) {
					parserResp = Parser.Login(response);
				}
		          }else {
						neterror = true;
					}   
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
		        return parserResp;
		    }
		  @Override
		    protected void onPostExecute(String result) {
		    	try
				{
					myProgressDialog.dismiss();
		    	if(parserResp.equals("1"))
		    	{
		    		String userid=Parser.getUserId();
		    		 AppUtils utils=new AppUtils(getApplicationContext());
		    		// The user id is stored through AppUtils so that other screens, such as
		    		// InviteFriends, read it later with getLoginuserid.
		    		utils.setLoginuserid(userid);
		    		Toast.makeText(getApplicationContext(),"successfully Loged In",Toast.LENGTH_LONG).show();
		    		// finish() comes before opening Homepage so that Back from Homepage does not
		    		// return to the login form.
		    		finish();
		    		
	    			Intent intent = new Intent(Login.this,
	    	                Homepage.class);
	    	        startActivity(intent);
	    }else if(parserResp.equals("0"))
		{
			Toast.makeText(getApplicationContext(),"Login Failed....Try Again",Toast.LENGTH_LONG).show();
		}else if (!neterror && (parserResp
		.equals("null")||parserResp.equals(""))) {
			Toast.makeText(getApplicationContext(),"Login Failed....Try Again",Toast.LENGTH_LONG).show();
		}else if (neterror) {

			Toast.makeText(getApplicationContext(),"No Internet Connectivity",Toast.LENGTH_LONG).show();

		}else
		{
			Toast.makeText(getApplicationContext(),"No Internet Connectivity",Toast.LENGTH_LONG).show();
		}
		}catch(Exception e)
		{
			Toast.makeText(getApplicationContext(),"No Internet Connectivity",Toast.LENGTH_LONG).show();
		}
		        
		    }
	}
}
