/*
 * Checks Theme's name-to-style mapping both ways: getPrimaryColor's resource id, and the
 * colorPrimary that setTheme leaves in a context. primaryAfter starts from a fresh wrapper on the
 * platform's base Theme. That theme leaves colorPrimary unresolved, as the unknown-name test
 * shows, so any value found came from setTheme.
 */
package com.app.yoursingleradio.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.app.yoursingleradio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {

    private static TypedValue primaryAfter(String name) {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), android.R.style.Theme);
        new Theme(name).setTheme(context);
        TypedValue primary = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        return primary;
    }

    @Test
    public void eachNameGivesItsStyleAndColour() {
        String[] names = {"AppTheme", "tema01", "tema02", "tema03", "tema04"};
        int[] colours = {R.color.colorPrimary, R.color.colorPrimary1, R.color.colorPrimary2,
                R.color.colorPrimary3, R.color.colorPrimary4};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], colours[i], new Theme(names[i]).getPrimaryColor());
            // Compares colour values, because resolving with true follows the reference down to
            // the colour itself.
            assertEquals(names[i], RuntimeEnvironment.getApplication().getColor(colours[i]), primaryAfter(names[i]).data);
        }
    }

    @Test
    public void anUnknownNameAppliesNoStyleAndGivesTheDefaultColour() {
        // tema05 is outside the mapping. It falls back to colorPrimary for the id, yet adds no
        // style to the context.
        assertEquals(R.color.colorPrimary, new Theme("tema05").getPrimaryColor());
        // TYPE_NULL means colorPrimary resolved to nothing in the context's theme.
        assertEquals(TypedValue.TYPE_NULL, primaryAfter("tema05").type);
    }
}
