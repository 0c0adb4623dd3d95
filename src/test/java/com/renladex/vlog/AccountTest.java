/*
 * Drives the account screens end to end under Robolectric against the API that Host starts. It
 * covers sign-up, the registration and sign-in checks, password recovery, replies the parser must
 * not take as success, and the homepage's unread badge, share button and sign-out. Each test
 * creates the users it needs through Screens.
 */
package com.renladex.vlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Test
	public void signUpStoresTheUserOpensItsProfileAndTheNextStartOpensHomepage() throws Exception {
		// Signing up and tapping My Profile must show the success toast, store a user id, and open
		// a profile whose name field holds the name. A later launch then lands on Homepage, not
		// the entry screen.
		Screens.tap(Screens.signUp("Ann", Screens.newMail("ann"), "secret"), "My Profile");
		assertEquals("successful registration", Screens.toast());
		assertFalse(Screens.userId().isEmpty());
		assertEquals("Ann", Screens.text(Host.next(), R.id.regname));
		assertEquals(Homepage.class, Host.launch().getClass());
	}

	@Test
	public void registrationRefusesMissingFieldsAMismatchAndAUsedMail() throws Exception {
		String mail = Screens.newMail("bob");
		Activity home = Screens.signUp("Bob", mail, "pw1");
		// Bob's mail is registered first, so the later fully valid form can fail only because the
		// mail is already in use.
		Activity entry = Screens.signOut(home, R.id.imageViewdrpdwn);
		Screens.tap(entry, "Sign up");
		Activity screen = Host.next();
		// An empty form is refused before anything else is checked.
		Screens.tap(screen, R.id.regsign);
		assertEquals("Please enter all the details", Screens.toast());
		Screens.fillProfile(screen, "Bob", mail, "pw1");
		// fillProfile sets the date of birth; the field shows day, month and year with a trailing
		// space.
		assertEquals("17-5-1990 ", Screens.text(screen, R.id.regdob));
		Screens.type(screen, R.id.regconpass, "pw2");
		Screens.tap(screen, R.id.regsign);
		assertEquals("Pasword mismatch", Screens.toast());
		Screens.type(screen, R.id.regconpass, "pw1");
		Screens.tap(screen, R.id.regsign);
		// Every field is valid now, so the refusal comes from the server because the mail is
		// already used, and no screen opens.
		assertEquals("Registration Failed....Try Again", Screens.toast());
		assertNull(Host.next());
		// Going offline is reported even though the form is valid.
		Screens.network(false);
		Screens.tap(screen, R.id.regsign);
		assertEquals("No Internet Connectivity", Screens.toast());
	}

	@Test
	public void signInChecksItsFieldsAndThePassword() throws Exception {
		String mail = Screens.newUser("Cy")[0];
		// An empty mail is reported before the password.
		Activity login = Screens.signIn("", "");
		assertEquals("Please enter your mail id", Screens.toast());
		Screens.type(login, R.id.logname, mail);
		Screens.tap(login, R.id.logbutton);
		assertEquals("Please enter your password", Screens.toast());
		Screens.type(login, R.id.logpass, "wrong");
		Screens.tap(login, R.id.logbutton);
		// A wrong password reaches the server and is refused there.
		assertEquals("Login Failed....Try Again", Screens.toast());
		Screens.type(login, R.id.logpass, "pw");
		Screens.tap(login, R.id.logbutton);
		assertEquals(Homepage.class, Host.next().getClass());
		assertEquals("successfully Loged In", Screens.toast());
	}

	@Test
	public void forgotPasswordChecksTheMailAndAsksTheServer() throws Exception {
		String mail = Screens.newUser("Di")[0];
		Activity login = Screens.signIn("", "");
		// Each row holds the mail typed into the forgot-password dialog and the toast it must
		// give: a malformed mail fails locally, an unknown mail is refused by the server, and a
		// known mail gets the password.
		for (String[] tried : new String[][] { { "not a mail", "Please enter valid mailid" },
				{ Screens.newMail("nobody"), "Invalid mailid....Try Again" },
				{ mail, "Password send successfully to your mailid" } }) {
			Screens.tap(login, R.id.forgotbutton);
			Dialog dialog = Screens.dialog();
			((EditText) dialog.findViewById(R.id.editTextmail)).setText(tried[0]);
			Host.click(dialog.findViewById(R.id.submit));
			assertEquals(tried[1], Screens.toast());
		}
		// When offline, sign-in is refused and no screen opens.
		Screens.network(false);
		Screens.type(login, R.id.logname, mail);
		Screens.type(login, R.id.logpass, "pw");
		Screens.tap(login, R.id.logbutton);
		assertEquals("No Internet Connectivity", Screens.toast());
		assertNull(Host.next());
	}

	@Test
	public void aReplyThatIsNotTheServersIsNoSuccess() throws Exception {
		String mail = Screens.newUser("Ida")[0];
		// postURL is pointed at a port that was just bound and released, so nothing listens there
		// and the request fails.
		Field url = Web_Service.class.getDeclaredField("postURL");
		url.setAccessible(true);
		Object server = url.get(null);
		int closed;
		// Port 0 lets the system pick a free port, and closing the socket frees it again.
		try (ServerSocket socket = new ServerSocket(0)) {
			closed = socket.getLocalPort();
		}
		url.set(null, "http://127.0.0.1:" + closed + "/");
		try {
			// A failed connection makes login return an empty string instead of throwing.
			assertEquals("", Web_Service.login(mail, "cHc=", "1"));
		} finally {
			// Restored in finally, so later tests reach the running server even when the assertion
			// fails.
			url.set(null, server);
		}
		assertEquals("1", Parser.Login(Web_Service.login(mail, "cHc=", "1")));
		// An HTML error page parses to the empty failure value, both for login and for
		// registration.
		assertEquals("", Parser.Login("<html>Bad Gateway</html>"));
		assertEquals("1", Parser.registration("{\"status\":\"1\",\"id\":\"9\"}"));
		assertEquals("", Parser.registration("<html>Bad Gateway</html>"));
	}

	@Test
	public void homepageShowsTheUnreadCountAndSignsOut() throws Exception {
		String[] ed = Screens.newUser("Ed");
		Activity home = Screens.signIn(ed[0], "pw");
		// A new user has no unread notifications, so the count badge is hidden.
		assertEquals(View.GONE, home.findViewById(R.id.counts).getVisibility());
		Screens.signOut(home, R.id.imageViewdrpdwn);
		Screens.signUp("Fay", Screens.newMail("fay"), "pw");
		// Accept with Fay's id first and Ed's second makes Fay follow Ed, which gives Ed one
		// unread notification.
		Web_Service.Accept(Screens.userId(), ed[1]);
		Screens.signOut(Host.launch(), R.id.imageViewdrpdwn);
		home = Screens.signIn(ed[0], "pw");
		assertEquals(View.VISIBLE, home.findViewById(R.id.counts).getVisibility());
		assertEquals("1", Screens.text(home, R.id.counts));
		// The share button opens Social_sharing, which then starts a chooser that wraps an
		// ACTION_SEND intent.
		Screens.tap(home, R.id.shares);
		assertEquals(Social_sharing.class, Host.next().getClass());
		Intent chooser = shadowOf(Host.app()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		Activity entry = Screens.signOut(home, R.id.imageViewdrpdwn);
		assertEquals(MainActivity1.class, entry.getClass());
		// Signing out clears the stored user id.
		assertEquals("", Screens.userId());
	}
}
