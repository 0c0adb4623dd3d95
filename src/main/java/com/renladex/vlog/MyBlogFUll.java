/*
 * Lists the blog entries in the static Model.myblog array through MyBlogFullAdapter.
 */
package com.renladex.vlog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.renladex.adapter.MyBlogFullAdapter;

import java.util.Arrays;

public class MyBlogFUll extends Activity {


	ListView listView;
	MyBlogFullAdapter adapters;
	String[] myb;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myblo);
		listView=(ListView)findViewById(R.id.blo);
		 myb=Model.myblog;
		 // Prints the array to standard output before it is handed to the adapter.
		 System.out.println(Arrays.asList(myb));
		 adapters=new MyBlogFullAdapter(getApplicationContext(),myb);
		listView.setAdapter(adapters);
	}



	}
