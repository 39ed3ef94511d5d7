/*
 * Tests the team screen end to end. A separate JVM runs stubs/AdminPanel.java on the port of
 * Config.ADMIN_PANEL_URL and serves a temporary folder. Each test writes equipe.json before
 * opening the screen. The panel reads that file on every request, so a test can rewrite it and
 * call refresh to get a new answer. Host opens the screen and pumps the main looper until a test's
 * condition holds.
 */
package com.app.yoursingleradio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.yoursingleradio.Config;
import com.app.yoursingleradio.R;
import com.app.yoursingleradio.adapters.EquipeRvAdapter;
import com.app.yoursingleradio.utilities.Theme;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.net.Socket;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

/** The team screen against the admin panel stand-in, serving files that each test writes. */
@RunWith(RobolectricTestRunner.class)
public class EquipeTest {

    /**
     * Ana has only a Facebook link, and her photo is in the served folder. Empty strings mark the
     * links she lacks.
     */
    private static final String ANA = "{\"nome\":\"Ana\",\"programa\":\"Manhã\",\"facebook\":\"https://fb.example/ana\","
            + "\"instagram\":\"\",\"whatsapp\":\"\",\"descricao\":\"\",\"img_equipe\":\"ana.png\"}";
    /**
     * Bruno has only a WhatsApp link. His bruno.png is never copied, so the request for his photo
     * gets a 404.
     */
    private static final String BRUNO = "{\"nome\":\"Bruno\",\"programa\":\"Tarde\",\"facebook\":\"\",\"instagram\":\"\","
            + "\"whatsapp\":\"https://wa.example/bruno\",\"descricao\":\"\",\"img_equipe\":\"bruno.png\"}";

    /**
     * Created once in startPanel and shared by every test, each of which overwrites equipe.json in
     * it.
     */
    private static Path dir;
    /**
     * The panel's JVM, destroyed in stopPanel after all tests have run.
     */
    private static Process panel;

