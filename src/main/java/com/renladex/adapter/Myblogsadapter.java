/*
 * Takes parallel arrays that describe blog entries and shows one myblogmonths row per blogid
 * entry, with only the title filled in. getItem and getItemId both return the position.
 */
package com.renladex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renladex.vlog.R;

public class Myblogsadapter extends BaseAdapter {
	Context context;
	private  Activity activity;
	String[] blogid;
	String[] title;
	String[] description;
	String[] thumpnail;
	String[] date;
	String[] viewcounts;
	String[] videourl;
	String[][] comment;
	String[][] commdate;
	String[][] name;
	
	private static LayoutInflater inflater = null;

	/**
	 * The arrays are stored as given, not copied, and are read at the same position, so title must
	 * be at least as long as blogid, which sets the row count.
	 */
	public Myblogsadapter(Context c,Activity a, String[] bid,String[] title1, String[] desc, String[] date1,
			String[] vurl, String[] th, String[] vcounts) {
		context = c;
		activity=a;
		blogid=bid;
		title=title1;
		description=desc;
		date=date1;
		videourl=vurl;
		thumpnail=th;
		viewcounts=vcounts;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {

		return blogid.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public static class ViewHolder {
		public TextView tite;
		public ImageView arrow;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		final ViewHolder holder;


		// The holder lookups happen only when a row is first inflated. Recycled rows get their
		// holder back from the tag.
		if (convertView == null) {

			vi = inflater.inflate(R.layout.myblogmonths, parent, false);
			holder = new ViewHolder();

			holder.tite = (TextView) vi.findViewById(R.id.months);
			holder.arrow = (ImageView)vi.findViewById(R.id.imageViewmonay);
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}
		// Each bind overwrites the recycled row's text with the title at this position.
		holder.tite.setText(title[position]);
		
		return vi;
	}

}
