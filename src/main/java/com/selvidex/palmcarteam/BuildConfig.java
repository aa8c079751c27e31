package com.selvidex.palmcarteam;

/**
 * APP全局配置文件
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "com.selvidex.palmcarteam";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "formal";
    public static final int VERSION_CODE = 10;
    public static final String VERSION_NAME = "1.0.10";
    public static final String UPDATE_APPID = "YOUR_UPDATE_APPID";
    public static final String BASE_URL = "https://fleet-server.example/api/";

    public BuildConfig() {
    }
}
