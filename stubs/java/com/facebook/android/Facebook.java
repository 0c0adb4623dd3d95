package com.facebook.android;

/**
 * Stand-in for the Facebook SDK (it can't be had here).
 */
public class Facebook {

	public Facebook(String appId) {
	}
}
