package com.renladex.netconnect;

public class Config {
	public static final String FILE_UPLOAD_URL = "http://203.0.113.10/~vlog/api/index.php?";
}
