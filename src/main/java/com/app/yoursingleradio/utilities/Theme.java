/*
 * Turns a theme key chosen at construction into an Android style applied to a context and into the
 * matching primary color resource id, so both methods agree for the same instance.
 */
package com.app.yoursingleradio.utilities;

import android.content.Context;

import com.app.yoursingleradio.R;

public class Theme {
    private String theme="AppTheme";

    public Theme(String theme) {
        this.theme = theme;
    }

    /**
     * Applies the style with force true, so its attributes override any the context theme already
     * set; a key matching none of the five names applies nothing.
     */
    public void setTheme(Context context) {
        if (this.theme.equals("AppTheme")) {
            context.getTheme().applyStyle(R.style.AppTheme, true);
        }
        if (this.theme.equals("tema01")) {
            context.getTheme().applyStyle(R.style.AppTheme1, true);
        }
        if (this.theme.equals("tema02")) {
            context.getTheme().applyStyle(R.style.AppTheme2, true);
        }
        if (this.theme.equals("tema03")) {
            context.getTheme().applyStyle(R.style.AppTheme3, true);
        }
        if (this.theme.equals("tema04")) {
            context.getTheme().applyStyle(R.style.AppTheme4, true);
        }
    }

    public int getPrimaryColor() {
        if (this.theme.equals("AppTheme")) {
            return R.color.colorPrimary;
        }
        if (this.theme.equals("tema01")) {
            return R.color.colorPrimary1;
        }
        if (this.theme.equals("tema02")) {
            return R.color.colorPrimary2;
        }
        if (this.theme.equals("tema03")) {
            return R.color.colorPrimary3;
        }
        if (this.theme.equals("tema04")) {
            return R.color.colorPrimary4;
        }
        // An unknown key falls back to the default primary color, whereas setTheme leaves such a
        // theme unchanged.
        return R.color.colorPrimary;
    }

}
