/*
 * Drives ExitAct under Robolectric against a local HTTP server that serves an apps JSON list and
 * blank square PNG icons whose width shows which icon was requested. Background tasks are captured
 * in held instead of being run. This lets fetched() build the activity, point its baseUrl at the
 * server, and only then run the single queued fetch and idle the looper. The tests check the rows,
 * icons and link intents built from a served list, that a missing or empty list leaves no rows,
 * and the two buttons that finish the screen or return to the menu.
 */
package com.Velmero.Photo.Frames.CoupleLove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.frame.listeners.MiscUtils;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ExitActTest {
    private static final String[] NAMES = {"A", "B", "C", "D", "E"};
    /**
     * Collects every AsyncTask runnable handed to the overridden executor; fetched() clears it,
     * expects exactly one entry and runs that entry by hand.
     */
    private final List<Runnable> held = new ArrayList<>();
    private HttpServer server;
    private String base;
    /**
     * Body for /ads/adsfile.json; while it is null the handler answers 404 for that path, which is
     * how a failed fetch is produced.
     */
    private String json;

    @Before
    public void setUp() throws Exception {
        TestSupport.online(true);
        // Routes AsyncTask work into held, so nothing runs until the test has changed baseUrl.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        // Port 0 lets the OS pick a free port; base is built afterwards from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Icon paths keep only their digits as the image size, e.g. /icon12.png gives a 12 by
            // 12 PNG; any other path gets a null body.
            byte[] body = path.equals("/ads/adsfile.json") && json != null ? json.getBytes(StandardCharsets.UTF_8)
                    : path.startsWith("/icon") ? png(Integer.parseInt(path.replaceAll("\\D", ""))) : null;
            // A length of -1 tells HttpServer there is no body, which matches the 404 case.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    @Config(qualifiers = "w800dp") // wide enough for all five rows at once
    public void listShowsServedAppsFirstTwoInPlaceAndTapOpensLink() throws Exception {
        StringBuilder apps = new StringBuilder();
        // Builds five entries whose icon, name and link all point back at the local server; entry
        // i asks for icon 10+i.
        for (int i = 0; i < NAMES.length; i++) {
            apps.append(i == 0 ? "" : ",").append(String.format("{\"Icon1\":\"%sicon%d.png\",\"Name1\":\"%s\",\"PkgName1\":\"%sapp/%s\"}",
                    base, 10 + i, NAMES[i], base, NAMES[i]));
        }
        json = "{\"Applications\":[" + apps + "]}";
        ExitAct exit = fetched();
        ViewGroup list = exit.findViewById(R.id.recyclerview123);
        assertEquals(NAMES.length, list.getChildCount());
        HashSet<String> shown = new HashSet<>();
        for (int row = 0; row < NAMES.length; row++) {
            String name = ((TextView) list.getChildAt(row).findViewById(R.id.textview1s)).getText().toString();
            shown.add(name);
            // Only the first two rows are pinned to the served order; the remaining rows are
            // checked as a set after the loop.
            if (row < 2) {
                assertEquals(NAMES[row], name);
            }
            ImageView icon = list.getChildAt(row).findViewById(R.id.imgIco1s);
            // Icons load off the main thread, so this polls for up to 250 rounds of 20 ms, about
            // five seconds, idling the looper each round.
            for (int wait = 0; wait < 250 && icon.getDrawable() == null; wait++) {
                Thread.sleep(20);
                TestSupport.idle();
            }
            // The bitmap width must equal 10 plus the index of the shown name, e.g. a row named C
            // expects width 12, which ties each icon to its own row.
            assertEquals(10 + Arrays.asList(NAMES).indexOf(name), ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
            list.getChildAt(row).findViewById(R.id.cardview123).performClick();
            // getNextStartedActivity consumes the intent, so each tap is checked against its own
            // row's view link.
            Intent opened = shadowOf(exit).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(base + "app/" + name, opened.getDataString());
        }
        assertEquals(new HashSet<>(Arrays.asList(NAMES)), shown);
    }

    @Test
    public void failedOrEmptyFetchLeavesListEmpty() throws Exception {
        // null makes the server return 404; the second value is a valid but empty list.
        for (String served : new String[] {null, "{\"Applications\":[]}"}) {
            json = served;
            // A stale title is seeded before each fetch, so the zero-row check also shows that old
            // entries are not displayed.
            MiscUtils.titles = new ArrayList<>(Arrays.asList("stale"));
            assertEquals(0, ((ViewGroup) fetched().findViewById(R.id.recyclerview123)).getChildCount());
        }
    }

    @Test
    public void exitFinishesAndCloseReturnsToMenu() {
        ExitAct exit = Robolectric.buildActivity(ExitAct.class).setup().get();
        exit.findViewById(R.id.linExitAp).performClick();
        assertTrue(exit.isFinishing());
        // A second activity is built because the first one is already finishing.
        ExitAct close = Robolectric.buildActivity(ExitAct.class).setup().get();
        close.findViewById(R.id.linCLoseAPp123).performClick();
        assertEquals(Frame_Slash.class.getName(), shadowOf(close).getNextStartedActivity().getComponent().getClassName());
        assertTrue(close.isFinishing());
    }

    private ExitAct fetched() {
        held.clear();
        ExitAct exit = Robolectric.buildActivity(ExitAct.class).setup().get();
        // Activity setup must have queued exactly one task.
        assertEquals(1, held.size());
        // baseUrl is set before the queued task runs, so its request goes to the local server.
        exit.baseUrl = base;
        held.remove(0).run();
        TestSupport.idle();
        return exit;
    }

    /**
     * Only the width of this blank square is checked by the tests.
     */
    private static byte[] png(int size) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }
}
