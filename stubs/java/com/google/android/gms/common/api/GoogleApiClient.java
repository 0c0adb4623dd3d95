package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' API client (it can't be had here).
 */
public abstract class GoogleApiClient {
}
