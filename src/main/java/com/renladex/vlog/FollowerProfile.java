/*
 * Shows another user's profile details in form fields, filled from extras set by FollowersList and
 * FollowingList when a full-profile entry is tapped. onCreate sets up a custom action bar whose
 * button asks for sign-out confirmation, binds the views, then copies the extras into the fields.
 * No network call is made here; the data shown is only what the caller put in the intent.
 */
package com.renladex.vlog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renladex.utilities.AppUtils;

public class FollowerProfile extends Activity{

	ProgressDialog myProgressDialog;
	private Boolean neterror = false;
	static String parserResp = "";
	static String response;
	
	ImageView imageView;
	EditText editText1,editText2,editText3,editText4,editText5,editText6,editText7,editText8,editText9;
	Button button;
	RadioButton button1,button2;
	RadioGroup group;
	/**
	 * Copies of the intent extras, held for the life of the screen.
	 */
	String name,mail,dober,addresson,citin,countros,description,genderon,gens;
	String encodepassword;
	//Action Bar
	ImageButton actionimage;
	TextView actiontext;
	AppUtils appUtils;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.followerprofile);
		appUtils = new AppUtils(getApplicationContext());
getActionBar().setCustomView(R.layout.actionbarhomepage);
        
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        
        actiontext = (TextView)findViewById(R.id.textViewactionbar);
        actionimage = (ImageButton)findViewById(R.id.imageViewdrpdwn);
        actiontext.setText("Profile");
        // Sign-out confirmation: OK clears the stored login id, finishes this screen and opens
        // MainActivity1; Cancel only closes the dialog.
        actionimage.setOnClickListener(new OnClickListener() {
			
				@Override
				public void onClick(View v) {
					 AlertDialog.Builder builder = new AlertDialog.Builder(FollowerProfile.this);
						TextView sure=new TextView(FollowerProfile.this);
						sure.setText(" Are you sure you want to signout?");
						sure.setGravity(Gravity.CENTER);
						sure.setTextSize(23);
						builder.setView(sure);
					    builder.setCancelable(true);
					    builder.setPositiveButton("OK",
					            new DialogInterface.OnClickListener() {
					                public void onClick(final DialogInterface dialog, final int id) {
					        					appUtils.setLoginuserid("");
					        					finish();
					        					Intent intent = new Intent(FollowerProfile.this, MainActivity1.class);
					        					startActivity(intent);
					                }
			        			});
			        			builder.setNegativeButton("Cancel",
			        					new DialogInterface.OnClickListener() {
			        						public void onClick(final DialogInterface dialog, final int id)
			        						{
			        							dialog.cancel();
			        						}
						                });
						    final AlertDialog dialog=builder.show();
						    // getButton is called after show(), since the dialog's buttons exist
						    // only once it has been created.
						    Button btn=dialog.getButton(AlertDialog.BUTTON_POSITIVE);
						    btn.setTextSize(23);
						    Button btn1=dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
						    btn1.setTextSize(23);
				}
			});
		//initializing the views
		editText1=(EditText)findViewById(R.id.regname);
		editText2=(EditText)findViewById(R.id.regmail);
		editText5=(EditText)findViewById(R.id.regdob);
		editText6=(EditText)findViewById(R.id.regaddress);
		editText7=(EditText)findViewById(R.id.regdes);
		editText8=(EditText)findViewById(R.id.regcity);
		editText9=(EditText)findViewById(R.id.regcountry);
		button=(Button)findViewById(R.id.regsign);
		group=(RadioGroup)findViewById(R.id.radioGroup1);
		button1=(RadioButton) findViewById(R.id.radioButtonmale);
		button2=(RadioButton) findViewById(R.id.radioButtonfemale);
		//Getting the values from the Intent
		Intent in=getIntent();
		name=in.getStringExtra("name");
		mail=in.getStringExtra("email");
		dober=in.getStringExtra("dob");
		addresson=in.getStringExtra("address");
		citin=in.getStringExtra("city");
		countros=in.getStringExtra("country");
		description=in.getStringExtra("des");
		genderon=in.getStringExtra("gender");
		// setText with null shows an empty field, so absent extras leave those fields blank.
		editText1.setText(name);
		editText2.setText(mail);
		editText5.setText(dober);
		editText6.setText(addresson);
		editText7.setText(description);
		editText8.setText(citin);
		editText9.setText(countros);
	}	
}
