/*
 * Shows the signed-in user's vlogs, either grouped by year or filtered by a chosen category, and
 * offers sign-out from the action bar. On create, the Category task fetches category names and ids
 * in the background. When it parses successfully it stores them and chains Bloglist, which fetches
 * the user's year list and fills the ListView through MyBlogYearAdapter. The date button reruns
 * Bloglist. The category button shows a picker over the stored names, and the picked id drives
 * blogcategory, which fills the same list. All three tasks share myProgressDialog, response,
 * parserResp and neterror, so each run overwrites what the previous one left there.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renladex.adapter.MyBlogYearAdapter;
import com.renladex.netconnect.NetworkInformation;
import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;
import com.renladex.utilities.AppUtils;

public class MyBlog extends Activity{
    Button date,categ;
    /**
     * Static raw reply from the last web-service call. Every task overwrites it, so it reflects
     * only the most recent call.
     */
    static String response ; 
    /**
     * Set true only when a task finds no network at the start of doInBackground, and reset to
     * false when a network is present.
     */
    private Boolean neterror = false;
    ProgressDialog myProgressDialog;
    /**
     * Parser status string: "1" means data is ready and "0" means nothing was found. Each run
     * clears it and replaces it only when a non-empty response arrives, so an offline or failed
     * run leaves it empty.
     */
    static String parserResp = "";
    ListView listView;
    /**
     * Static; replaced from Parser.getyear() each time a year or category fetch returns "1", then
     * handed to a fresh MyBlogYearAdapter.
     */
    static String year[];
    static String month[];
   TextView  actiontext;
   ImageButton  actionimage;
    MyBlogYearAdapter adapter;
    String encodepassword;
    /**
     * stte and stteid are parallel arrays: the picker shows stte[i] and sends stteid[i]. cats
     * holds the last picked id, which blogcategory reads when it runs.
     */
    String stte[],stteid[],cats;
