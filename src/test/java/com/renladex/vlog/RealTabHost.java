/*
 * Lets tab screens in tests host real child activities. TabActivity and TabSpec run their Android
 * code unchanged, while LocalActivityManager's startActivity and getCurrentActivity are replaced.
 * Children builds each requested screen with Robolectric, keeps the newest one in current and
 * hands its window back to the tab host. getCurrentActivity therefore returns null until a tab has
 * started a screen, and after that always the latest one.
 */
package com.renladex.vlog;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's part: Robolectric stands its own tab list and a detached TabHost in for Android's
 * tabs, whose TabWidget then has no tabs; these empty shadows let Android's own TabHost, TabSpec
 * and TabActivity run, as on a device.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

	@Implements(TabActivity.class)
	public static class Tabs extends ShadowActivityGroup {
	}

	@Implements(LocalActivityManager.class)
	public static class Children {
		Activity current;

		@Implementation
		protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
			// The intent must name a component, because its class is loaded by name and must be an
			// Activity; otherwise forName or asSubclass throws.
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			current = Robolectric.buildActivity(screen, intent).create().start().postCreate(null).resume().get();
			return current.getWindow();
		}

		@Implementation
		protected Activity getCurrentActivity() {
			return current;
		}
	}
}
