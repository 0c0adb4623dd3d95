/*
 * Collects the sign-up form, checks it, and registers the user on the server. The sign-up button's
 * handler copies every field into instance strings, runs the checks in a fixed order, and on the
 * first failure shows that field's message; once all pass it starts Register. Register
 * Base64-encodes the password in the background, calls the web service and parses the status; on
 * "1" it stores the new user id and mode and opens Homepage. The date of birth comes only from the
 * date picker, which writes into the read-only-looking date field.
 */
package com.renladex.vlog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.renladex.netconnect.NetworkInformation;
import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;
import com.renladex.utilities.AppUtils;

import net.iharder.Base64;

import java.util.Calendar;
import java.util.regex.Pattern;

public class Registration extends Activity {
EditText editText1,editText2,editText3,editText4,editText5,editText6,editText7,editText8,editText9;
ImageView imageView;
Button button;
RadioGroup group;
Calendar c;
RadioButton button1;
ProgressDialog myProgressDialog;
/**
 * Filled by the click handler on the UI thread and read by Register.doInBackground, so they must
 * be set before the task starts.
 */
String name,mail,pass,conpass,dob,address,description,city,country,gender,encodepassword;
static String response;
static String parserResp = "";
android.util.Base64    base64;
private int year;
private int month;
private int day;
private int yeara;
private int montha;
private int daya;
private Boolean neterror = false;
/**
 * Requires a local part of letters, digits, dots, underscores or hyphens, an "@", then at least
 * one label followed by one or more dot-prefixed labels, so a domain with no dot fails.
 */
private static final Pattern EMAIL_PATTERN = Pattern
        .compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+");
AppUtils utils;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.registration);
	getActionBar().hide();
	try {
		// Keeps the soft keyboard hidden when the form opens; any failure here is ignored and the
		// screen continues.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);	
			     
		} catch(Exception e) {
		
			 
		}
	editText1=(EditText)findViewById(R.id.regname);
	editText2=(EditText)findViewById(R.id.regmail);
	editText3=(EditText)findViewById(R.id.regpass);
	editText4=(EditText)findViewById(R.id.regconpass);
	editText5=(EditText)findViewById(R.id.regdob);
	editText6=(EditText)findViewById(R.id.regaddress);
	editText7=(EditText)findViewById(R.id.regdes);
	editText8=(EditText)findViewById(R.id.regcity);
	editText9=(EditText)findViewById(R.id.regcountry);
	imageView=(ImageView)findViewById(R.id.imageViewdob);
	button=(Button)findViewById(R.id.regsign);
	group=(RadioGroup)findViewById(R.id.radioGroup1);
	c = Calendar.getInstance();
	// Seeds the picker with today's date; onDateSet later overwrites these so the picker reopens
	// on the last chosen date.
	year  = c.get(Calendar.YEAR);
	  month = c.get(Calendar.MONTH);
	  day = c.get(Calendar.DAY_OF_MONTH);
	  yeara  = c.get(Calendar.YEAR);
	  montha = c.get(Calendar.MONTH);
	  daya = c.get(Calendar.DAY_OF_MONTH);
	
	button.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			country=editText9.getText().toString();
			// An empty country is caught before any other field is read, with a general message
			// instead of the country-specific one below.
			if(country.equals(""))
			{
				Toast.makeText(getApplicationContext(), "Please enter all the details", Toast.LENGTH_LONG).show();
				
			}
			else
			{
				 name=editText1.getText().toString();
				 mail=editText2.getText().toString();
				  pass=editText3.getText().toString();
				  conpass=editText4.getText().toString();
				  dob=editText5.getText().toString();
				  address=editText6.getText().toString();
				  description=editText7.getText().toString();
				  city=editText8.getText().toString();
				  country=editText9.getText().toString();
			 int selectedId = group.getCheckedRadioButtonId();
			 button1=(RadioButton) findViewById(selectedId);
			 // With no radio button checked the label defaults to "Male", so the server gets "1";
			 // "Female" maps to "2", and any other label is sent unchanged.
			 gender="Male";
			if(button1!=null)
			{
				gender=button1.getText().toString();
			}
			if(gender.equals("Male"))
			{
				gender="1";
			}
			else if(gender.equals("Female"))
			{
				gender="2";
			}
			
				// Checks run in order name, email, password, confirmation, match, date of birth,
				// address, city, country, description, gender, and only the first failure is
				// reported.
				if(!name.equals(""))
				{
					if(CheckEmail(mail))
					{
						if(!pass.equals(""))
						{
							if(!conpass.equals(""))
							{
								// Compared as exact strings, so a difference in case or whitespace
								// counts as a mismatch.
								if(pass.equals(conpass))
								{
									if(!dob.equals(""))
									{
									if(!address.equals(""))
									{
										if(!city.equals(""))
										{
											if(!country.equals(""))
											{
										if(!description.equals(""))
										{
										if(!gender.equals(""))
										{
											// Reached only when every field passes; the task reads
											// the instance strings set above.
											new Register().execute();	
										}
										else
										{Toast.makeText(getApplicationContext(), "Please select the gender", Toast.LENGTH_LONG).show();
										}}
										else
										{
											Toast.makeText(getApplicationContext(), "Please describe yourself", Toast.LENGTH_LONG).show();

										}
										
										}
										else
										{
											Toast.makeText(getApplicationContext(), "Please enter your country", Toast.LENGTH_LONG).show();

										}
									}
									else
									{
										Toast.makeText(getApplicationContext(), "Please enter your city", Toast.LENGTH_LONG).show();

									}
									}
									else
									{
										Toast.makeText(getApplicationContext(), "Please enter your address", Toast.LENGTH_LONG).show();

									}
								}else
								{
									Toast.makeText(getApplicationContext(), "Please select the date of birth", Toast.LENGTH_LONG).show();

								}
								}else
								{
									Toast.makeText(getApplicationContext(), "Pasword mismatch", Toast.LENGTH_LONG).show();

								}
							}else
							{
								Toast.makeText(getApplicationContext(), "Please enter the password again", Toast.LENGTH_LONG).show();
							}
						} else
						{
							Toast.makeText(getApplicationContext(), "Please enter the password", Toast.LENGTH_LONG).show();
						}
						}
					else
					{
						Toast.makeText(getApplicationContext(), "Please enter your mailid", Toast.LENGTH_LONG).show();

					}
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Please enter your name", Toast.LENGTH_LONG).show();
				}
			
			
			
			
			}
		}
	});

 imageView.setOnClickListener(new OnClickListener() {
	@Override
	public void onClick(View arg0) {
		// Opens on the stored year, month and day, which are today until a date has been picked.
		DatePickerDialog picker = new DatePickerDialog(Registration.this, pickerListener,year, month,day);
		picker.show();
	}
});

}
private OnDateSetListener pickerListener = new OnDateSetListener() {
	@Override
	public void onDateSet(DatePicker view, int selectedYear,
			int selectedMonth, int selectedDay) {
		// Stored so the next picker opens on this date instead of today.
		year  = selectedYear;
		month = selectedMonth;
		day = selectedDay;

		// Show selected date 
		editText5.setText(new StringBuilder().append(day)
				.append("-").append(month + 1).append("-").append(year)
				.append(" "));

	}
};

