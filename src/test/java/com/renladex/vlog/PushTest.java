/*
 * Drives the app's push registration and message handling through its GCM intent service. deliver
 * plays the push service's role: it builds GCMIntentService around an intent, creates it, has it
 * handle that intent, then calls Host.idle(). The first test takes the registration intent that
 * sign-up started and delivers it. It then checks that the id reached GCMRegistrar, the app's own
 * AppUtils store and the server's device record. The second test checks that a message creates a
 * wake lock and lets it go again.
 */
package com.renladex.vlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.PowerManager;

import com.google.android.gcm.GCMRegistrar;

import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/** The push service's part: hands the intent to the app's GCMIntentService. */
	static void deliver(Intent intent) {
		Robolectric.buildIntentService(GCMIntentService.class, intent).create().handleIntent();
		Host.idle();
	}

	@Test
	public void homepageRegistersTheDeviceWithTheServer() throws Exception {
		Screens.signUp("Gil", Screens.newMail("gil"), "pw");
		Intent registration = shadowOf(Host.app()).getNextStartedService();
		assertNotNull(registration);
		deliver(registration);
		String regId = GCMRegistrar.getRegistrationId(Host.app());
		assertFalse(regId.isEmpty());
		assertEquals(regId, new com.renladex.utilities.AppUtils(Host.app()).getGCMId());
		assertTrue(GCMRegistrar.isRegisteredOnServer(Host.app()));
		String server = Host.server();
		// The device URL keeps everything of Host.server() before the first "/~vlog" and adds
		// "/devices/" and the user id. The server string must contain "/~vlog": otherwise indexOf
		// gives -1 and substring throws.
		URL device = new URL(server.substring(0, server.indexOf("/~vlog")) + "/devices/" + Screens.userId());
		// "\\A" matches only at the start of input, so the scanner's single token is the whole
		// response body.
		JSONObject record = new JSONObject(new Scanner(device.openStream()).useDelimiter("\\A").next());
		assertEquals(regId, record.getString("regid"));
		assertEquals("1", record.getString("devicetype"));
		// the next start finds the id and asks the push service for none
		Host.launch();
		assertNull(shadowOf(Host.app()).getNextStartedService());
	}

	@Test
	public void aPushMessageWakesTheDeviceWhileHomepageIsOpen() throws Exception {
		Screens.signUp("Hal", Screens.newMail("hal"), "pw");
		assertEquals(null, ShadowPowerManager.getLatestWakeLock());
		deliver(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Ann commented"));
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertNotNull(lock);
		// The lock exists but is no longer held, so handling the message released it again.
		assertFalse(lock.isHeld());
	}
}
