package com.renladex.vlog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The entry screen for a signed-out user.
 */
public class MainActivity1 extends Activity {

	Button signin, signup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getActionBar().hide();
		signin = (Button) findViewById(R.id.signin);
		signup = (Button) findViewById(R.id.signup);
		signin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity1.this, Login.class));
			}
		});
		signup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity1.this, Registration.class));
			}
		});
	}
}
