/*
 * Sends the signed-in user's id, the device's ANDROID_ID, a fixed "1" and the GCM registration id
 * to the server. GCM is marked as registered on the server only when the reply's status is "1".
 */
package com.renladex.vlog;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gcm.GCMRegistrar;
import com.renladex.netconnect.Web_Service;
import com.renladex.utilities.AppUtils;

import org.json.JSONObject;

/**
 * Sends the device's GCM registration to the server.
 */
public final class ServerUtilities {

	static void register(Context context, String name, String email, String regId) {
		String userid = new AppUtils(context).getLoginuserid();
		String deviceid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		try {
			String response = Web_Service.gcmstore(userid, deviceid, "1", regId);
			// A reply that is not JSON throws and is only logged, which leaves the flag unchanged.
			if (new JSONObject(response).optString("status").equals("1")) {
				GCMRegistrar.setRegisteredOnServer(context, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
