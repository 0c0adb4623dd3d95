/*
 * Shows one myblogmonths row per string in dates, with the date text in the months field. getItem
 * and getItemId both return the position.
 */
package com.renladex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renladex.vlog.R;

public class MyBlogFullAdapter extends BaseAdapter {
	Context context;
	private  Activity activity;
	/**
	 * The inflater is static, so every instance shares it, and each new adapter replaces it with
	 * one from its own context.
	 */
	private static LayoutInflater inflater = null;
   private String[] dates;

	public MyBlogFullAdapter(Context c, String[] da) {
		context = c;
		dates=da;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		// Rows map one-to-one to the dates array, index for index, so the length is the only bound
		// getView relies on.
		return dates.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public static class ViewHolder {
		public LinearLayout newspecial;

		public TextView newname;
		public ImageView newimage;
		
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		final ViewHolder holder; 

		if (convertView == null) {
			/****** Inflate myblogmonths.xml file for each row *******/
			vi = inflater.inflate(R.layout.myblogmonths, parent, false);
			/****** View Holder Object to contain myblogmonths.xml file elements ******/
			holder = new ViewHolder();

			/************ Get Reference to items of myblogmonths.xml **********/

			holder.newname = (TextView) vi.findViewById(R.id.months);
			holder.newimage = (ImageView) vi.findViewById(R.id.imageViewmonay);
			holder.newspecial = (LinearLayout) vi.findViewById(R.id.focu);
			
			vi.setTag(holder);
		} else {
			// A recycled row reuses the ViewHolder stored as its tag, which skips the three view
			// lookups.
			holder = (ViewHolder) vi.getTag();
		}
		
		// Each bind overwrites the text left on a recycled row with the date for the current
		// position.
		holder.newname.setText(dates[position]);

		holder.newspecial.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) 
			{
			}
		});
		return vi;
	}

}
