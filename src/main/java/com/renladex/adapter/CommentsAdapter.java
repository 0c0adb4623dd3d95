package com.renladex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renladex.vlog.R;

/**
 * A row per comment, with its writer's name and date.
 */
public class CommentsAdapter extends BookmarkAdapter {
	String name[];
	String date[];

	public CommentsAdapter(Context c1, Activity a1, String comm1[],
			String name1[], String date1[]) {
		super(c1, a1, comm1);
		name = name1;
		date = date1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.notificationadapter, parent, false);
		}
		((TextView) vi.findViewById(R.id.notmess)).setText(titles[position]);
		((TextView) vi.findViewById(R.id.notdate)).setText(name[position] + "  " + date[position]);
		return vi;
	}
}
