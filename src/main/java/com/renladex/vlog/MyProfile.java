/*
 * Loads the signed-in user's profile from a web service into an edit form, lets the user change
 * it, and sends the edited values back. onCreate reads the stored login id into user and starts
 * logins. Its background step fetches and parses the profile, and its UI step copies the first
 * entry of each parsed array into the fields. The save button checks the fields in a fixed order
 * and only then starts Register, which reads the values the click handler left in the activity's
 * fields. Both tasks share the static response and parserResp, the neterror flag and one progress
 * dialog field, and each branches on parserResp rather than on the result it is passed.
 */
package com.renladex.vlog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.renladex.netconnect.NetworkInformation;
import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;
import com.renladex.utilities.AppUtils;

import net.iharder.Base64;

import java.util.Calendar;
import java.util.regex.Pattern;

public class MyProfile extends Activity {

	/**
	 * Raw reply of the latest web call; it is static, so every instance of this screen shares it.
	 */
	static String response;
	/**
	 * Status text from the parser; the handlers treat "1" as success and "0" as failure, and
	 * anything else falls through to the connectivity message.
	 */
	static String parserResp="";

	/**
	 * Set in the background step to record whether a network was available, then read when the
	 * task finishes.
	 */
	private Boolean neterror=false;

	EditText editText1,editText2,editText3,editText4,editText5,editText6,editText7,editText8,editText9;
	/**
	 * These hold the form values captured by the save click, and Register reads them later on its
	 * background thread.
	 */
	String mail,pass,conpass,dober,addresson,description;
	static String[] address,country,descriptions,city ;
	String citin,gen,name,genderon,gens,encodepassword,countros;

	Button button;
ImageButton actionimage;

TextView actiontext;

	android.util.Base64 base64;
	private int year;
	private int month;
	private int day, initialYear, initialMonth, initialDay;
	AppUtils appUtils;
	/**
	 * Filled from Parser getters after a successful profile fetch; only index 0 of each array is
	 * ever read.
	 */
	static String[] emails,password,dob,gender,names;

	/**
	 * The whole string must match: a local part, "@", a label, then at least one dot-separated
	 * label, so text with no dot after the "@" is rejected.
	 */
	private static final Pattern EMAIL_PATTERN = Pattern
			.compile("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+");

	String user;

	ImageView imageView;
	RadioGroup group;
	RadioButton button1, button2;

	Calendar calendar;

	/**
	 * Stores the chosen date so the picker reopens on it, and writes it as day-month-year with the
	 * month plus one because the picker's months start at zero, e.g. 5, 0, 2000 becomes "5-1-2000
	 * " with a trailing space.
	 */
	private DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

