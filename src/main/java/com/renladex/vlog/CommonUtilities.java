/*
 * Holds shared constants and a helper that sends an in-app broadcast asking the UI to display a
 * message.
 */
package com.renladex.vlog;

import android.content.Context;
import android.content.Intent;

/**
 * Constants and helpers shared across the app.
 */
public final class CommonUtilities {

	static final String TAG="catalog";
	/**
	 * Base URL of the server.
	 */
	static final String SERVER_URL = com.renladex.netconnect.Config.FILE_UPLOAD_URL;

	// Google project id
	static final String SENDER_ID = "YOUR_SENDER_ID";

	/**
	 * Intent used to display a message in the screen.
	 */
	static final String DISPLAY_MESSAGE_ACTION =
			"com.renladex.vlog.DISPLAY_MESSAGE";

	/**
	 * Intent's extra that contains the message to be displayed.
	 */
	static final String EXTRA_MESSAGE = "message";

	/**
	 * Notifies UI to display a message.
	 *
	 * @param context application's context.
	 * @param message message to be displayed.
	 */
	static void displayMessage(Context context, String message) {
		System.out.println("messagemessage================"+message);
		System.out.println("messageEXTRA_MESSAGE=============="+EXTRA_MESSAGE);
		// A receiver must be registered for DISPLAY_MESSAGE_ACTION and read the text from the
		// EXTRA_MESSAGE key. The broadcast is sent through whichever context the caller passes.
		Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
		intent.putExtra(EXTRA_MESSAGE, message);
		context.sendBroadcast(intent);
	}
}
