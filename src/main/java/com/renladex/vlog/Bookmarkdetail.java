/*
 * Shows one bookmarked post from the extras Bookmark puts in its intent: thumbnail, date, title,
 * description and view count, with the title also shown in the action bar. It offers the same
 * sign-out dialog as the list screen. A play button opens VideoViewActivity, with the video URL
 * passed through the static Model.path, and a comments button passes the blog id on.
 */
package com.renladex.vlog;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.renladex.utilities.AppUtils;
import com.squareup.picasso.Picasso;

public class Bookmarkdetail extends Activity {
	
	TextView dates;
	TextView tit;
	TextView description;
	String image;
	String date;
	String title;
	String blog;
	String categoryid;
	String category;
	String descript;
	String video;
	ImageView videoView;
	String count;
	TextView cou;
	Button button;
	AppUtils appUtils;
	TextView actiontext;
	 ImageButton actionimage;
	ImageButton imageButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.friendsblogdetail);
		dates=(TextView)findViewById(R.id.date);
		tit=(TextView)findViewById(R.id.title);
		description=(TextView)findViewById(R.id.description);
		cou=(TextView)findViewById(R.id.viewcount);
		videoView=(ImageView)findViewById(R.id.videoView);
		imageButton=(ImageButton)findViewById(R.id.imageButton);
		button=(Button)findViewById(R.id.commms);
		
		
		Intent intent=getIntent();
		 // These keys must match the ones Bookmark uses with putExtra; a mismatched key yields
		 // null.
		 blog=intent.getStringExtra("blogids");
		title=intent.getStringExtra("titles");
		categoryid=intent.getStringExtra("categoryids");
		category=intent.getStringExtra("categorys");
		descript=intent.getStringExtra("descript");
		date=intent.getStringExtra("dates");
		video=intent.getStringExtra("videourls");
		image=intent.getStringExtra("thumbnails");
		count=intent.getStringExtra("viewcou");
		
		appUtils=new AppUtils(getApplicationContext());
		
		getActionBar().setCustomView(R.layout.actionbarhomepage);
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayOptions( ActionBar.DISPLAY_SHOW_CUSTOM );
         actiontext=(TextView)findViewById(R.id.textViewactionbar);
		 actionimage=(ImageButton)findViewById(R.id.imageViewdrpdwn);
		actiontext.setText(title);
		actionimage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				AlertDialog.Builder builder=new AlertDialog.Builder(Bookmarkdetail.this);
				TextView sure=new TextView(Bookmarkdetail.this);
				sure.setText(" Are you sure you want to signout?");
				sure.setGravity(Gravity.CENTER);
				sure.setTextSize(23);
		builder.setView(sure);
		builder.setCancelable(true);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
		{
		     @Override
		     
		public void onClick (DialogInterface dialog, int which) {
			 appUtils.setLoginuserid("");
			 	finish();
		    	 Intent intent=new Intent(Bookmarkdetail.this,MainActivity1.class);
		    	 startActivity(intent);
		    }
		});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{  
		   public void onClick(DialogInterface dialog, int which) 
		   {
		dialog.cancel();
		    }
		});
		AlertDialog dialog = builder.show();
		// This local button shadows the comments button field, which is wired further down.
		Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		button.setTextSize(23);
		Button buttonn = dialog.getButton(DialogInterface.BUTTON_NEGATIVE); 
		buttonn.setTextSize(23);
			}
	 });
		// Picasso fetches the thumbnail URL asynchronously and fills the view when the image
		// arrives.
		Picasso.with(Bookmarkdetail.this).load(image).into(videoView);
		dates.setText(date);
		tit.setText(title);
		description.setText(descript);
		// A view count of the literal text "null" is shown as 0; for example "null" becomes "0",
		// while "12" is shown as is.
		if(count.equals("null")){
			cou.setText("0");
		}else{
		cou.setText(count);
		}
		// VideoViewActivity gets its source from this static field rather than from an extra, so
		// the field must be set before the play button is tapped.
		Model.path=video;
		imageButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(Bookmarkdetail.this,VideoViewActivity.class);
				startActivity(intent);
			}
		});button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(Bookmarkdetail.this,Comments.class);
				// The id is passed under the singular key blogid, not the plural key this screen
				// received.
				intent.putExtra("blogid", blog);
			
				startActivity(intent);
			}
		});
	}
	@Override
	public void onBackPressed() {
		// Clears the shared Model.canse before closing; back only finishes, which returns to the
		// screen below.
		Model.canse="";
		finish();
	}

}
