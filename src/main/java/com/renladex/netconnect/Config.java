/*
 * Holds the base API URL that network requests are built from.
 */
package com.renladex.netconnect;

public class Config {
	// the system property vlog.server points the app at another API
	public static final String FILE_UPLOAD_URL = System.getProperty("vlog.server", "http://203.0.113.10/~vlog/api/index.php?");
}
