/*
 * Runs the team screen once against whatever the configured panel serves, with no assertions. It
 * prints the toolbar title, then the empty-list message if it is visible, then one line per row
 * with name, program, visible social icons and whether a photo loaded. It reads the views only
 * after Host.idleUntil finishes waiting.
 */
package com.app.yoursingleradio.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.app.yoursingleradio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app's launcher screen under Robolectric, the host here, against Config.ADMIN_PANEL_URL
 * and prints what the screen shows. Left out of mvn test's default run: see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class EquipeLauncher {

    @Test
    public void start() throws InterruptedException {
        Equipe equipe = Host.open();
        RecyclerView list = equipe.findViewById(R.id.my_recycler_view);
        View pg = equipe.findViewById(R.id.pg);
        // The wait also covers the photos, because they arrive after the rows. idleUntil gives up
        // without failing, so a photo that never loads still prints, as no.
        Host.idleUntil(() -> pg.getVisibility() == View.GONE && photosInPlace(equipe, list));

        System.out.println("== " + ((Toolbar) equipe.findViewById(R.id.toolbar)).getTitle() + " ==");
        TextView tv = equipe.findViewById(R.id.tv);
        if (tv.getVisibility() == View.VISIBLE) {
            System.out.println(tv.getText());
        }
        // Re-checking for an adapter covers an empty or failed answer, where no adapter is set, as
        // EquipeTest shows, so no rows print.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = Host.row(equipe, i);
            System.out.println(((TextView) row.findViewById(R.id.tv_nome)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.tv_programa)).getText()
                    + " | icons:" + shown(row, R.id.iv_facebook, " facebook") + shown(row, R.id.iv_instagram, " instagram")
                    + shown(row, R.id.iv_whatsapp, " whatsapp")
                    + " | photo: " + (((ImageView) row.findViewById(R.id.iv_foto)).getDrawable() != null ? "yes" : "no"));
        }
    }

    private static boolean photosInPlace(Equipe equipe, RecyclerView list) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            View row = Host.row(equipe, i);
            // A row that is not laid out counts as not in place, so an off-screen row also keeps
            // the wait going until the limit.
            if (row == null || ((ImageView) row.findViewById(R.id.iv_foto)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    private static String shown(View row, int id, String name) {
        // Returns the name with its leading space only for a VISIBLE icon, and an empty string for
        // GONE or INVISIBLE. Ana's row, for example, prints icons: facebook.
        return row.findViewById(id).getVisibility() == View.VISIBLE ? name : "";
    }
}
