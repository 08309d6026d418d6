package com.android.lepaiauction;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.android.lepaiauction";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 158;
  public static final String VERSION_NAME = "1.5.8";
}
