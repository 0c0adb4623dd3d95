/*
 * Lets a signed-in user invite people by email, either from the device's contacts or by typing one
 * address. Both paths fill the val array and then run contactssend, which reads the stored login
 * user id through AppUtils, posts it with val through Web_Service.Invite and parses the reply with
 * Parser.invite. The contacts path lists every contact address in an InviteContactsAdapter, and
 * its send button stays hidden until the static sends() is called. That button sends the first
 * Model.count entries of Model.jan, which this code reads but does not fill. A reply of "1" shows
 * Parser's status text and returns to Homepage, and the logout button clears the stored user id
 * and opens MainActivity1.
 */
package com.renladex.vlog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.renladex.adapter.InviteContactsAdapter;
import com.renladex.netconnect.NetworkInformation;
import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;
import com.renladex.utilities.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

public class InviteFriends extends Activity {

	Button contact,button;
	String LoginMode,Token;
	ListView listView;
	private AsyncFacebookRunner mAsyncRunner;
	private Facebook facebook = new Facebook(APP_ID);
	/**
	 * Static and shared between the task's background and UI steps; every run of contactssend
	 * resets it before the request.
	 */
	static String parserResp = "";
	static String response;
	private static final int RC_SIGN_IN = 0;
	private static final String TAG = "MainActivity";
	private static final int PROFILE_PIC_SIZE = 400;
	private boolean mIntentInProgress;

	private boolean mSignInClicked;

	private ConnectionResult mConnectionResult;

