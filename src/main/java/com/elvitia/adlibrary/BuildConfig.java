package com.elvitia.adlibrary;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.elvitia.adlibrary";
  public static final String BUILD_TYPE = "debug";
}
