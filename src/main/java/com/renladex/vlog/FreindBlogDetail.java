/*
 * Shows one blog entry of a followed user from values handed in through the launching intent, and
 * offers playing its video and opening its comments. onCreate copies every extra into static
 * fields, fills the views, loads the thumbnail with Picasso and publishes the video URL in
 * Model.path before the play button can be pressed. The two buttons start VideoViewActivity and
 * Comments, and only the Comments intent carries an extra, the blog id.
 */
package com.renladex.vlog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class FreindBlogDetail extends Activity {
	ImageButton buttons;
	Button butto;
	Button button;
	ImageView videoView;
	TextView tit;
	TextView dat, describe,cont;
	/**
	 * These fields are static, so they outlive this activity and are overwritten by each onCreate;
	 * the comments button reads blogid at click time, which is the value stored by the most recent
	 * onCreate.
	 */
	static String blogid;
	static String title;
	static String description;
	static String date;
	static String videourl;
	static String thumpnail;
	static String viewcounts;
	static String comment;
	static String name;
	static String commdate;


@Override
protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.friendsblogdetail);
        // Model.moda is "1" while this screen is open and is reset to "" only in onBackPressed.
        // Other ways of leaving keep the "1" until Homepage's My Vlogs tile clears it.
        Model.moda="1";
        tit= (TextView) findViewById(R.id.title);
        dat= (TextView) findViewById(R.id.date);
        describe= (TextView) findViewById(R.id.description);
        cont= (TextView) findViewById(R.id.viewcount);
        buttons=(ImageButton) findViewById(R.id.imageButton);
        butto=(Button) findViewById(R.id.commms);
        videoView=(ImageView) findViewById(R.id.videoView);
        Intent intent=getIntent();
        blogid=intent.getStringExtra("blogid");
        title=intent.getStringExtra("title");
        description=intent.getStringExtra("description");
        date=intent.getStringExtra("date");
        videourl=intent.getStringExtra("videourl");
        thumpnail=intent.getStringExtra("thumpnail");
        viewcounts=intent.getStringExtra("viewcounts");
        comment=intent.getStringExtra("comment");
        name=intent.getStringExtra("name");
        commdate=intent.getStringExtra("commdate");
        Picasso.with(this).load(thumpnail).into(videoView);

        dat.setText(date);

        tit.setText(title);

        describe.setText(description);
		// The view count extra can arrive as the literal text "null", which is shown as 0; any
		// other value is shown exactly as given.
		if(viewcounts.equals("null")){
			
	        cont.setText("0");
		}else{
			
	        cont.setText(viewcounts);
		}
        
        // The play button's intent carries no extras, so the video URL is handed on only through
        // this shared Model field.
        Model.path=videourl;
        buttons.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(FreindBlogDetail.this,VideoViewActivity.class);
				startActivity(intent);
				
			}
		});
        
        butto.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent=new Intent(FreindBlogDetail.this,Comments.class);
				intent.putExtra("blogid", blogid);
				startActivity(intent);
				
			}
		});
        
    }

@Override
public void onBackPressed() {

	Model.moda="";
	finish();
	
}

}
