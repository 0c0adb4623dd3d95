/*
 * Answers at once on the calling thread, unlike the SDK, which sends Graph requests from a
 * background thread.
 */
package com.facebook.android;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's request runner (it can't be had here): "me" answers the
 * stand-in account's id, name and mail, once its Facebook has signed in.
 */
public class AsyncFacebookRunner {

	private final Facebook facebook;

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	public void request(String graphPath, RequestListener listener) {
		JSONObject me = new JSONObject();
		try {
			if ("me".equals(graphPath) && facebook.getAccessToken() != null) {
				me.put("id", Facebook.ACCOUNT_ID).put("name", Facebook.ACCOUNT_NAME).put("email", Facebook.ACCOUNT_EMAIL);
			} else {
				me.put("error", "not signed in");
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		listener.onComplete(me.toString(), null);
	}

	public interface RequestListener {
		void onComplete(String response, Object state);
	}
}
