package com.renladex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renladex.vlog.R;

public class CommentsAdapter extends BaseAdapter {
	Context context;
	String comm[];
	String name[];
	String date[];
	private static LayoutInflater inflater = null;

	public CommentsAdapter(Context c1, Activity a1, String comm1[],
			String name1[], String date1[]) {
		this.context = c1;
		comm = comm1;
		name = name1;
		date = date1;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return comm.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return (long) position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.notificationadapter, parent, false);
		}
		((TextView) vi.findViewById(R.id.notmess)).setText(comm[position]);
		((TextView) vi.findViewById(R.id.notdate)).setText(name[position] + "  " + date[position]);
		return vi;
	}
}
