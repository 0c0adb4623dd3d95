package com.renladex.vlog;

/**
 * Held by Homepage; nothing in the app calls it.
 */
public class AlertDialogManager {
}
