/*
 * Builds the shared Theme named AppTheme as the process starts, so it is set before any screen
 * reads it.
 */
package com.app.yoursingleradio.activities;

import android.app.Application;

import com.app.yoursingleradio.utilities.Theme;

public class MyApplication extends Application {

    // Read by each screen before it sets its layout.
    public static Theme theme;

    @Override
    public void onCreate() {
        super.onCreate();
        theme = new Theme("AppTheme");
    }
}