private class Register extends AsyncTask<String, Void, String>
{
	
    @Override
    protected void onPreExecute() {
    
    	  myProgressDialog = new ProgressDialog(Registration.this);
          myProgressDialog.setMessage("Loading...");
          myProgressDialog.setCancelable(false);
    	myProgressDialog.show();
        super.onPreExecute();
    	
    }
    
    @Override
    protected String doInBackground(String... params) {
        // Cleared first so a thrown exception or an empty reply leaves "", which onPostExecute
        // reports as no connectivity.
        parserResp = "";
        
        try
        {
        	if(NetworkInformation.isNetworkAvailable(getApplicationContext()))
        	{
        		neterror=false;
        		// The password's UTF-8 bytes are Base64-encoded and the encoded form is sent
        		// instead of the typed text.
        		byte[] data = pass.getBytes("UTF-8");
				encodepassword = Base64.encodeBytes(data);
				response=Web_Service.register(name, mail,encodepassword,address,city,country, dob, gender, description);
        		if ((response!=null) && (response.length() > 0)) 
	  		          {
        			// Parser.registration returns the status and keeps the new id that getRegId
        			// returns later.
        			parserResp =Parser.registration(response);  
	  		          }
        	}
        	else
        	{
        		neterror=true;
        	}
        	
        }
        catch (Exception ex)
        {
        	ex.printStackTrace();
        }
        return parserResp;
    }
    
  @SuppressLint("DefaultLocale")
  @Override
    protected void onPostExecute(String r)
    {
    	 try
    	 {
    	 myProgressDialog.dismiss();
    	if (parserResp.equals("1"))
    	{
    		// Read only after a "1" status, when the parser holds the id from this reply.
    		String user_id = Parser.getRegId();
    		utils=new AppUtils(getApplicationContext());
    		// A non-empty stored id makes Splash_Page open Homepage directly on the next launch.
    		utils.setLoginuserid(user_id);
    		utils.setmode("1");
			System.out.println("userid"+utils.getLoginuserid());
    		Toast.makeText(getApplicationContext(), "successful registration", Toast.LENGTH_LONG).show();
  		    // Finishing before starting Homepage removes the form from the back stack.
  		    finish();
				Intent intent = new Intent(Registration.this, Homepage.class);
				startActivity(intent);
    	}
    	else if (parserResp.equals("0"))
    	{
    		Toast.makeText(getApplicationContext(), "Registration Failed....Try Again", Toast.LENGTH_LONG).show();

    	}
    	else if(parserResp.equals("null") || parserResp.equals(""))
    	{
    		Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();

    	}
    	 else
    	 {
    		 if (neterror) 
        	 {
    		    		Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
    	 			 
        	 }
        	 else
        	 {
        		 Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
        	 }
    	 }
    	 }catch (Exception e) {
    		 // Any exception after the reply, including one from storing the id, shows the
    		 // connectivity message.
    		 Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();

    		}
    }
}
private boolean CheckEmail(String email) {

    // matches() needs the whole string to fit the pattern, so leading or trailing spaces make the
    // check fail.
    return EMAIL_PATTERN.matcher(email).matches();
}  
}
