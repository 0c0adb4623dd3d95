/*
 * Shows one row per entry of the id array, using the myblogmonths layout with the months text set
 * to the name at the same index. The id values only set the row count, and getItem and getItemId
 * both return the position.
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

public class BlogFriendsadapter extends BaseAdapter {
	Context context;
	private  Activity activity;
	String[] id;
	String[] name;
	private static LayoutInflater inflater = null;

	public BlogFriendsadapter(Context c,Activity a, String[] id1, String[] fill) {
		context = c;
		activity=a;
		id=id1;
		name=fill;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		
		// The row count comes from id, but getView reads name at that position, so name must hold
		// at least id.length entries.
		return id.length;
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


		// A recycled row already carries its ViewHolder as its tag, so the findViewById lookups
		// run once per inflated row, not on every bind.
		if (convertView == null) {

			vi = inflater.inflate(R.layout.myblogmonths, parent, false);
			holder = new ViewHolder();

			holder.tite = (TextView) vi.findViewById(R.id.months);
			holder.arrow = (ImageView)vi.findViewById(R.id.imageViewmonay);
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}
		holder.tite.setText(name[position]);
		
		return vi;
	}

}
