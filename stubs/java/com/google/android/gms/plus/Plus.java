/*
 * The person and account name are fixed values, not the signed-in user's profile.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

/**
 * Stand-in for Google Play services' Google+ entry point (it can't be had here): a connected
 * client's person and account are the one stand-in account.
 */
public final class Plus {

	public static final People PeopleApi = new People();
	public static final Account AccountApi = new Account();

	public static final class People {
		public Person getCurrentPerson(GoogleApiClient client) {
			if (!client.isConnected()) {
				return null;
			}
			return new Person() {
				@Override
				public String getId() {
					return "118000000000000000001";
				}

				@Override
				public String getDisplayName() {
					return "Stand-in Google User";
				}
			};
		}
	}

	public static final class Account {
		public String getAccountName(GoogleApiClient client) {
			return client.isConnected() ? "google.user@standin.com" : null;
		}
	}
}
