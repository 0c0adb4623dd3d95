/*
 * Lists the strings in years, one myblogyears row each, and opens the MyBlogDays screen when a
 * row's focks layout is tapped, passing that row's year as the string extra "year". The activity
 * is started from the context given to the constructor. FLAG_ACTIVITY_NEW_TASK lets startActivity
 * work when that context is not an Activity.
 */
package com.renladex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renladex.vlog.MyBlogDays;
import com.renladex.vlog.R;

public class MyBlogYearAdapter extends BaseAdapter {

	Context context;
	private Activity activity;
	private String[] years;
	private static LayoutInflater inflater = null;
	
	public MyBlogYearAdapter(Context c, Activity a, String [] year) {
		context = c;
		activity = a;
		years=year;
		// The inflater is static and shared by all instances. Each constructor call replaces it.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		System.out.println("len=="+years.length);
		return years.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public static class ViewHolder 
	{ 
		public LinearLayout layout;
		public TextView newname;
		public ImageView newimage;	
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View vi = convertView;

		final ViewHolder holder; 

		if (convertView == null) {
			/****** Inflate myblogyears.xml file for each row *******/
			vi = inflater.inflate(R.layout.myblogyears, parent, false);
			holder = new ViewHolder();

			/************ Get Reference to items of myblogyears.xml **********/
			
			holder.newname = (TextView) vi.findViewById(R.id.years);
			holder.newimage = (ImageView) vi.findViewById(R.id.imageVi);
			holder.layout=(LinearLayout)vi.findViewById(R.id.focks);
			
			vi.setTag(holder);
		} 
		else {
			holder = (ViewHolder) vi.getTag();
		}

		holder.newname.setText(years[position]);
		System.out.println("year=="+years[position]);
		// The listener is replaced on every bind and captures this call's position, so a recycled
		// row opens the year it now shows.
		holder.layout.setOnClickListener(new View.OnClickListener() {
			// open the days of the selected year
			@Override
			public void onClick(View arg0) 
			{
				// The Bundle is empty and adds no extras, so the year string is the only value the
				// intent carries.
				Bundle b=new Bundle();
				Intent n=new Intent(context,MyBlogDays.class);
				n.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				n.putExtras(b);
				n.putExtra("year",years[position]);
				context.startActivity(n);
			}
		});

		return vi;
	}

}
