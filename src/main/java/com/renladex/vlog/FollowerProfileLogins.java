/*
 * Shows a follower's name and mail, taken from the starting intent's name and email extras, in the
 * profs layout under the title Profile.
 */
package com.renladex.vlog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

/**
 * The profile of a follower who signed in with a social account: name and mail only.
 */
public class FollowerProfileLogins extends Activity {

	EditText editText1, editText2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profs);
		getActionBar().setTitle("Profile");
		editText1 = (EditText) findViewById(R.id.usernams);
		editText2 = (EditText) findViewById(R.id.mailnams);
		Intent in = getIntent();
		// A missing extra gives null, which the field shows as empty text.
		editText1.setText(in.getStringExtra("name"));
		editText2.setText(in.getStringExtra("email"));
	}
}
