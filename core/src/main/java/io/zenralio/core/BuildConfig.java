package io.zenralio.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "io.zenralio.core";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION = "1.8.1";
}
