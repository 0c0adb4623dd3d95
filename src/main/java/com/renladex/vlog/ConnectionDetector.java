package com.renladex.vlog;

/**
 * Declared by Homepage; nothing in the app builds or calls it.
 */
public class ConnectionDetector {
}
