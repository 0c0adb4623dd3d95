package com.renladex.vlog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;
import com.renladex.netconnect.NetworkInformation;
import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;
import com.renladex.utilities.AppUtils;

import java.io.IOException;

import javax.xml.parsers.FactoryConfigurationError;

import org.apache.http.client.ClientProtocolException;

public class Homepage extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_page);	
		layout = (LinearLayout) findViewById(R.id.one);
		layout1 = (LinearLayout) findViewById(R.id.two);
		layout2 = (LinearLayout) findViewById(R.id.three);
		layout3 = (LinearLayout) findViewById(R.id.four);
		layout4 = (LinearLayout) findViewById(R.id.five);
		layout5 = (LinearLayout) findViewById(R.id.six);
		layout6 = (LinearLayout) findViewById(R.id.seven);
		layout7 = (LinearLayout) findViewById(R.id.eight);
		appUtils = new AppUtils(getApplicationContext());
		mode = appUtils.getmodes();
		uesr_id=appUtils.getLoginuserid();
		counts=(TextView) findViewById(R.id.counts);
		
		
		new count().execute();

		getActionBar().setCustomView(R.layout.homepageaction);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
	
		actiontext=(TextView) findViewById(R.id.textViewactionbar);
		actionimage=(ImageButton) findViewById(R.id.imageViewdrpdwn);
		shares=(ImageButton) findViewById(R.id.shares);
		actiontext.setText("Yipp!");
		actiontext.setTextSize(20);
		
		shares.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(Homepage.this,Social_sharing.class);
				startActivity(intent);
			}
		});
		
		
		actionimage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(Homepage.this);
		
    			TextView sure = new TextView(Homepage.this);
    			sure.setText(" Are you sure you want to signout?");
    			sure.setGravity(Gravity.CENTER);
    			sure.setTextSize(23);		
    			builder.setView(sure);
    			builder.setCancelable(true);
    			
    			builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
    				@Override
    				public void onClick(DialogInterface dialog, int which) {
    					appUtils.setLoginuserid("");
    					clearCookie();
    					finish();
    					Intent intent=new Intent(Homepage.this,MainActivity1.class);				    
 					    startActivity(intent);
    				
    				}}
    			  );
    			builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
    					@Override
    					public void onClick(DialogInterface dialog, int id) {
    					dialog.cancel();
    					}
    					});
    			AlertDialog dialog= builder.show();
    			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(23);
    			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(23);
			}
		});
		
		devicetype="1";
		imageView1=(ImageView) findViewById(R.id.newblog);
		imageView2=(ImageView) findViewById(R.id.myblog);
		imageView3=(ImageView) findViewById(R.id.friendsblog);
		imageView4=(ImageView) findViewById(R.id.myprofile);
		imageView5=(ImageView) findViewById(R.id.bookmark);
		imageView6=(ImageView) findViewById(R.id.invitefriends);
		imageView7=(ImageView) findViewById(R.id.Connections);
		imageView8=(ImageView) findViewById(R.id.Notifications);
		
		 device_id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID); 
		 
		 Model.status="";
		 pushnotify();
		layout.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				imageView1.setBackgroundResource(R.drawable.newvlog1);
				TextView textView=(TextView) findViewById(R.id.addnew);
				textView.setTextColor(Color.parseColor("#02BE8E"));
				finish();
				Intent intent=new Intent(Homepage.this,NewBlog.class);
				Model.tit="";
				Model.des="";
				Model.cat="";
								   
							     Model.tum=null;
							     Model.path="";
								    startActivity(intent);
				
			}
		});
		
		layout1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				imageView2.setBackgroundResource(R.drawable.myvlogs1);
				TextView textView=(TextView) findViewById(R.id.Myvlo);
				textView.setTextColor(Color.parseColor("#02BE8E"));
				finish();
				Intent intent=new Intent(Homepage.this,MyBlog.class);
				Model.moda="";
			
				 startActivity(intent);
			}
		});
		
	
		layout2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				imageView3.setBackgroundResource(R.drawable.followingvlogs1);
				TextView textView=(TextView) findViewById(R.id.folowblogs);
				textView.setTextColor(Color.parseColor("#02BE8E"));
				finish();
				Intent intent=new Intent(Homepage.this,FriendBl.class);
				Model.moda="1";
				startActivity(intent);
			}
		});
		layout3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				imageView4.setBackgroundResource(R.drawable.myprofile1);
				TextView textView=(TextView) findViewById(R.id.myprofs);
				textView.setTextColor(Color.parseColor("#02BE8E"));
				
				
				if (mode.equals("1")) {
				finish();
				Intent intent=new Intent(Homepage.this,MyProfile.class);
				 startActivity(intent);
				}else{
					finish();
					Intent intent=new Intent(Homepage.this,myLoginProfile.class);
					 startActivity(intent);
				}
		}
		});
		layout4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				imageView5.setBackgroundResource(R.drawable.bookmarks1);
				TextView textView=(TextView) findViewById(R.id.books);
				textView.setTextColor(Color.parseColor("#02BE8E"));
				finish();
				Intent intent=new Intent(Homepage.this,Bookmark.class);
	            startActivity(intent);	
	
	}
		});
		layout5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				imageView6.setBackgroundResource(R.drawable.followme1);
				TextView textView=(TextView) findViewById(R.id.follos);
				textView.setTextColor(Color.parseColor("#02BE8E"));
				finish();
				Intent intent=new Intent(Homepage.this,InviteFriends.class);
	            startActivity(intent);	
		}
		});


		layout6.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				imageView7.setBackgroundResource(R.drawable.connections1);
				TextView textView=(TextView) findViewById(R.id.conns);
				textView.setTextColor(Color.parseColor("#02BE8E"));
				finish();
				Intent intent=new Intent(Homepage.this,MyConnections.class);
	            startActivity(intent);	
		}
		});
		
		
		layout7.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				imageView8.setBackgroundResource(R.drawable.notifications1);
				TextView textView=(TextView) findViewById(R.id.nots);
				textView.setTextColor(Color.parseColor("#02BE8E"));
				finish();
				Intent intent=new Intent(Homepage.this,Notification.class);
	            startActivity(intent);	
		}
		});
	}
	private void pushnotify() {
		names="testuser";
		 email1="testuser@mail.example";
		try {
			// Make sure the device has the proper dependencies.
			GCMRegistrar.checkDevice(this);
			// Make sure the manifest was properly set.
			GCMRegistrar.checkManifest(this);
		
			} catch (Exception | FactoryConfigurationError e1) {
				// Checks are best effort; registration continues regardless.
	}

		registerReceiver(mHandleMessageReceiver, new IntentFilter(
				CommonUtilities.DISPLAY_MESSAGE_ACTION));
		AppUtils utils = new AppUtils(this);
		regIdsaved = utils.getGCMId();
		System.out.println("regIdsaved=" + regIdsaved);
		regId = GCMRegistrar.getRegistrationId(this);
		System.out.println("regId  getting first===" + regId);
		if (!regId.equals("")) {
			if (!GCMRegistrar.isRegisteredOnServer(this)) {

				// Register on the server off the UI thread; the task is cancelled in onDestroy().
				final Context homepage = this;
				mRegisterTask = new AsyncTask<Void, Void, Void>() {

					@Override
					protected Void doInBackground(Void... params) {

						// Register on our server
						System.out.println("regId in async=============" + regId);
						ServerUtilities.register(homepage, names, email1, regId);
						return null;
					}

					@Override
					protected void onPostExecute(Void result) {
						mRegisterTask = null;
					}

				};
				mRegisterTask.execute(null, null, null);
			}
		} else {
			// Registers the application with GCM.
			GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
		}
		// The device details go to the server off the UI thread, as the registration above does.
		new AsyncTask<Void, Void, Void>() {

			@Override
			protected Void doInBackground(Void... params) {
		try {
			response1 = Web_Service.gcmstore(uesr_id, device_id, devicetype, regId);

		} catch (IllegalStateException e1) {
			e1.printStackTrace();
		} catch (ClientProtocolException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
				return null;
			}

		}.execute();
	}

	@Override
	protected void onDestroy() {
		if (mRegisterTask != null) {
			mRegisterTask.cancel(true);
			
		}

		try {
			unregisterReceiver(mHandleMessageReceiver);
			GCMRegistrar.onDestroy(this);
		} catch (Exception e) {
			Log.e("UnRegister Receiver Error", "> " + e.getMessage());
		}

		super.onDestroy();

	}
	@Override
	public void onBackPressed() {
		Model.tit="";
		Model.des="";
		Model.cat="";
        finish();
	}
	TextView actiontext,counts;
	ImageButton actionimage,shares;
	private void clearCookie() {
         // Clears all cookies.
       CookieSyncManager.createInstance(getApplicationContext()); 
       CookieManager cookieManager = CookieManager.getInstance(); 
       cookieManager.removeAllCookie();
       cookieManager.setAcceptCookie(false);
       
       WebView webview = new WebView(getApplicationContext());
       WebSettings ws  = webview.getSettings(); 
        ws.setSaveFormData(false);
        ws.setSavePassword(false);
    }
	private class count extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			myProgressDialog = new ProgressDialog(Homepage.this
					.getApplicationContext());
			myProgressDialog.setMessage("Loading...");
			myProgressDialog.setCancelable(false);
			super.onPreExecute();
		}

		

		@Override
		protected String doInBackground(String... params) {
			parserResp = "";
			
			try {
				if (NetworkInformation
						.isNetworkAvailable(getApplicationContext())) {
					neterror = false;
					
					
					response = Web_Service.Count(uesr_id);

					if (response != null && response.length() > 0) {

						parserResp = Parser.Count(response);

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
				String unread=Parser.getCounts();
				if (!unread.equals("0")) {
					counts.setVisibility(View.VISIBLE);
					counts.setText(unread);
				}

					

				} else if (parserResp.equals("0") || parserResp.equals("null")
						|| parserResp.equals("")) {
					
				} else if (neterror) {
				}
	    	  } catch (final Exception ee) {
					

					
				}
}
	}
	static String response, parserResp = "";
	public static String email1,names;
	ProgressDialog myProgressDialog;
	private Boolean neterror = false;
	LinearLayout layout, layout1,layout2,layout3,layout4,layout5,layout6,layout7;
	ImageView imageView;
	static ImageView imageView1,imageView2,imageView3,imageView4,imageView5,imageView6,imageView7,imageView8;
	AlertDialogManager alert = new AlertDialogManager();
	String encodepassword, devicetype;
    static String uesr_id;
    static String response1;
    static String device_id;
    String regId, regIdsaved;
	AsyncTask<Void, Void, Void> mRegisterTask;
	static String mode;
	AppUtils appUtils;
	ConnectionDetector cd;
				
	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String newMessage = intent.getExtras().getString(CommonUtilities.EXTRA_MESSAGE);
			System.out.println("newMessage=================" + newMessage);

			// Waking up mobile if it is sleeping
			WakeLocker.acquire(getApplicationContext());

			System.out.println("inside if");

			// Releasing WakeLock
			WakeLocker.release();

			}

	};

}
