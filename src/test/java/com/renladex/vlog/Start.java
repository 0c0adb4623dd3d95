/*
 * main runs this class's single test through JUnitCore, prints each failure's trace and exits with
 * 0 on success and 1 otherwise. The test keeps one current screen, and each click taps a text on
 * it. When Host.next() gives no new screen, the old one is kept and printed again.
 */
package com.renladex.vlog;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app in Robolectric from its launcher intent, lets the splash's timer run
 * and prints the screen that shows and its texts; -Dclicks="Sign in" clicks those texts in turn
 * and prints each screen reached. Run with: mvn -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	public static void main(String[] args) {
		Result result = new JUnitCore().run(Start.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		Host.server();
		Activity screen = Host.launch();
		show(screen);
		// Example: clicks "Sign in, Sign up" splits into "Sign in" and " Sign up", which are
		// trimmed before use. An unset property gives one empty entry, which is skipped.
		for (String text : System.getProperty("clicks", "").split(",")) {
			if (!text.trim().isEmpty()) {
				System.out.println("== click \"" + text.trim() + "\"");
				Host.tap(Host.root(screen), text.trim());
				Activity next = Host.next();
				screen = next == null ? screen : next;
				show(screen);
			}
		}
	}

	static void show(Activity screen) {
		System.out.println("== screen: " + screen.getClass().getSimpleName());
		for (String text : Host.texts(Host.root(screen))) {
			System.out.println("   " + text);
		}
	}
}
