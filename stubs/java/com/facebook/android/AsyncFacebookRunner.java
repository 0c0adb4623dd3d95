package com.facebook.android;

/**
 * Stand-in for the Facebook SDK's request runner (it can't be had here).
 */
public class AsyncFacebookRunner {
}
