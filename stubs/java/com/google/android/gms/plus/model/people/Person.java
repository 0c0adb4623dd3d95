/*
 * Declares only two of the library's getters.
 */
package com.google.android.gms.plus.model.people;

/**
 * Stand-in for Google Play services' Google+ person (it can't be had here).
 */
public interface Person {
	String getId();

	String getDisplayName();
}