	private GoogleApiClient mGoogleApiClient;
	String personId;
	private SharedPreferences mPrefs;
	/**
	 * imageButton1 is static so that sends() can reach it without an instance; it always holds the
	 * button of the most recently created InviteFriends.
	 */
	static ImageButton imageButton1,imageButton2;	AppUtils appUtils;
	String fbid,moyal,ids,User_Id;
	String acc,email,encodepassword,id,ma,na;
	String[] mails,namo,pos;
	ArrayList<String> names = new ArrayList<String>();
	ArrayList<String> emails =  new ArrayList<String>();
	 AppUtils utils;
	 static String name="";
	String personName;
	String personEmail;
	/**
	 * Written on the background thread in doInBackground and read afterwards in onPostExecute.
	 */
	private Boolean neterror=false;
    static LinearLayout send;
	private static String APP_ID = "YOUR_FACEBOOK_APP_ID";
	Button reg,so,google,facebooks;
	TextView textView;
	ProgressDialog pDialog;
	String FILENAME = "AndroidSSO_data";
	String access_token = "";
	/**
	 * Recipient addresses for the next contactssend run; each path rebuilds it just before calling
	 * execute().
	 */
	String[] val;
	 ArrayList<String> joe=new ArrayList<String>();
	 ProgressDialog myProgressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invitefriends);
		
		 appUtils=new AppUtils(getApplicationContext());
		 contact=(Button)findViewById(R.id.contacts);
		 listView=(ListView)findViewById(R.id.invitelist);
		
		send=(LinearLayout)findViewById(R.id.dof);
		getActionBar().setCustomView(R.layout.actionbar);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		imageButton1=(ImageButton)findViewById(R.id.Addcoms);
		imageButton2=(ImageButton)findViewById(R.id.logout);
		textView=(TextView)findViewById(R.id.textViewactionbar);
		imageButton1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Model.jan must be non-null and hold at least Model.count items whenever the
				// count is positive, or the copy throws; a count of 0 sends an empty array.
				val=new String[Model.count];
				System.out.println("main"+Model.count);
					
				for(int i=0;i<Model.count;i++)
				{
					val[i]=Model.jan.get(i);
				}
				System.out.println("new"+Arrays.asList(val));
				new contactssend().execute();
			}
		});
	    textView.setText("Follow Me");
		 imageButton2.setOnClickListener(new View.OnClickListener() {         
		        @Override
		        public void onClick(View arg0) {
		            AlertDialog.Builder builder = new AlertDialog.Builder(InviteFriends.this);
		            TextView sure = new TextView(InviteFriends.this);
		            sure.setText(" Are you sure you want to signout?");
		        sure.setGravity(Gravity.CENTER);
		            sure.setTextSize(23);
		            builder.setView(sure);
		            builder.setCancelable(true);
		            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		        
		                @Override
		                public void onClick(DialogInterface dialog, int which) {
		                    // Clearing the stored login user id is what signs the user out;
		                    // finish() then drops this screen before MainActivity1 opens.
		                    appUtils.setLoginuserid("");
		             
		                
		                    finish();
		             Intent i1 = new Intent(InviteFriends.this,
		             MainActivity1.class);
		             startActivity(i1);
		                }
		                    });
		            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		                public void onClick(DialogInterface dialog,
		                        int which) {
		                    dialog.cancel();
		                }
		            });
		            AlertDialog dialog = builder.show();
		            // AlertDialog creates its buttons only when shown, so the text sizes are
		            // applied after builder.show().
		            Button b= dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		            b.setTextSize(23);
		            Button d= dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
		            d.setTextSize(23);
		        }
		    });
		
		
		
		
		button=(Button)findViewById(R.id.manual);
		button.setBackgroundResource(R.drawable.blogunsel);
		 contact.setBackgroundResource(R.drawable.blogunsel);
		  
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				 // Switching to manual entry clears the contact list and hides the send button,
				 // since the typed address is sent straight from the dialog.
				 listView.setAdapter(null);
				 imageButton1.setVisibility(View.GONE);
				 button.setBackgroundResource(R.drawable.blogsel);
				 contact.setBackgroundResource(R.drawable.blogunsel);
				final Dialog dialog = new Dialog(InviteFriends.this);
				 dialog.setContentView(R.layout.twitmail);
				 dialog.setTitle("Please enter your mailid?");
				 dialog.getWindow().setTitleColor(Color.parseColor("#02BE8E"));
				 final EditText text = (EditText)dialog.findViewById(R.id.editTextmail);
				 Button button = (Button)dialog.findViewById(R.id.submit);
				 button.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						 mai=text.getText().toString();
						 if(CheckEmail(mai))
						 {
							 dialog.dismiss();
							 // A one-element val replaces any earlier contact selection, so only
							 // the typed address is sent.
							 val=new String[1];
							 for(int i=0;i<1;i++)
								{
									val[i]=mai;
								}
							 new contactssend().execute();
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
		contact.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				imageButton1.setVisibility(View.GONE);
				button.setBackgroundResource(R.drawable.blogunsel);
				 contact.setBackgroundResource(R.drawable.blogsel);
				listView.setAdapter(null);
				// Clearing both lists keeps names and emails aligned by index and stops repeated
				// taps from adding every row again.
				names.clear();
				emails.clear();
				
				getNameEmailDetails();
				
			}
		});
	}
	
	/**
	 * Static so that code holding no reference to this activity can show the send button; onCreate
	 * must have run first, or imageButton1 is null.
	 */
	public static void sends()
	{
		imageButton1.setVisibility(View.VISIBLE);
	}
	
	
	/**
	 * Queries every contact, then runs a second query for each contact's email rows and appends
	 * name and address to the parallel names and emails lists. A contact with three addresses adds
	 * three entries and repeats its name. The returned list is the names field itself.
	 */
	public ArrayList<String> getNameEmailDetails(){
	    ContentResolver cr = getContentResolver(); 
	    Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
	             null, null, null, null); 
	    if (cur.getCount() > 0) { 
	         while (cur.moveToNext()) {           
	             String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));           
	             Cursor cur1 = cr.query(
	                     ContactsContract.CommonDataKinds.Email.CONTENT_URI, 
	                     null, 
	                     ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", 
	                     new String[]{id}, null);
	             while (cur1.moveToNext()) {
	                 //to get the contact names
	                 String name=cur1.getString(cur1.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
	                 Log.e("Name :", name); 
	                 String email = cur1.getString(cur1. getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
	                 Log.e("Email", email);
	                 // Rows without an address are skipped, so an entry is added to both lists or
	                 // to neither and the indexes stay matched.
	                 if(email!=null){
	                 names.add(name);
	                 emails.add(email);
	                 }
	             }
	             cur1.close();
	         }        
	    }
	    cur.close();
	    System.out.println("name"+names);
	    System.out.println("email"+emails);
	    // An empty emails list means no contact had an address, so the list keeps the null adapter
	    // set by the click handler and only a toast is shown.
	    if(emails.size()!=0)
	    {
	    listView.setVisibility(View.VISIBLE);
	    InviteContactsAdapter adapter = new InviteContactsAdapter(getApplicationContext(), null,names,emails);
	    listView.setAdapter(adapter);
	    }
	    else
	    {
	    	 Toast.makeText(getApplicationContext(), "Sorry,your contact have no email id", Toast.LENGTH_LONG).show();

	    }
	    return names;
	}
	/**
	 * Back always goes to Homepage; finish() removes this activity first so it is not left on the
	 * stack.
	 */
	public void onBackPressed() {
		finish();
        Intent intent = new Intent(InviteFriends.this,
                Homepage.class);
        startActivity(intent);

    }

	String mai;
	/**
	 * Accepts letters, digits, dots, underscores and hyphens before the @, then a domain with at
	 * least one dotted suffix, and the whole string must match.
	 */
	private static final Pattern EMAIL_PATTERN = Pattern.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+");
	private boolean CheckEmail(String email) {
		return EMAIL_PATTERN.matcher(email).matches();
	}
	
	/**
	 * Runs one invite request off the UI thread; the progress dialog cannot be cancelled, so it
	 * blocks a second send until onPostExecute dismisses it.
	 */
	private class contactssend extends AsyncTask<String, Void, String>
	{
		
		  @Override
		    protected void onPreExecute() {
		     
			  myProgressDialog=new ProgressDialog(InviteFriends.this);
				myProgressDialog.setMessage("Loading...");
				myProgressDialog.setCancelable(false);
				myProgressDialog.show();
		            super.onPreExecute();
		        }
		  @Override
		    protected String doInBackground(String... s) {
		        // parserResp is static, so it is reset first to keep a result from an earlier run
		        // out of this one.
		        parserResp = "";
		        try {
		        	if (NetworkInformation
							.isNetworkAvailable(getApplicationContext())) {
						neterror = false; 
						// The login user id is read at send time, so it reflects the latest login
						// or logout.
						AppUtils appUtils=new AppUtils(getApplicationContext());
						String user= appUtils.getLoginuserid();
		        response=Web_Service.Invite(user,val);
		        // A null or empty reply leaves parserResp as "", which onPostExecute handles as a
		        // failure.
		        if (response != null && response.length() > 0) {
					parserResp = Parser.invite(response);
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
		    	// Only "1" counts as success: the text from Parser.getinvitestat is shown and
		    	// Homepage opens. Every other result, including "0", an empty reply and no
		    	// network, shows the same connectivity toast.
		    	if(parserResp.equals("1"))
		    	{
		    		
		    		String moss=	Parser.getinvitestat();
		    		Toast.makeText(getApplicationContext(),moss,Toast.LENGTH_LONG).show();
		    	finish();

		        Intent intent = new Intent(InviteFriends.this,
		                Homepage.class);
		        startActivity(intent);
		    }else if(parserResp.equals("0"))
    		{
    			Toast.makeText(getApplicationContext(),"No Internet Connectivity",Toast.LENGTH_LONG).show();
    		}else if (parserResp
			.equals("null")||parserResp.equals("")) {
				Toast.makeText(getApplicationContext(),"No Internet Connectivity",Toast.LENGTH_LONG).show();
			}else if (neterror) {

				Toast.makeText(getApplicationContext(),"No Internet Connectivity",Toast.LENGTH_LONG).show();

			}else
			{
				Toast.makeText(getApplicationContext(),"No Internet Connectivity",Toast.LENGTH_LONG).show();
			}
		}catch(Exception e)
		{
			// If dismissing the dialog or reading the status throws, the user still gets the
			// connectivity toast.
			Toast.makeText(getApplicationContext(),"No Internet Connectivity",Toast.LENGTH_LONG).show();
		}
		    
		        
		    }
	}
}
