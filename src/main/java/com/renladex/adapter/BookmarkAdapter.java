/*
 * Shows one row per bookmark title by passing the same title array to BlogFriendsadapter for both
 * of its arrays.
 */
package com.renladex.adapter;

import android.app.Activity;
import android.content.Context;

/**
 * A row per bookmark title, drawn as BlogFriendsadapter draws a followed user's name.
 */
public class BookmarkAdapter extends BlogFriendsadapter {

	public BookmarkAdapter(Context c1, Activity a1, String titles1[]) {
		super(c1, a1, titles1, titles1);
	}
}
