/*
 * Handles GCM callbacks for CommonUtilities.SENDER_ID: it saves a new registration id and sends it
 * to the server with Homepage's name and mail, and it displays each message's extra.
 */
package com.renladex.vlog;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;
import com.renladex.utilities.AppUtils;

/**
 * Receives the device's GCM registration and push messages.
 */
public class GCMIntentService extends GCMBaseIntentService {

	public GCMIntentService() {
		super(CommonUtilities.SENDER_ID);
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		// The id is saved before the server call, so it is kept even when that call fails.
		new AppUtils(context).setGCMID(registrationId);
		ServerUtilities.register(context, Homepage.names, Homepage.email1, registrationId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		CommonUtilities.displayMessage(context, intent.getStringExtra(CommonUtilities.EXTRA_MESSAGE));
	}
}
