/*
 * Checks that a launch with no signed-in user lands on MainActivity1, and that its Sign in and
 * Sign up buttons open Login and Registration.
 */
package com.renladex.vlog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void signedOutStartShowsEntryScreenWhoseButtonsOpenSignInAndSignUp() throws Exception {
		// Must run before launch, so the API and the executor override are in place first.
		Host.server();
		Activity entry = Host.launch();
		assertEquals(MainActivity1.class, entry.getClass());
		Screens.tap(entry, "Sign in");
		assertEquals(Login.class, Host.next().getClass());
		Screens.tap(entry, "Sign up");
		assertEquals(Registration.class, Host.next().getClass());
	}
}
