/*
 * Acts on app screens the way a user would and reads back what they show, so tests read as a
 * user's steps. The lower helpers type, tap, pick from the newest dialog and switch the network.
 * signUp, signIn and newUser chain those helpers from a fresh launch through the registration or
 * login form, using Host.next() to move from screen to screen. The users counter is shared by
 * every newMail call in the run.
 */
package com.renladex.vlog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renladex.utilities.AppUtils;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Test helpers: what a user types and taps, and what the app shows back. */
class Screens {

	/**
	 * Counts the addresses made so far; its value goes into each address, so two calls in the same
	 * nanosecond still differ.
	 */
	static int users = 0;

	/** A mail address no one has used yet. */
	static String newMail(String name) {
		// Example: name "Ab", nanoTime 12345678901234 and users 0 give "ab6789012340" before the
		// @. The remainder keeps the last nine digits, 678901234, and the counter 0 follows them.
		return name.toLowerCase() + (System.nanoTime() % 1000000000L) + (users++) + "@Post-1.mail.example.co.uk";
	}

	/** The device's part: its network goes down, or comes back. */
	static void network(boolean up) {
		ConnectivityManager manager = (ConnectivityManager) Host.app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how ConnectivityManager reports no connection; up installs a
		// connected Wi-Fi network instead.
		shadowOf(manager).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void tap(Activity screen, int id) {
		Host.click(screen.findViewById(id));
	}

	static void tap(Activity screen, String text) {
		Host.tap(Host.root(screen), text);
	}

	/** Taps the row of a list that shows this text, as a finger would. */
	static void tapRow(Activity screen, int listId, String text) {
		ListView list = (ListView) screen.findViewById(listId);
		// Laying the list out in a tall 480 by 4000 box is what creates its row views. Without
		// this step getChildCount stays 0 and no row is found.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// Walks up from the found view toward the list. The first view with its own click
			// listener is clicked; reaching the row itself without one falls back to the list's
			// item click.
			for (View view = Host.find(row, text); view != null && view != list; view = (View) view.getParent()) {
				if (view.hasOnClickListeners()) {
					Host.click(view);
					return;
				}
				if (view == row) {
					// Child i counts from the first visible row, so the adapter position is offset
					// by getFirstVisiblePosition.
					int position = list.getFirstVisiblePosition() + i;
					list.performItemClick(row, position, list.getItemIdAtPosition(position));
					Host.idle();
					return;
				}
			}
		}
		throw new AssertionError("no row \"" + text + "\" in " + Host.texts(list));
	}

	/** Picks an item of the list dialog that shows last. */
	static void pick(String item) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListView items = dialog.getListView();
		for (int i = 0; i < items.getAdapter().getCount(); i++) {
			// Items match on their exact toString text; the first match wins, and no match throws.
			if (items.getAdapter().getItem(i).toString().equals(item)) {
				shadowOf(dialog).clickOnItem(i);
				Host.idle();
				return;
			}
		}
		throw new AssertionError("no item " + item);
	}

	/** Presses a button of the alert dialog that shows last. */
	static void press(int which) {
		// which is a DialogInterface button constant such as BUTTON_POSITIVE or BUTTON_NEGATIVE.
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		Host.idle();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Picks a date in the date picker that the tapped view opened. */
	static void pickDate(Activity screen, int id, int year, int month, int day) {
		tap(screen, id);
		DatePickerDialog picker = (DatePickerDialog) dialog();
		// DatePickerDialog counts months from zero, so the month 4 passed by fillProfile is the
		// fifth month.
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.idle();
	}

	/** Answers OK to the sign-out question that the tapped action-bar button asked. */
	static Activity signOut(Activity screen, int id) {
		tap(screen, id);
		((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		return Host.next();
	}

	/** Fills the Registration screen; the date comes from its date picker. */
	static void fillProfile(Activity screen, String name, String mail, String password) {
		type(screen, R.id.regname, name);
		type(screen, R.id.regmail, mail);
		type(screen, R.id.regpass, password);
		type(screen, R.id.regconpass, password);
		pickDate(screen, R.id.imageViewdob, 1990, 4, 17);
		type(screen, R.id.regaddress, "12 High Street");
		type(screen, R.id.regcity, "Leeds");
		type(screen, R.id.regcountry, "England");
		type(screen, R.id.regdes, "I film my walks");
		tap(screen, R.id.radioButtonfemale);
	}

	/** Signs a new user up from the app's start; returns the Homepage. */
	static Activity signUp(String name, String mail, String password) throws Exception {
		Host.server();
		Activity screen = Host.launch();
		tap(screen, "Sign up");
		screen = Host.next();
		fillProfile(screen, name, mail, password);
		tap(screen, R.id.regsign);
		Activity home = Host.next();
		assertEquals(Homepage.class, home.getClass());
		return home;
	}

	/** Signs a new user up, with the password "pw", and out again; returns the mail and the id. */
	static String[] newUser(String name) throws Exception {
		String mail = newMail(name);
		signUp(name, mail, "pw");
		// The id is read while the new user is still signed in, before signOut runs.
		String[] user = { mail, userId() };
		signOut(Host.launch(), R.id.imageViewdrpdwn);
		return user;
	}

	static String userId() {
		return new AppUtils(Host.app()).getLoginuserid();
	}

	/** Signs a known user in from the app's start; returns the screen reached. */
	static Activity signIn(String mail, String password) throws Exception {
		Host.server();
		Activity screen = Host.launch();
		tap(screen, "Sign in");
		screen = Host.next();
		type(screen, R.id.logname, mail);
		type(screen, R.id.logpass, password);
		tap(screen, R.id.logbutton);
		Activity next = Host.next();
		// When no new screen opens, the login screen itself is returned so the caller can still
		// inspect it.
		return next == null ? screen : next;
	}
}
