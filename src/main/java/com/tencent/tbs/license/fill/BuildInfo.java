/*
 * Holds build constants: package identifiers, build type and flavor, version code and name, a
 * build timestamp, a build version string and a debuggable flag parsed from a string literal.
 */
package com.tencent.tbs.license.fill;

public final class BuildInfo {

    public static final String APP_PACKAGE = "com.example.xlsxreader";

    @Deprecated
    public static final String LEGACY_PACKAGE = "com.example.xlsxreader";

    public static final String BUILD_TYPE = "debug";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";

    public static final String BUILD_TIME = "20230817_115657";

    public static final String BUILD_VERSION = "11.6.4";

    public static final boolean DEBUGGABLE = Boolean.parseBoolean("true");
}
