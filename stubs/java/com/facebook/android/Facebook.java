/*
 * authorize ignores its activity and permissions and shows no login dialog, unlike the SDK;
 * onCancel is never called.
 */
package com.facebook.android;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Facebook SDK (it can't be had here): authorize signs in its one stand-in
 * account at once and hands it an access token.
 */
public class Facebook {

	static final String ACCOUNT_ID = "100001000010000";
	static final String ACCOUNT_NAME = "Stand-in Facebook User";
	static final String ACCOUNT_EMAIL = "facebook.user@standin.com";

	private String accessToken;

	public Facebook(String appId) {
	}

	public void authorize(Activity activity, String[] permissions, DialogListener listener) {
		accessToken = "standin-facebook-token-" + ACCOUNT_ID;
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		listener.onComplete(values);
	}

	public String getAccessToken() {
		return accessToken;
	}

	public interface DialogListener {
		void onComplete(Bundle values);

		void onCancel();
	}
}
