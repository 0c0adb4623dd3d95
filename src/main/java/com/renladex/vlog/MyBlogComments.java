/*
 * Displays one comment passed in by the launching Intent. The extras "com", "date" and "nam" are
 * read in onCreate and handed as is to MyBlogCommentAdapter, which backs the screen's only
 * ListView.
 */
package com.renladex.vlog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.renladex.adapter.MyBlogCommentAdapter;

public class MyBlogComments extends Activity{
	String comm;
	String date;
	ListView listView;
	String name;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myblogcomlist);
		listView = (ListView) findViewById(R.id.blogcoms);
		Intent in = getIntent();
		comm = in.getStringExtra("com");
		date = in.getStringExtra("date");
		name = in.getStringExtra("nam");
		MyBlogCommentAdapter adapter = new MyBlogCommentAdapter(getApplicationContext(),null, name, comm,date);
		listView.setAdapter(adapter);
	}
		
	}
