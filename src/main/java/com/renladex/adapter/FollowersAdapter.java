/*
 * Lists follower names just as BookmarkAdapter lists titles, adding nothing of its own.
 */
package com.renladex.adapter;

import android.app.Activity;
import android.content.Context;

/**
 * A row per follower's name.
 */
public class FollowersAdapter extends BookmarkAdapter {

	public FollowersAdapter(Context c1, Activity a1, String names1[]) {
		super(c1, a1, names1);
	}
}
