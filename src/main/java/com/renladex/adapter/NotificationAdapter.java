/*
 * Shows two parallel string arrays, messages and their dates, as rows of a list. getCount sizes
 * the list from the message array, and getView inflates a row or reuses one, then fills its two
 * text views from the same index.
 */
package com.renladex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renladex.vlog.R;

public class NotificationAdapter extends BaseAdapter {
	Context context;
	String mess[];
	String dats[];
	private static LayoutInflater inflater = null;
	private Activity activity;

	public NotificationAdapter(Context c1, Activity a1, String mess1[],
			String dats1[]) {
		this.context = c1;
		this.activity = a1;
		mess = mess1;
		dats = dats1;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Only the message array sets the row count, so the date array must be at least as long or
		// getView fails at that index.
		return mess.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View vi;

		final ViewHolder holder;
		vi = convertView;
		// A reused row carries its ViewHolder as a tag, so the findViewById lookups run only when
		// a row is first inflated.
		if (convertView == null) {
			vi = inflater.inflate(R.layout.notificationadapter, parent, false);
			holder = new ViewHolder();
			holder.mess = (TextView) vi.findViewById(R.id.notmess);
			holder.dats = (TextView) vi.findViewById(R.id.notdate);

			vi.setTag(holder);

		} else

			holder = (ViewHolder) vi.getTag();

		holder.mess.setText(mess[position]);
		holder.dats.setText(dats[position]);
		return vi;
	}

	public static class ViewHolder {
		public TextView dats;
		public TextView mess;

	}
}
