/*
 * Holds fixed build constants: debug is off, the build type is release, the flavor is empty, plus
 * the application id, version code and version name.
 */
package com.evredor.jxmall;

public final class AppConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.evredor.jxmall";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 3;
  public static final String versionName = "1.2.2";
}