    @BeforeClass
    public static void startPanel() throws Exception {
        dir = Files.createTempDirectory("panel");
        // This folder must mirror the URL path, because the panel resolves a request path directly
        // under dir.
        Files.createDirectories(dir.resolve("upload/img_equipe"));
        // Only Ana's photo is in the image folder.
        Files.copy(Path.of("stubs/upload/img_equipe/ana.png"), dir.resolve("upload/img_equipe/ana.png"));
        // The port is taken from the app's own URL, so the screen's requests reach this process.
        int port = URI.create(Config.ADMIN_PANEL_URL).getPort();
        // Launches the panel as a single-file source program with the JDK running the tests. The
        // relative paths require the project root as the working directory. inheritIO sends the
        // panel's output and errors to the test output.
        panel = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/AdminPanel.java",
                String.valueOf(port), dir.toString()).inheritIO().start();
        // Tries to connect up to 300 times, 50 ms apart, which is about 15 seconds, and returns at
        // the first accepted connection. If none is accepted, the loop ends quietly and the tests
        // run anyway.
        for (int i = 0; i < 300; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (java.io.IOException notYet) {
                Thread.sleep(50);
            }
        }
    }

    @AfterClass
    public static void stopPanel() {
        panel.destroy();
    }

    /**
     * The answer must be written before Host.open, because the screen asks the panel for the list
     * while it starts.
     */
    private static Equipe open(String answer) throws Exception {
        Files.writeString(dir.resolve("equipe.json"), answer);
        return Host.open();
    }

    private static RecyclerView list(Equipe equipe) {
        return equipe.findViewById(R.id.my_recycler_view);
    }

    /**
     * Calls the listener that a swipe-down would trigger, read by reflection from
     * SwipeRefreshLayout's private mListener field. getDeclaredField throws if that field is
     * absent.
     */
    private static void refresh(Equipe equipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(equipe.findViewById(R.id.swiperefresh))).onRefresh();
    }

    @Test
    public void opensWithTheApplicationsThemeAndItsToolbar() throws Exception {
        // Robolectric runs MyApplication.onCreate before each test, so AppTheme is in place.
        // Replacing it before open shows that the screen reads the field as it starts.
        assertEquals(R.color.colorPrimary, MyApplication.theme.getPrimaryColor());
        MyApplication.theme = new Theme("tema02");
        Equipe equipe = open("[]");

        TypedValue primary = new TypedValue();
        equipe.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        // Passing true to resolveAttribute follows references down to the colour value, so the
        // result is compared with the colour, not with its resource id.
        assertEquals(equipe.getColor(R.color.colorPrimary2), primary.data);
        assertEquals("Equipes", ((Toolbar) equipe.findViewById(R.id.toolbar)).getTitle());
        // The up arrow is shown only when the DISPLAY_HOME_AS_UP bit is set in the action bar's
        // option mask.
        assertTrue((equipe.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void upArrowFinishes() throws Exception {
        Equipe equipe = open("[]");
        // android.R.id.home is the item id that a tap on the up arrow delivers to the activity's
        // options handler.
        shadowOf(equipe).clickMenuItem(android.R.id.home);
        assertTrue(equipe.isFinishing());
    }

    @Test
    public void listsEachMemberWithThePhotoFromTheImageFolder() throws Exception {
        Equipe equipe = open("[" + ANA + "," + BRUNO + "]");
        // Waits for the second row to be laid out and for Ana's photo to arrive. Bruno's photo is
        // not waited for, because its file is absent.
        Host.idleUntil(() -> Host.row(equipe, 1) != null
                && ((ImageView) Host.row(equipe, 0).findViewById(R.id.iv_foto)).getDrawable() != null);

        assertEquals(View.GONE, equipe.findViewById(R.id.pg).getVisibility());
        View ana = Host.row(equipe, 0), bruno = Host.row(equipe, 1);
        assertEquals("Ana", ((TextView) ana.findViewById(R.id.tv_nome)).getText().toString());
        // The screen puts PROGRAMA: and three spaces in front of the program name.
        assertEquals("PROGRAMA:   Manhã", ((TextView) ana.findViewById(R.id.tv_programa)).getText().toString());
        assertEquals("Bruno", ((TextView) bruno.findViewById(R.id.tv_nome)).getText().toString());
        assertNotNull(((ImageView) ana.findViewById(R.id.iv_foto)).getDrawable());
        // The 404 for bruno.png leaves the view with no drawable, so no placeholder or error image
        // is set.
        assertNull(((ImageView) bruno.findViewById(R.id.iv_foto)).getDrawable());
    }

    @Test
    public void anEmptyOrFailedAnswerShowsTheMessage() throws Exception {
        // Each answer opens a new screen. not json checks that a parse failure ends the same way
        // as an empty list.
        for (String answer : new String[] {"[]", "not json"}) {
            Equipe equipe = open(answer);
            Host.idleUntil(() -> equipe.findViewById(R.id.pg).getVisibility() == View.GONE);

            TextView tv = equipe.findViewById(R.id.tv);
            // The answer is passed as the message, so a failure names the case that broke.
            assertEquals(answer, View.VISIBLE, tv.getVisibility());
            assertEquals("Nenhuma equipe encontrada", tv.getText().toString());
            // Neither case sets an adapter at all, not even an empty one.
            assertNull(list(equipe).getAdapter());
        }
    }

    @Test
    public void refreshReplacesTheRows() throws Exception {
        // Thirty copies of Ana give the scroll below rows far down the list to bring in.
        Equipe equipe = open("[" + String.join(",", Collections.nCopies(30, ANA)) + "]");
        Host.idleUntil(() -> Host.row(equipe, 0) != null);
        RecyclerView.Adapter<?> first = list(equipe).getAdapter();

        refresh(equipe);
        // A scroll before the answer comes asks for no row that the refresh dropped.
        list(equipe).scrollBy(0, 3000);
        // A finished refresh shows up as a different adapter object, so waiting on identity avoids
        // reading the old count.
        Host.idleUntil(() -> list(equipe).getAdapter() != first);
        assertEquals(30, list(equipe).getAdapter().getItemCount());
    }

    @Test
    public void aRowLackingAKeyKeepsTheRowsBeforeItAndSetsNoAdapter() throws Exception {
        Equipe equipe = open("[" + ANA + "," + BRUNO + "]");
        Host.idleUntil(() -> list(equipe).getAdapter() != null);
        RecyclerView.Adapter<?> first = list(equipe).getAdapter();

        // The middle object has only nome. Going by the assertions, reading it stops the parse
        // after Ana, so Carla and Bruno are never added.
        Files.writeString(dir.resolve("equipe.json"), "[" + ANA + ",{\"nome\":\"Carla\"}," + BRUNO + "]");
        refresh(equipe);
        // The first adapter holds the screen's list, which the refresh cleared.
        Host.idleUntil(() -> first.getItemCount() == 1);
        // A count of 1 means the shared list was cleared and refilled with Ana alone before the
        // failure.
        assertEquals(1, first.getItemCount());
        // The failed parse left the old adapter attached, with no new one put in its place.
        assertSame(first, list(equipe).getAdapter());
    }

    @Test
    public void aSocialIconShowsOnlyForALinkAndOpensIt() throws Exception {
        Equipe equipe = open("[" + ANA + "," + BRUNO + "]");
        Host.idleUntil(() -> Host.row(equipe, 0) != null);
        View ana = Host.row(equipe, 0);

        assertEquals(View.GONE, ana.findViewById(R.id.iv_instagram).getVisibility());
        assertEquals(View.GONE, ana.findViewById(R.id.iv_whatsapp).getVisibility());
        View facebook = ana.findViewById(R.id.iv_facebook);
        assertEquals(View.VISIBLE, facebook.getVisibility());
        // Runs the icon's click listener. Robolectric records the intent it starts instead of
        // opening anything.
        facebook.performClick();
        Intent opened = shadowOf(equipe).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://fb.example/ana", opened.getDataString());

        // Ana's row, recycled for Bruno, who has no Facebook link.
        EquipeRvAdapter adapter = (EquipeRvAdapter) list(equipe).getAdapter();
        // Binding position 1 onto the holder that showed position 0 checks that a bind hides an
        // icon the previous member had shown.
        adapter.bindViewHolder((EquipeRvAdapter.ViewHolder) list(equipe).getChildViewHolder(ana), 1);
        // facebook is still the same view object, now bound to Bruno.
        assertEquals(View.GONE, facebook.getVisibility());
    }
}
