/*
 * connect always succeeds and calls onConnected at once with a null hint, unlike the library,
 * which connects asynchronously.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' API client (it can't be had here): connect connects its
 * one stand-in account at once.
 */
public abstract class GoogleApiClient {

	public abstract void connect();

	public abstract boolean isConnected();

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
	}

	public static final class Builder {
		private final List<ConnectionCallbacks> callbacks = new ArrayList<ConnectionCallbacks>();

		public Builder(Context context) {
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
			callbacks.add(listener);
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient() {
				boolean connected;

				@Override
				public void connect() {
					connected = true;
					for (ConnectionCallbacks callback : callbacks) {
						callback.onConnected(null);
					}
				}

				@Override
				public boolean isConnected() {
					return connected;
				}
			};
		}
	}
}
