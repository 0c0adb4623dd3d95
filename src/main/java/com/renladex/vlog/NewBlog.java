/*
 * Form for posting a new video blog: the user enters a title, description and category, records a
 * video, then uploads everything as one multipart request. The form survives the trip to
 * Camcorder_recorder through static fields on Model. Before leaving, the text is copied into
 * Model.tit, des and cat, and onCreate puts it back along with Model.path and the thumbnail
 * Model.tum. The Category task loads parallel arrays of category names and ids for the picker, and
 * the chosen id is kept in Model.catid. Save checks each field, then UploadFileToServer posts the
 * file and fields to Config.FILE_UPLOAD_URL, reports progress and reads the JSON reply. While stat
 * is "1" an upload is running and the back button does nothing.
 */
package com.renladex.vlog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.renladex.netconnect.Config;
import com.renladex.netconnect.NetworkInformation;
import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;
import com.renladex.utilities.AppUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class NewBlog extends Activity {
	Button button1, button2, play;
	VideoView videoView;
	EditText editText1, editText2, editText3;
	LinearLayout layouts, first;
	RelativeLayout second;
	TextView textView, actiontext, sta, prgs;
	ImageView imageView;
	ProgressDialog myProgressDialog;
	private ProgressBar progressBar;
	/**
	 * Byte size of the whole multipart body. It stays 0 until it is set just before the request is
	 * sent, and the progress callback divides by it.
	 */
	long totalsize = 0;
	static String response;
	/**
	 * Status string from Parser.Cato, reset to "" at the start of each category fetch.
	 */
	static String parserResp = "";
	/**
	 * Parallel arrays from Parser, where index i of one matches index i of the other. Both stay
	 * null until the Category task succeeds.
	 */
	String[] categories, categoriesid;
	String cat1, catid, describe, title, categor, encodepassword;
	private Boolean neterror = false;
	AppUtils appUtils;
	/**
	 * "1" while an upload is in progress. It goes back to "" when the reply cannot be read as
	 * JSON.
	 */
	String stat = "";
	ImageButton actionimage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.newblog);
		appUtils = new AppUtils(getApplicationContext());
		getActionBar().setCustomView(R.layout.actionbarhomepage);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		layouts = (LinearLayout) findViewById(R.id.linlay2);
		actiontext = (TextView) findViewById(R.id.textViewactionbar);
		actionimage = (ImageButton) findViewById(R.id.imageViewdrpdwn);

		actiontext.setText("Add New");

		actionimage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final AlertDialog.Builder builder = new AlertDialog.Builder(
						NewBlog.this);
				TextView sure = new TextView(NewBlog.this);
				sure.setText(" Are you sure you want to signout?");
				sure.setGravity(Gravity.CENTER);
				sure.setTextSize(23);
				builder.setView(sure);
				builder.setCancelable(true);
				builder.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								// Signing out stores "" as the login user id, closes this screen
								// and opens MainActivity1.
								appUtils.setLoginuserid("");
								finish();
								Intent intent = new Intent(NewBlog.this,
										MainActivity1.class);
								startActivity(intent);
							}
						});
				builder.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});

				final AlertDialog dialog = builder.show();
				// BUTTON1 and BUTTON2 are the positive and negative buttons. A dialog's buttons
				// exist only after it is shown, so builder.show() must run first.
				Button pbutton = dialog.getButton(DialogInterface.BUTTON1);
				pbutton.setTextSize(23);
				Button nbutton = dialog.getButton(DialogInterface.BUTTON2);
				nbutton.setTextSize(23);
			}
		});
		textView = (TextView) findViewById(R.id.date);
		editText1 = (EditText) findViewById(R.id.title);
		editText2 = (EditText) findViewById(R.id.description);
		videoView = (VideoView) findViewById(R.id.videoView);
		button1 = (Button) findViewById(R.id.record);
		button2 = (Button) findViewById(R.id.save);
		editText3 = (EditText) findViewById(R.id.category);
		progressBar = (ProgressBar) findViewById(R.id.progres);
		sta = (TextView) findViewById(R.id.status);
		prgs = (TextView) findViewById(R.id.prgos);
		first = (LinearLayout) findViewById(R.id.dew);
		second = (RelativeLayout) findViewById(R.id.second);
		
		editText3.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View arg0) {
				// Returning false leaves the long click unconsumed, so the EditText's default
				// long-press handling still runs after the text is cleared.
				editText3.getText().clear();
				return false;
			}
		});

		

		imageView = (ImageView) findViewById(R.id.categ);
		play = (Button) findViewById(R.id.play);
		// The category list loads in the background, so the picker has no items until it finishes.
		new Category().execute();
		// The drawable is built before the null check, but it is used only when Model.tum is
		// non-null. Otherwise the videobg resource is the background.
		BitmapDrawable thumbdrawable = new BitmapDrawable(Model.tum);
		if (Model.tum != null) {
			videoView.setBackgroundDrawable(thumbdrawable);
		} else {
			Bitmap bm = BitmapFactory.decodeResource(getResources(),
					R.drawable.videobg);
			BitmapDrawable dr = new BitmapDrawable(bm);
			videoView.setBackgroundDrawable(dr);
		}
		// The Model string fields are compared with equals, so they must be non-null here. A
		// non-empty Model.path means a recording exists, so the play button is shown.
		if (!Model.path.equals("")) {
			play.setVisibility(View.VISIBLE);
		}
		if (!Model.tit.equals("")) {
			editText1.setText(Model.tit);
		}
		if (!Model.des.equals("")) {
			editText2.setText(Model.des);
		}
		if (!Model.cat.equals("")) {
			editText3.setText(Model.cat);
		}
		play.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (Model.path.equals("")) {
					Toast.makeText(getApplicationContext(),
							"You haven't recorded a video ", Toast.LENGTH_LONG)
							.show();
				} else {
					Intent in = new Intent(NewBlog.this,
							VideoViewActivity.class);
					startActivity(in);
				}
			}
		});
		// Day and month are padded to two digits and joined to the four-digit year with dashes, so
		// day 5 of month 3 shows as 05-03 followed by the year.
		SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
		Calendar cal = Calendar.getInstance();
		String Currentdate = df.format(cal.getTime());
		textView.setText(Currentdate);
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder categoryPicker = new AlertDialog.Builder(NewBlog.this);
				categoryPicker.setTitle("Select a Category");
				// The tapped position indexes both arrays, so categories and categoriesid must
				// have the same length.
				categoryPicker.setItems(categories,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int position) {
								editText3.setText(categories[position]);
								cat1 = categoriesid[position];
								Model.catid = cat1;
								dialog.dismiss();
							}
						});
				AlertDialog categoryDialog = categoryPicker.create();
				categoryDialog.show();

			}
		});

		button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						NewBlog.this);
				alertDialogBuilder.setTitle("Choose Your Camera");
				alertDialogBuilder
						.setCancelable(false)
						.setPositiveButton("Front Camera",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int id) {
										// Model.cam records the chosen camera for
										// Camcorder_recorder. The Back Camera handler below does
										// the same with "Back Camera".
										Model.cam = "Front Camera";
										dialog.dismiss();
										// This screen ends here. The form text is copied into
										// Model before the camera starts, and onCreate puts it
										// back into the fields when the screen is opened again.
										finish();
										Intent camvideo = new Intent(
												NewBlog.this,
												Camcorder_recorder.class);
										title = editText1.getText().toString();
										describe = editText2.getText()
												.toString();
										categor = editText3.getText()
												.toString();
										Model.tit = title;
										Model.des = describe;
										Model.cat = categor;
										startActivity(camvideo);

									}
								})
						.setNegativeButton("Back Camera",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int id) {
										Model.cam = "Back Camera";
										dialog.dismiss();
										finish();
										Intent camvideo = new Intent(
												NewBlog.this,
												Camcorder_recorder.class);
										title = editText1.getText().toString();
										describe = editText2.getText()
												.toString();
										categor = editText3.getText()
												.toString();
										Model.tit = title;
										Model.des = describe;
										Model.cat = categor;
										startActivity(camvideo);

									}
								});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			}
		});

		button2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				title = editText1.getText().toString();
				describe = editText2.getText().toString();
				categor = editText3.getText().toString();
				// The checks run in order and only the first empty field is reported. A blank
				// title with a blank description shows only the title message.
				if (!title.equals("")) {
					if (!describe.equals("")) {
						if (!categor.equals("")) {
							// The check is on the category text, but the upload sends the id held
							// in Model.catid.
							if (!Model.path.equals("")) {
								new UploadFileToServer().execute();
							} else {
								Toast.makeText(getApplicationContext(),
										"Please take a video",
										Toast.LENGTH_LONG).show();
							}
						} else {
							Toast.makeText(getApplicationContext(),
									"Please select your category",
									Toast.LENGTH_LONG).show();
						}
					} else {
						Toast.makeText(getApplicationContext(),
								"Please enter your description",
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"Please enter your title ", Toast.LENGTH_LONG)
							.show();
				}
			}
		});
	}

	public void onBackPressed() {
		// While stat is "1" the back press is ignored. Otherwise this screen closes and Homepage
		// opens.
		if (!stat.equals("1")) {
			finish();
			Intent intent = new Intent(NewBlog.this, Homepage.class);
			startActivity(intent);
		}
	}

	private class Category extends AsyncTask<String, Void, String> {
		@Override
		protected void onPreExecute() {
			myProgressDialog = new ProgressDialog(getApplicationContext());
			myProgressDialog.setMessage("Loading...");
			myProgressDialog.setCancelable(false);
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... s) {
			parserResp = "";
			try {
				boolean res = NetworkInformation
						.isNetworkAvailable(getApplicationContext());
				if (res) {
					neterror = false;
					response = Web_Service.Cat();
					if (response != null && response.length() > 0) {
						parserResp = Parser.Cato(response);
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
					categories = Parser.getCats();
					categoriesid = Parser.getCatid();
				} else if (parserResp.equals("0")) {
					Toast.makeText(getApplicationContext(),
							"No Internet Connectivity", Toast.LENGTH_LONG)
							.show();
				} else if (parserResp.equals("null") || parserResp.equals("")) {
					Toast.makeText(getApplicationContext(),
							"No Internet Connectivity", Toast.LENGTH_LONG)
							.show();
				} else {
					if (neterror) {
						Toast.makeText(getApplicationContext(),
								"No Internet Connectivity",
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(getApplicationContext(),
								"No Internet Connectivity",
								Toast.LENGTH_LONG).show();
					}
				}
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),
						"No Internet Connectivity", Toast.LENGTH_LONG)
						.show();
			}
		}
	}

	private class UploadFileToServer extends AsyncTask<Void, Integer, String> {
		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before doInBackground, so the back button is blocked before
			// any bytes are sent.
			stat = "1";
			layouts.setVisibility(View.GONE);
			actiontext.setText("Uploading...");
			first.setVisibility(View.INVISIBLE);
			second.setVisibility(View.VISIBLE);
			progressBar.setProgress(0);
			super.onPreExecute();
		}

		/**
		 * Called on the UI thread for each publishProgress, with a whole-number percentage.
		 */
		protected void onProgressUpdate(Integer... progress) {
			progressBar.setProgress(progress[0]);
			sta.setText(String.valueOf(progress[0]) + "%");
		}

		@Override
		protected String doInBackground(Void... params) {
			return UploadToServer();
		}

		@SuppressWarnings("deprecation")
		public String UploadToServer() {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(Config.FILE_UPLOAD_URL);
			try {
				AndroidMultiPartEntity entity = new AndroidMultiPartEntity(
						new AndroidMultiPartEntity.ProgressListener() {
							@Override
							public void transferred(long num) {
								// The float cast avoids integer division, which would give 0 until
								// the end. For example, 2,500,000 of 10,000,000 bytes gives 0.25 ×
								// 100 = 25.
								publishProgress((int) ((num / (float) totalsize) * 100));
							}
						});
				File sourceFile = new File(Model.path);
				AppUtils aUtils = new AppUtils(getApplicationContext());
				// Each addPart adds one named form field. The video goes under "uploaded_file",
				// and "method" always carries the fixed value "createblog".
				entity.addPart("uploaded_file", new FileBody(sourceFile));
				entity.addPart("userid", new StringBody(
						aUtils.getLoginuserid()));
				entity.addPart("categoryid", new StringBody(Model.catid));
				entity.addPart("thumb", new StringBody(Model.thumb));
				entity.addPart("description", new StringBody(describe));
				entity.addPart("title", new StringBody(title));
				entity.addPart("method", new StringBody("createblog"));
				// Read after the last part is added and before execute, so percentages are
				// measured against the full body size.
				totalsize = entity.getContentLength();
				httppost.setEntity(entity);
				HttpResponse response = httpclient.execute(httppost);
				String responseString = EntityUtils.toString(response
						.getEntity());
				return responseString;
			} catch (ClientProtocolException e) {
				return e.toString();
			} catch (IOException e) {
				return e.toString();
			}
		}

		@Override
		protected void onPostExecute(String result) {
			JSONObject jObject;
			try {
				jObject = new JSONObject(result);
				// Only status "1" counts as success. Any other value, including a missing status
				// that optString reads as "", shows the reply's "error" text, and both branches
				// then return to Homepage.
				if (jObject.optString("status").equals("1")) {
					prgs.setText("Uploading Completed");
					jObject.optString("message");
					Toast.makeText(getApplicationContext(),
							"Successfully Uploaded", Toast.LENGTH_LONG).show();
					finish();
					Intent intent = new Intent(NewBlog.this, Homepage.class);
					startActivity(intent);
				} else {
					String loginstatus2 = jObject.optString("error");
					Toast.makeText(getApplicationContext(),
								loginstatus2, Toast.LENGTH_LONG).show();
					finish();
					Intent intent = new Intent(NewBlog.this, Homepage.class);
					startActivity(intent);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				// No reply from the server: the form comes back, so the upload can be tried again.
				stat = "";
				layouts.setVisibility(View.VISIBLE);
				actiontext.setText("Add New");
				first.setVisibility(View.VISIBLE);
				second.setVisibility(View.GONE);
				Toast.makeText(getApplicationContext(),
						"No Internet Connectivity", Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}
}
