package com.renladex.vlog;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