AppUtils appUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mybloglist);
        Model.sas = "";
        appUtils = new AppUtils(getApplicationContext());
        getActionBar().setCustomView(R.layout.actionbarhomepage);
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actiontext= (TextView) findViewById(R.id.textViewactionbar);
        actionimage = (ImageButton) findViewById(R.id.imageViewdrpdwn);
        actiontext.setText("My Vlogs");
       
        // Builds a sign-out confirmation each time the action-bar image is tapped. The dialog can
        // be dismissed by back or by tapping outside it, and Cancel does the same.
        actionimage.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					 final AlertDialog.Builder builder = new AlertDialog.Builder(MyBlog.this);
				    
					final TextView sure = new TextView(MyBlog.this);
					sure.setText(" Are you sure you want to signout?");
					sure.setGravity(Gravity.CENTER);
					sure.setTextSize(23);
					builder.setView(sure);
					builder.setCancelable(true);
				
				    	builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

				    	public void onClick(DialogInterface dialog, int which) {
				    		
				    		// Storing an empty login id is what signs the user out, and it happens
				    		// before this activity closes and MainActivity1 opens.
				    		appUtils.setLoginuserid("");
				    		finish();
				    		Intent intent = new Intent(MyBlog.this,MainActivity1.class);
							startActivity(intent);
				    		
				    }
				});

				 builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

				  public void onClick(DialogInterface dialog, int which) {
				   dialog.cancel();

				  }
				 });
				 AlertDialog dialog = builder.show();
				 // AlertDialog creates its buttons only during show(), so their text sizes can be
				 // set only after show returns.
				 dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(23);
				 dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(23);
		
				}
			});
        
        date = (Button) findViewById(R.id.date);
        date.setBackgroundResource(R.drawable.blogsel);
        categ = (Button) findViewById(R.id.category);
        categ.setBackgroundResource(R.drawable.blogunsel);
        listView = (ListView) findViewById(R.id.mybloglist);
        Model.status = "0";
    	// The year list is not requested here directly. Category chains Bloglist on success, so
    	// categories load first and a failed category fetch leaves the list empty.
    	new Category().execute();
   
        date.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
		         date.setBackgroundResource(R.drawable.blogsel);
			     categ.setBackgroundResource(R.drawable.blogunsel);
				 new Bloglist().execute(); 
				 // Model.catus is cleared in the date view and set to the picked id in the
				 // category view, so it only carries an id while a category filter is active.
				 Model.catus="";
			}
		});
        categ.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				date.setBackgroundResource(R.drawable.blogunsel);
			     categ.setBackgroundResource(R.drawable.blogsel);
			     // Clears the year rows before the picker opens, so the list stays empty until a
			     // category's results arrive.
			     listView.setAdapter(null);
				AlertDialog.Builder categoryPicker = new AlertDialog.Builder(
						MyBlog.this);
				categoryPicker.setTitle("Select a Category");
				// The picker relies on stte and stteid having been filled by a successful Category
				// run. The tapped index selects the matching id.
				categoryPicker.setItems(stte, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						cats = stteid[item];
						Model.catus = stteid[item];
						dialog.dismiss();
						// blogcategory reads the cats field rather than a task argument, so cats
						// must be assigned before execute is called.
						new blogcategory().execute();
						}
				});
				AlertDialog categoryDialog = categoryPicker.create();
				categoryDialog.show();
			
			}
		});
    }
    @Override
    public void onBackPressed() {
    	// Back closes this screen and explicitly opens Homepage instead of returning to whatever
    	// activity was below.
    	finish();
    	Intent in = new Intent(MyBlog.this, Homepage.class);
    	startActivity(in);
    }
   
	/**
	 * Fetches the signed-in user's vlog years and shows them. It is started after categories load
	 * and again on each tap of the date button.
	 */
	private class Bloglist extends AsyncTask< String , Void, String > {
    	@Override
    	protected void onPreExecute() {
    		myProgressDialog = new ProgressDialog(MyBlog.this);
    		myProgressDialog.setMessage("Loading...");
    		myProgressDialog.setCancelable(false);
    		myProgressDialog.show();
    		super.onPreExecute ();
    	}

    	@Override
    	protected String doInBackground(String... s) {			 
    		// Cleared first so a value left by an earlier task cannot be mistaken for this run's
    		// result.
    		parserResp = "";
    		try {
    			if(NetworkInformation.isNetworkAvailable
    					(getApplicationContext())){

    				neterror = false;
    				AppUtils appUtils = new AppUtils(getApplicationContext());
    				// The login id is read fresh on each run, so the request uses whoever is
    				// signed in at that moment.
    				String user = appUtils.getLoginuserid();
    				response = Web_Service.MyBlogYear(user);
    				if (response!=null && response.length()>0) {
    					parserResp = Parser.MyBlogs(response);
    				} 
    			}else{
    				neterror = true;
    			}
    		} catch (Exception e) {
    			// A failed call or parse is only printed. parserResp then stays empty, so
    			// onPostExecute reports a connectivity problem.
    			e.printStackTrace();
    		}
    		return parserResp;
    	}

    	@Override
    	protected void onPostExecute(String result) {
    		try {
    			myProgressDialog.dismiss();
    			// Reads the static parserResp, which holds the same value as result. For example,
    			// "1" fills the list, "0" shows the no-vlogs toast, and "" or any other value
    			// shows the connectivity toast.
    			if (parserResp.equals("1")) {
    				
    			 	  year = Parser.getyear();
    			 		// Detaches the old adapter before attaching a new one built on the freshly
    			 		// parsed years.
    			 		listView.setAdapter(null);

    			 		adapter = new MyBlogYearAdapter(getApplicationContext() ,null , year);
    			 		listView.setAdapter(adapter);
    			} else if (parserResp.equals("0")) {
    				Toast.makeText(getApplicationContext(), "Sorry,no Vlogs found!", Toast.LENGTH_LONG).show();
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
 
	
	 /**
	  * Loads the category list once per screen creation, then hands off to Bloglist.
	  */
	 private class Category extends AsyncTask< String , Void, String > {
	    	@Override
	    	protected void onPreExecute() {
	    		myProgressDialog = new ProgressDialog(MyBlog.this);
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
	    			if (parserResp.equals("1")) {
	    				
	    			 	  // The names and ids come from two separate Parser getters. Both are read
	    			 	  // right after the same successful parse so their indexes stay aligned.
	    			 	  stte = Parser.getCats();
	    			 	 stteid = Parser.getCatid();
	    			 	 // Runs the year fetch only after categories are stored. Bloglist's task
	    			 	 // replaces myProgressDialog after this task has already dismissed its
	    			 	 // own.
	    			 	 new Bloglist().execute();
	    			 	   }else if (parserResp.equals("0")) {
	    				// A "0" from the category parse shows the connectivity toast, not the
	    				// no-vlogs message.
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
	
	 /**
	  * Fetches the user's vlogs within the category id in cats. The reply is parsed with the same
	  * MyBlogs parser as the year list, so results are read through getyear.
	  */
	 private class blogcategory extends AsyncTask< String , Void, String > {
	    	@Override
	    	protected void onPreExecute() {
	    		myProgressDialog = new ProgressDialog(MyBlog.this);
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
	    				response = Web_Service.Catas(user,cats);
	    				if (response!=null && response.length()>0) {
	    					// Parser.MyBlogs sets "1" or "0" exactly as in Bloglist, so the same
	    					// adapter can display category results.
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
	    			if (parserResp.equals("1")) {
	    				
	    			 	  year = Parser.getyear();
	    			 	  System.out.println("hai"+year);
	    			 		listView.setAdapter(null);
	    			 		adapter = new MyBlogYearAdapter(getApplicationContext() ,null , year);
	    			 		listView.setAdapter(adapter);
	    			} else if (parserResp.equals("0")) {
	    				Toast.makeText(getApplicationContext(), "Sorry,no Vlogs found!", Toast.LENGTH_LONG).show();
	    			} else if (parserResp.equals("null") || parserResp.equals("")) {
	    				if(neterror)
	    					Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
	    				else 
	    					Toast.makeText(getApplicationContext(), "No Internet Connectivity", Toast.LENGTH_LONG).show();
	    			} else{
	    				// Unlike Bloglist, unexpected parser values and exceptions here show the
	    				// no-vlogs toast rather than the connectivity one.
	    				Toast.makeText(getApplicationContext(), "Sorry,no Vlogs found!", Toast.LENGTH_LONG).show();
	    			}
	    		}catch(Exception e) {
	    			Toast.makeText(getApplicationContext(), "Sorry,no Vlogs found!", Toast.LENGTH_LONG).show();
	    		}
	    	}
	    }
}
