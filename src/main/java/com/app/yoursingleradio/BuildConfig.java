package com.app.yoursingleradio;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.example.radioapp";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 60;
    public static final String VERSION_NAME = "6.0";
}
