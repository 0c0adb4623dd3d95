package com.renladex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renladex.vlog.R;

public class BookmarkAdapter extends BaseAdapter {
	Context context;
	String titles[];
	LayoutInflater inflater;

	public BookmarkAdapter(Context c1, Activity a1, String titles1[]) {
		this.context = c1;
		titles = titles1;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.myblogmonths, parent, false);
		}
		((TextView) vi.findViewById(R.id.months)).setText(titles[position]);
		return vi;
	}
}
