/*
 * Builds one line per comment from the writer's name and the date, joined by two spaces, and hands
 * the comments and those lines to NotificationAdapter.
 */
package com.renladex.adapter;

import android.app.Activity;
import android.content.Context;

/**
 * A row per comment, with its writer's name and date, drawn as NotificationAdapter draws a
 * message and its date.
 */
public class CommentsAdapter extends NotificationAdapter {

	public CommentsAdapter(Context c1, Activity a1, String comm1[],
			String name1[], String date1[]) {
		super(c1, a1, comm1, writers(comm1.length, name1, date1));
	}

	/**
	 * Sizes the result by rows, so name and date each need at least rows entries, or indexing
	 * throws; with rows at 0 the result is empty.
	 */
	private static String[] writers(int rows, String name[], String date[]) {
		String lines[] = new String[rows];
		for (int i = 0; i < rows; i++) {
			lines[i] = name[i] + "  " + date[i];
		}
		return lines;
	}
}
