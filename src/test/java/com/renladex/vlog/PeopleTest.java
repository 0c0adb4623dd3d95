/*
 * Covers the profile editor, invitations by typed mail or from the phone's contacts, the followers
 * and following lists, and unread counts. Screens are driven through Host and Screens, and server
 * state is checked directly through Web_Service and Parser. Contacts answers the contacts queries,
 * so the invite screen reads a fixed list that each test sets.
 */
package com.renladex.vlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.renladex.netconnect.Web_Service;
import com.renladex.parser.Parser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

	/** The device's part: the phone's contacts, each name with its mail or none. */
	public static class Contacts extends ContentProvider {
		/**
		 * Each entry is a name plus a mail or null, and its index in the array is the contact's
		 * id.
		 */
		static String[][] people = {};

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor;
			if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
				cursor = new MatrixCursor(new String[] { ContactsContract.Contacts._ID });
				for (int i = 0; i < people.length; i++) {
					cursor.addRow(new Object[] { String.valueOf(i) });
				}
			} else {
				cursor = new MatrixCursor(new String[] { ContactsContract.Contacts.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Email.DATA });
				String[] person = people[Integer.parseInt(args[0])];
				// A person with no mail gives an empty cursor, so that contact never reaches the
				// invite list.
				if (person[1] != null) {
					cursor.addRow(person);
				}
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Asks the server for the user's unread count and returns the value Parser holds after parsing
	 * it.
	 */
	static String unread(String userid) throws Exception {
		Parser.Count(Web_Service.Count(userid));
		return Parser.getCounts();
	}

	@Test
	public void profileLoadsAndSavesAfterTheRegistrationChecks() throws Exception {
		String mail = Screens.newMail("ann");
		// Signing up and then out means the profile is opened after a plain sign-in.
		Screens.signOut(Screens.signUp("Ann", mail, "pw1"), R.id.imageViewdrpdwn);
		Screens.tap(Screens.signIn(mail, "pw1"), "My Profile");
		Activity profile = Host.next();
		assertEquals(MyProfile.class, profile.getClass());
		assertEquals("Ann", Screens.text(profile, R.id.regname));
		// The saved password fills both password fields.
		assertEquals("pw1", Screens.text(profile, R.id.regpass));
		assertEquals("pw1", Screens.text(profile, R.id.regconpass));
		assertTrue(((RadioButton) profile.findViewById(R.id.radioButtonfemale)).isChecked());
		// The picked month is stored one higher, and the value is written day first, then month,
		// then year, with a trailing space; the server check at the end confirms it.
		Screens.pickDate(profile, R.id.imageViewdob, 1985, 1, 3);
		Screens.type(profile, R.id.regcity, "");
		// The passwords still match here, so the refusal comes from the empty city alone.
		Screens.tap(profile, R.id.regsign);
		assertEquals("Please enter your city", Screens.toast());
		Screens.type(profile, R.id.regcity, "York");
		Screens.type(profile, R.id.regconpass, "pw2");
		Screens.tap(profile, R.id.regsign);
		assertEquals("Pasword mismatch", Screens.toast());
		Screens.type(profile, R.id.regconpass, "pw1");
		// Changing the name shows that edits are saved, not just the values that were loaded.
		Screens.type(profile, R.id.regname, "Ann Lee");
		Screens.tap(profile, R.id.regsign);
		assertEquals("Profile updated successfully", Screens.toast());
		// A successful save returns to Homepage.
		Activity home = Host.next();
		assertEquals(Homepage.class, home.getClass());
		Screens.tap(home, "My Profile");
		profile = Host.next();
		// Offline saving is refused and the profile stays open.
		Screens.network(false);
		Screens.tap(profile, R.id.regsign);
		assertEquals("No Internet Connectivity", Screens.toast());
		assertNull(Host.next());
		Screens.network(true);
		// Reads the profile back from the server, so the assertions show what was actually stored.
		Parser.Myprofile(Web_Service.Profile(Screens.userId()));
		assertEquals("Ann Lee", Parser.getname()[0]);
		assertEquals("3-2-1985 ", Parser.getdob()[0]);
		assertEquals("York", Parser.getcity()[0]);
	}

	@Test
	public void invitationsGoByTypedMailOrFromContactsWithAMail() throws Exception {
		String[] ann = Screens.newUser("Ann");
		Activity home = Screens.signUp("Bob", Screens.newMail("bob"), "pw");
		Screens.tap(home, "Follow Me");
		Activity invite = Host.next();
		Screens.tap(invite, "Type a mail");
		Dialog dialog = Screens.dialog();
		((EditText) dialog.findViewById(R.id.editTextmail)).setText("ann at home");
		Host.click(dialog.findViewById(R.id.submit));
		assertEquals("Please enter valid mailid", Screens.toast());
		((EditText) dialog.findViewById(R.id.editTextmail)).setText(ann[0]);
		Host.click(dialog.findViewById(R.id.submit));
		assertEquals("Invitation sent", Screens.toast());
		// The invitation gives Ann one unread notification.
		assertEquals("1", unread(ann[1]));

		// One contact has a mail, one has none, and the third is Ann. The list is set before the
		// invite screen opens, so that screen reads it.
		Contacts.people = new String[][] { { "Cat", "cat@mail.com" }, { "Dee", null }, { "Ann", ann[0] } };
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		Screens.tap(Host.next(), "Follow Me");
		invite = Host.next();
		Screens.tap(invite, "From contacts");
		// Dee has no mail and is left out.
		assertEquals(java.util.Arrays.asList("Cat", "Ann"), Host.texts(invite.findViewById(R.id.invitelist)));
		// The add button is hidden before any row is chosen.
		assertEquals(View.GONE, invite.findViewById(R.id.Addcoms).getVisibility());
		// Tapping Ann three times still sends her a single invitation, taking her count from 1 to
		// 2.
		for (int tap = 0; tap < 3; tap++) {
			Screens.tapRow(invite, R.id.invitelist, "Ann");
		}
		Screens.tap(invite, R.id.Addcoms);
		assertEquals("Invitation sent", Screens.toast());
		assertEquals("2", unread(ann[1]));

		Screens.tap(Host.next(), "Follow Me");
		invite = Host.next();
		// Going offline before typing a mail makes the dialog report no connection, and no screen
		// opens.
		Screens.network(false);
		Screens.tap(invite, "Type a mail");
		dialog = Screens.dialog();
		((EditText) dialog.findViewById(R.id.editTextmail)).setText(ann[0]);
		Host.click(dialog.findViewById(R.id.submit));
		assertEquals("No Internet Connectivity", Screens.toast());
		assertNull(Host.next());
	}

	@Test
	public void connectionsListFollowersAndFollowingAndOpenTheirProfiles() throws Exception {
		String[] ann = Screens.newUser("Ann");
		Screens.signUp("Bob", Screens.newMail("bob"), "pw");
		String bob = Screens.userId();
		// Accept's first id follows its second: Bob and Gwen follow Ann, and Ann follows Bob.
		Web_Service.Accept(bob, ann[1]);
		// Gwen signs in through the Google+ call with mode "4" and a login id made unique by the
		// clock, which makes her a social-login user.
		Parser.Login(Web_Service.logingpl("Gwen", Screens.newMail("gwen"), "g-" + System.nanoTime(), "4"));
		Web_Service.Accept(Parser.getUserId(), ann[1]);
		Web_Service.Accept(ann[1], bob);
		// Bob is still signed in on the device, so a launch and sign-out clear him before Ann
		// signs in.
		Screens.signOut(Host.launch(), R.id.imageViewdrpdwn);
		Screens.tap(Screens.signIn(ann[0], "pw"), "Connections");
		MyConnections connections = (MyConnections) Host.next();
		// MyConnections hosts its tabs as child activities, and the first one is the followers
		// list.
		Activity followers = connections.getLocalActivityManager().getCurrentActivity();
		// Idles again so the child's list has loaded before it is read.
		Host.idle();
		assertEquals(java.util.Arrays.asList("Bob", "Gwen"), Host.texts(followers.findViewById(R.id.notify)));
		Screens.tapRow(followers, R.id.notify, "Gwen");
		Activity profile = Host.next();
		// A social-login follower opens the name-and-mail profile, while a registered follower
		// opens the full profile.
		assertEquals(FollowerProfileLogins.class, profile.getClass());
		assertEquals("Gwen", Screens.text(profile, R.id.usernams));
		Screens.tapRow(followers, R.id.notify, "Bob");
		profile = Host.next();
		assertEquals(FollowerProfile.class, profile.getClass());
		assertEquals("Leeds", Screens.text(profile, R.id.regcity));
		// Tab 1 is the following list, which holds only Bob.
		connections.getTabHost().setCurrentTab(1);
		Host.idle();
		Activity following = connections.getLocalActivityManager().getCurrentActivity();
		assertEquals(java.util.Arrays.asList("Bob"), Host.texts(following.findViewById(R.id.notify)));
	}

	@Test
	public void readNotificationsStopCountingOnHomepage() throws Exception {
		String[] ann = Screens.newUser("Ann");
		Screens.signUp("Bob", Screens.newMail("bob"), "pw");
		Web_Service.Accept(Screens.userId(), ann[1]);
		Screens.signOut(Host.launch(), R.id.imageViewdrpdwn);
		Activity home = Screens.signIn(ann[0], "pw");
		// Bob's follow gives Ann one unread notification.
		assertEquals("1", Screens.text(home, R.id.counts));
		Screens.tap(home, "Notifications");
		Activity notifications = Host.next();
		assertEquals("Bob started following you", Host.texts(notifications.findViewById(R.id.notify)).get(0));
		// Opening the notifications marks them read, so a new launch hides the badge.
		assertEquals(View.GONE, Host.launch().findViewById(R.id.counts).getVisibility());
		// a second notifications screen leaves the first one's list as it was
		Parser.Login(Web_Service.logingpl("Gwen", Screens.newMail("gwen"), "g-" + System.nanoTime(), "4"));
		Web_Service.Accept(Parser.getUserId(), ann[1]);
		Screens.tap(Host.launch(), "Notifications");
		// Both counts come from each ListView's adapter, so the old screen is checked without
		// being drawn again.
		assertEquals(2, ((ListView) Host.next().findViewById(R.id.notify)).getAdapter().getCount());
		assertEquals(1, ((ListView) notifications.findViewById(R.id.notify)).getAdapter().getCount());
	}
}
