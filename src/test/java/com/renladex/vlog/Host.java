/*
 * Plays the platform's part for the Robolectric tests. server starts one Python API process per
 * JVM, records its base URL in vlog.server and makes AsyncTasks run inline. launch resets Model
 * and opens the launcher activity, and next opens the activity the app last asked to start. tap,
 * find and texts look only at visible views. Each step idles the main looper, so posted work and
 * task results are delivered before the caller asserts.
 */
package com.renladex.vlog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The host's part, as Android would do it: starts the stand-in API once and points vlog.server
 * at it, launches the app from its launcher intent and opens each screen the app starts.
 */
public class Host {

	static String server() throws Exception {
		// The property is also the started flag, so later calls only reapply the executor
		// override.
		if (System.getProperty("vlog.server") == null) {
			int port;
			// Binds port 0 to get a free port, then closes it so the Python process can bind that
			// port.
			try (ServerSocket socket = new ServerSocket(0)) {
				port = socket.getLocalPort();
			}
			Process api = new ProcessBuilder("python3", System.getProperty("stub.server", "stubs/vlog_api.py"),
					String.valueOf(port)).redirectErrorStream(true).start();
			// Waits until the process prints its first line before anything uses the port.
			new BufferedReader(new InputStreamReader(api.getInputStream())).readLine();
			// The shutdown hook ends the process when the JVM exits.
			Runtime.getRuntime().addShutdownHook(new Thread(api::destroy));
			System.setProperty("vlog.server", "http://127.0.0.1:" + port + "/~vlog/api/index.php?");
			// twitter4j's own settings: its OAuth steps go to the stand-in too
			for (String step : new String[] { "requestToken", "authorization", "accessToken" }) {
				// Worked example: requestToken becomes request_token and accessToken becomes
				// access_token. authorization has no capital letter, so the regex leaves it alone
				// and the replace makes it authorize.
				System.setProperty("twitter4j.oauth." + step + "URL", "http://127.0.0.1:" + port + "/oauth/"
						+ step.replaceAll("([A-Z])", "_$1").toLowerCase().replace("authorization", "authorize"));
			}
		}
		// each screen's task runs as it is started, and its result is delivered on the next idle
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		return System.getProperty("vlog.server");
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the launcher activity and lets the splash's timer run. */
	static Activity launch() {
		// a new process: the app's static state starts over
		for (java.lang.reflect.Field field : Model.class.getFields()) {
			// Only public String fields are reset, and to empty rather than null; fields of other
			// types keep their values.
			if (field.getType() == String.class) {
				try {
					field.set(null, "");
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		// the device's part: the installed package is signed
		shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).signatures =
				new Signature[] { new Signature("308201a2") };
		// Taken from the package manager, so the test starts whichever activity the manifest marks
		// as the launcher.
		Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		open(intent);
		// Three seconds of main-looper time let delayed posts, such as a splash timer, fire before
		// next collects the activity they started.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		return next();
	}

	/** The screen opened last, as the host drives it: paused, stopped or destroyed when left. */
	static ActivityController<? extends Activity> last;

	static Activity open(Intent intent) {
		try {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			// setup takes the activity through create, start and resume with this intent. last is
			// replaced, so only the newest screen is kept for driving.
			last = Robolectric.buildActivity(screen, intent).setup();
			Activity activity = last.get();
			idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The screen the app started last, opened; null when it started none. */
	static Activity next() {
		// Idles first, so pending clicks and task results have already started their activities.
		idle();
		Intent intent = null;
		// Drains every started intent and keeps only the last; earlier ones are dropped.
		for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null;) {
			intent = i;
		}
		// An intent with no component, such as an implicit chooser, is not opened and gives null,
		// and it stays out of the queue.
		return intent == null || intent.getComponent() == null ? null : open(intent);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the view that shows this text where a finger would: on it, or the row around it. */
	static void tap(View root, String text) {
		View view = find(root, text);
		if (view == null) {
			throw new AssertionError("no \"" + text + "\" in " + texts(root));
		}
		// Climbs to the nearest ancestor with a click listener, so tapping a label inside a
		// clickable row taps the row. If no ancestor has one, the topmost view is clicked.
		while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		click(view);
	}

	static void click(View view) {
		view.performClick();
		idle();
	}

	/** The visible texts on a view tree, in order. */
	static List<String> texts(View view) {
		List<String> found = new ArrayList<String>();
		// Hidden subtrees are skipped whole; only TextViews with non-empty text are listed, in
		// depth-first order.
		if (view.getVisibility() != View.VISIBLE) {
			return found;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			found.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				found.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return found;
	}

	/** The visible view that shows this text. */
	static View find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		// Matches the whole text exactly, and the first match in depth-first order wins.
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static View root(Activity activity) {
		// The decor view covers the whole window, including the action bar and the content.
		return activity.getWindow().getDecorView();
	}
}
