/*
 * Wraps one comment, its writer and its date in one-element arrays, so CommentsAdapter draws
 * exactly one row.
 */
package com.renladex.adapter;

import android.app.Activity;
import android.content.Context;

/**
 * The one comment it is given, with its writer's name and date.
 */
public class MyBlogCommentAdapter extends CommentsAdapter {

	public MyBlogCommentAdapter(Context c1, Activity a1, String name1,
			String comm1, String date1) {
		super(c1, a1, new String[] { comm1 }, new String[] { name1 },
				new String[] { date1 });
	}
}
