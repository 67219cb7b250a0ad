/*
 * Fixed build settings: release build type, prod flavor, debugging off, and the application id
 * with its version code and name.
 */
package app.config;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.aw.citycommunity";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 75;
  public static final String VERSION_NAME = "2.3.5";
}
