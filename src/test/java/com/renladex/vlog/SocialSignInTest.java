/*
 * Tests sign-in through the three social buttons on the entry screen, each ending on Homepage with
 * the account's name and mail on the profile screen. signIn and assertProfile are the shared
 * steps. The first taps a button on a fresh launch and returns the next screen; the second opens
 * My Profile from Homepage and reads its two text views. The Twitter test plays both app and
 * browser: it fetches the authorization page, builds the callback URI itself and reopens
 * MainActivity1 with it.
 */
package com.renladex.vlog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.Twitter.TwitterSession;
import com.renladex.netconnect.Web_Service;

import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {

	/** From the entry screen with a social sign-in; returns the screen reached. */
	static Activity signIn(String button) throws Exception {
		Host.server();
		Screens.tap(Host.launch(), button);
		return Host.next();
	}

	/** Homepage's profile tile: the social user's name and mail in myLoginProfile. */
	static void assertProfile(Activity home, String name, String mail) {
		Screens.tap(home, "My Profile");
		Activity profile = Host.next();
		assertEquals(myLoginProfile.class, profile.getClass());
		assertEquals(name, Screens.text(profile, R.id.usernams));
		assertEquals(mail, Screens.text(profile, R.id.mailnams));
	}

	@Test
	public void facebookSignsInItsAccountAndTheSameUserComesBack() throws Exception {
		Activity home = signIn("Sign in with Facebook");
		assertEquals(Homepage.class, home.getClass());
		String user = Screens.userId();
		assertProfile(home, "Stand-in Facebook User", "facebook.user@standin.com");
		Screens.signOut(Host.launch(), R.id.imageViewdrpdwn);
		signIn("Sign in with Facebook");
		// Signing in again with the same account gives back the same user id, not a new user.
		assertEquals(user, Screens.userId());
	}

	@Test
	public void googlePlusSignsInItsAccountAndShowsAsASocialFollower() throws Exception {
		String[] ann = Screens.newUser("Ann");
		Activity home = signIn("Sign in with Google+");
		assertProfile(home, "Stand-in Google User", "google.user@standin.com");
		Screens.network(false);
		Screens.tap(home, "My Profile");
		// Offline, the profile screen still opens, but its name stays empty and a toast gives the
		// reason.
		assertEquals("", Screens.text(Host.next(), R.id.usernams));
		assertEquals("No Internet Connectivity", Screens.toast());
		Screens.network(true);
		// Accepts a connection between the social user and the earlier account directly through
		// the web service, so the later Connections screen has a follower row to tap.
		Web_Service.Accept(Screens.userId(), ann[1]);
		Screens.signOut(Host.launch(), R.id.imageViewdrpdwn);
		Screens.tap(Screens.signIn(ann[0], "pw"), "Connections");
		MyConnections connections = (MyConnections) Host.next();
		// MyConnections hosts tabs, and its local activity manager's current activity is the
		// followers screen it started.
		Activity followers = connections.getLocalActivityManager().getCurrentActivity();
		Screens.tapRow(followers, R.id.notify, "Stand-in Google User");
		assertEquals(FollowerProfileLogins.class, Host.next().getClass());
	}

	@Test
	public void twitterAuthorizesInTheBrowserThenAsksForAMail() throws Exception {
		Host.server();
		Screens.tap(Host.launch(), "Sign in with Twitter");
		Host.idle();
		Intent browser = shadowOf(Host.app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		// the device's part: the browser shows the page, then follows the callback
		new URL(browser.getDataString()).openStream().close();
		// The callback carries back the oauth_token from the authorization URL with a fixed
		// verifier, as a browser redirect would.
		Uri callback = Uri.parse(MainActivity1.TWITTER_CALLBACK_URL + "?oauth_token="
				+ browser.getData().getQueryParameter("oauth_token") + "&oauth_verifier=standin-verifier");
		Host.open(new Intent(Intent.ACTION_VIEW, callback).setClass(Host.app(), MainActivity1.class));
		assertEquals("standin_tweeter", new TwitterSession(Host.app()).getUsername());
		assertEquals("4242", new com.renladex.utilities.AppUtils(Host.app()).getTwitterUserId());
		Dialog dialog = Screens.dialog();
		((EditText) dialog.findViewById(R.id.editTextmail)).setText("no mail");
		Host.click(dialog.findViewById(R.id.submit));
		assertEquals("Please enter valid mailid", Screens.toast());
		((EditText) dialog.findViewById(R.id.editTextmail)).setText("tweeter@mail.com");
		Host.click(dialog.findViewById(R.id.submit));
		Activity home = Host.next();
		assertEquals(Homepage.class, home.getClass());
		assertEquals("3", new com.renladex.utilities.AppUtils(Host.app()).getmodes());
		assertProfile(home, "standin_tweeter", "tweeter@mail.com");
	}
}