		// where the result of picker is set into editText5.
		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			editText5.setText(new StringBuilder().append(day).append("-")
					.append(month + 1).append("-").append(year).append(" "));

		}

	};
	ProgressDialog myProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile);
		// This field is the one the sign-out handler uses; the local declared further down shadows
		// it only for reading the login id.
		appUtils=new AppUtils(getApplicationContext());
        getActionBar().setCustomView(R.layout.actionbarhomepage);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actiontext=(TextView)findViewById(R.id.textViewactionbar);
		actionimage=(ImageButton)findViewById(R.id.imageViewdrpdwn);
			actiontext.setText("My Profile");
		// Asks for confirmation; OK clears the stored login id, closes this screen and opens
		// MainActivity1.
		actionimage.setOnClickListener(new android.view.View.OnClickListener() {


			@Override
			public void onClick(View v) {

				AlertDialog.Builder dialogs = new AlertDialog.Builder(MyProfile.this);
				TextView title = new TextView(MyProfile.this);
				title.setText( " Are you sure you want to signout?");
				title.setGravity(Gravity.CENTER);
				title.setTextSize(23);
				dialogs.setView(title);
				dialogs.setCancelable(true);
				dialogs.setPositiveButton("OK",  new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						appUtils.setLoginuserid("");
						finish();
						Intent signout=new Intent(MyProfile.this,MainActivity1.class);
						startActivity(signout);
					}
				});
				dialogs.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.cancel();
					}
				});
				// The buttons are looked up after show() because the dialog creates them then;
				// both are enlarged to match the title text.
				AlertDialog dialog = dialogs.show();
				Button theButton1 = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
				theButton1.setTextSize(23);
				Button theButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
				theButton.setTextSize(23);
			}
		});
		editText1 = (EditText) findViewById(R.id.regname);
		editText2 = (EditText) findViewById(R.id.regmail);
		editText3 = (EditText) findViewById(R.id.regpass);
		editText4 = (EditText) findViewById(R.id.regconpass);
		editText5 = (EditText) findViewById(R.id.regdob);
		editText6 = (EditText) findViewById(R.id.regaddress);
		editText7 = (EditText) findViewById(R.id.regdes);
		editText8 = (EditText) findViewById(R.id.regcity);
		editText9 = (EditText) findViewById(R.id.regcountry);
		imageView = (ImageView) findViewById(R.id.imageViewdob);
		button = (Button) findViewById(R.id.regsign);
		group = (RadioGroup) findViewById(R.id.radioGroup1);
		button1 = (RadioButton) findViewById(R.id.radioButtonmale);
		button2 = (RadioButton) findViewById(R.id.radioButtonfemale);
		AppUtils appUtils=new AppUtils(getApplicationContext());
		// user must be set before logins starts, because its background step sends it to the
		// service.
		user=appUtils.getLoginuserid();

		new logins().execute();
		// Until a date is chosen, the picker opens on today's date.
		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		initialYear = calendar.get(Calendar.YEAR);
		initialMonth = calendar.get(Calendar.MONTH);
		initialDay = calendar.get(Calendar.DAY_OF_MONTH);
		imageView.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				DatePickerDialog picker = new DatePickerDialog(MyProfile.this,
						pickerListener, year, month, day);
				picker.show();
			}
		});
		button.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {

				name = editText1.getText().toString();
				mail = editText2.getText().toString();
				pass = editText3.getText().toString();
				conpass = editText4.getText().toString();
				dober = editText5.getText().toString();
				addresson = editText6.getText().toString();
				description = editText7.getText().toString();
				citin = editText8.getText().toString();
				countros = editText9.getText().toString();

				int selectedId = group.getCheckedRadioButtonId();

				button1 = (RadioButton) findViewById(selectedId);
				genderon = button1.getText().toString();
				// Maps the checked label to the code the service uses, the same "1"/"2" codes that
				// logins reads back into gender[0].
				if (genderon.equals("Male")) {

					gens = "1";
				} else if (genderon.equals("Female")) {
					gens = "2";
				}

				// Each check runs only if the previous one passed, in this order: name, email,
				// password, confirmation, match, date, address, city, country, description,
				// gender; the first failure shows its own toast and Register never starts.
				if (!name.equals("")) {

					if (CheckEmail(mail)) {
						if (!pass.equals("")) {
							if (!conpass.equals("")) {
								if (pass.equals(conpass)) {
									if (!dober.equals("")) {

										if (!addresson.equals("")) {
											if (!citin.equals("")) {
												if (!countros.equals("")) {

													if (!description.equals("")) {
														if (!genderon.equals("")) {
															new Register()
																			.execute();
														} else {

															Toast.makeText(
																	getApplicationContext(),
																	"Please select the gender",
																	Toast.LENGTH_LONG)
																	.show();
														}

													} else {

														Toast.makeText(
																getApplicationContext(),
																"Please describe yourself",
																Toast.LENGTH_LONG)
																.show();
													}
												} else {

													Toast.makeText(
															getApplicationContext(),
															"Please enter your country",
															Toast.LENGTH_LONG)
															.show();
												}

											} else {

												Toast.makeText(
														getApplicationContext(),
														"Please enter your city",
														Toast.LENGTH_LONG)
														.show();
											}

										} else {

											Toast.makeText(
													getApplicationContext(),
													"Please enter your address",
													Toast.LENGTH_LONG).show();
										}
									} else {

										Toast.makeText(getApplicationContext(),
												"Please select the date of birth",
												Toast.LENGTH_LONG).show();
									}

								} else {

									Toast.makeText(getApplicationContext(),
											"Pasword mismatch",
											Toast.LENGTH_LONG).show();
								}

							} else {

								Toast.makeText(getApplicationContext(),
										"Please enter the password again",
										Toast.LENGTH_LONG).show();
							}
						} else {

							Toast.makeText(getApplicationContext(),
									"Please enter the password",
									Toast.LENGTH_LONG).show();
						}

					} else {

						Toast.makeText(getApplicationContext(),
								"Please enter your mailid", Toast.LENGTH_LONG)
								.show();
					}

				} else {

					Toast.makeText(getApplicationContext(),
							"Please enter your name", Toast.LENGTH_LONG).show();
				}

			}
		});

		
	}

	/**
	 * Uses matches() so the entire text must fit EMAIL_PATTERN; an empty field fails and gets the
	 * mail prompt.
	 */
	private boolean CheckEmail(String email) {

		return EMAIL_PATTERN.matcher(email).matches();

	}
	/**
	 * Back always replaces this screen with Homepage instead of returning to whatever screen came
	 * before.
	 */
	@Override
	public void onBackPressed() {

		finish();
		Intent homepage = new Intent(MyProfile.this, Homepage.class);
		startActivity(homepage);

	}

	// code for Register

	private class Register extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			// The dialog cannot be dismissed by the user and is closed only in onPostExecute;
			// logins writes the same field.
			myProgressDialog = new ProgressDialog(MyProfile.this);

			myProgressDialog.setMessage("Loading...");
			myProgressDialog.setCancelable(false);
			myProgressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// Reset first, so a run with no network or an empty reply ends in the fallback branch
			// instead of reusing an older status.
			parserResp = "";
			try {
				if (NetworkInformation
						.isNetworkAvailable(getApplicationContext())) {
					neterror = false;
					// The password goes out as Base64 of its UTF-8 bytes (3 bytes become 4
					// characters), the form that logins decodes when filling the fields.
					byte[] data = pass.getBytes("UTF-8");

					encodepassword = Base64.encodeBytes(data);

					// Arguments follow the service's order: user id, name, mail, encoded password,
					// address, city, country, date, gender code, description.
					response = Web_Service.editprof(user,name,mail,encodepassword,addresson,citin,countros,dober,gens,description);
					if (response != null && response.length() > 0) {
						parserResp = Parser.editprofile(response);
						} 
				}else
					neterror = true;
			} catch (Exception e) {
				// A failure here is only printed, so parserResp keeps its reset value and the user
				// sees the connectivity toast.
				e.printStackTrace();
			}

			return parserResp;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				myProgressDialog.dismiss();
				// On "1" the server's message is shown and the screen is replaced by Homepage; "0"
				// shows an update failure, and every other status shows the connectivity text.
				if (parserResp.equals("1")) {
					String mess=Parser.getmessages();
					Toast.makeText(getApplicationContext(), mess, Toast.LENGTH_LONG).show();
					finish();
					Intent homee=new Intent(MyProfile.this,Homepage.class);
					startActivity(homee);
				} 
				else if (parserResp.equals("0")) {
					Toast.makeText(getApplicationContext(),"Profile Updation Failed....Try Again", Toast.LENGTH_LONG).show();
				}else if (!parserResp.equals("null") && !parserResp.equals("")) {
					if (neterror)
						Toast.makeText(getApplicationContext(),"No Internet Connectivity", Toast.LENGTH_LONG).show();
					else
						Toast.makeText(getApplicationContext(),"No Internet Connectivity", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(getApplicationContext(),"No Internet Connectivity", Toast.LENGTH_LONG).show();
				}

			} catch (Exception e) {
				// Any exception while showing the result also ends in the connectivity toast.
				Toast.makeText(getApplicationContext(),"No Internet Connectivity",Toast.LENGTH_LONG).show();
			}
		}
	}
	/**
	 * Fetches the profile for user and fills the form with it.
	 */
	private class logins extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			myProgressDialog = new ProgressDialog(MyProfile.this);

			myProgressDialog.setMessage("Loading...");
			myProgressDialog.setCancelable(false);
			myProgressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// Cleared so that only a fresh parse of a non-empty reply can produce "1".
			parserResp = "";
			try {
				if (NetworkInformation
						.isNetworkAvailable(getApplicationContext())) {
					neterror = false;

					response =Web_Service.Profile(user);
					if (response != null && response.length() > 0) {
					parserResp = Parser.Myprofile(response);
						} 
				}else
					neterror = true;
			} catch (Exception e) {
				e.printStackTrace();
			}

			return parserResp;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				myProgressDialog.dismiss();
				// The getters are read only after a "1" status, and index 0 of each array supplies
				// the field values.
				if (parserResp.equals("1")) {

					names = Parser.getname();
					emails = Parser.getemail();
					password = Parser.getpassword();
					address = Parser.getaddress();
					city= Parser.getcity();
					country = Parser.getcountry();
					dob = Parser.getdob();
					gender = Parser.getgender();
					descriptions = Parser.getdescriptions();
					System.out.println("gen=="+gender[0]);
					editText1.setText(names[0]);
					editText2.setText(emails[0]);

					// The stored password arrives as Base64 text; decoded as UTF-8, it fills both
					// password fields so the match check passes unless one is edited.
					byte[] data = android.util.Base64.decode(password[0],android.util.Base64.DEFAULT);
					String decpass = new String(data, "UTF-8");
					editText3.setText(decpass);
					editText4.setText(decpass);
					editText5.setText(dob[0]);
					editText6.setText(address[0]);
					editText7.setText(descriptions[0]);
					editText8.setText(city[0]);
					editText9.setText(country[0]);
// "1" checks male and "2" checks female; any other code leaves the group as it was.
if (gender[0].equals("1")) 
{
	button1.setChecked(true);
}
else if (gender[0].equals("2"))
{
	button2.setChecked(true);
}
				} else if (parserResp.equals("0")) {
					// A "0" status shows the same connectivity message as the fallback branches.
					Toast.makeText(getApplicationContext(), "No Internet Connectivity",
							Toast.LENGTH_LONG).show();
				} else if (!parserResp.equals("null") && !parserResp.equals("")) {
					if (neterror)
						Toast.makeText(getApplicationContext(),
								"No Internet Connectivity", Toast.LENGTH_LONG)
								.show();
					else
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
}
