/*
 * Opens the system share chooser with a fixed subject and text, then finishes at once, so it never
 * shows a screen of its own.
 */
package com.renladex.vlog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Shares the app through Android's share chooser.
 */
public class Social_sharing extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, "Yipp!");
		share.putExtra(Intent.EXTRA_TEXT, "Record and share your video blogs with Yipp!");
		startActivity(Intent.createChooser(share, "Share via"));
		finish();
	}
}
