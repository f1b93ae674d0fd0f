package com.welmevan.zikrreminder;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.welmevan.zikrreminder";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 144601071;
  public static final String VERSION_NAME = "46.01.07";
}
