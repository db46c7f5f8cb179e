/*
 * Drives MainActivity under Robolectric against a local HttpServer that binds to the host and port
 * of base_url and answers /api/audio with a chosen status and body. openList builds the activity
 * and polls the paused main looper until an adapter is installed or a new toast appears. text
 * reads a TextView from a laid-out row, and Launch reuses both helpers. The tests check the rows,
 * the failure toast, the intents sent on row clicks and the retry delays the adapter schedules.
 */
package com.draviren.pakistani_milli_naghmay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draviren.pakistani_milli_naghmay.AdapterClass.AdapterClass;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Two songs whose ids are "1" and "2" while their rows are 0 and 1, which lets the click test
     * tell a row index from an id.
     */
    static final String SONGS = "[{\"id\":\"1\",\"audioname\":\"Dil Dil Pakistan\",\"image\":\"a.jpg\","
            + "\"authname\":\"Vital Signs\",\"audiofile\":\"a.mp3\"},"
            + "{\"id\":\"2\",\"audioname\":\"Jazba-e-Junoon\",\"image\":\"b.jpg\","
            + "\"authname\":\"Junoon\",\"audiofile\":\"b.mp3\"}]";

    private HttpServer server;

    /**
     * Stopping with no delay frees the port so the next test can bind the same address. The server
     * is null when a test never served.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(int status, String body) throws Exception {
        // base_url must carry an explicit port: without one getPort() returns -1 and
        // InetSocketAddress throws.
        URI base = URI.create(RuntimeEnvironment.getApplication().getString(R.string.base_url));
        server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        server.createContext("/api/audio", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of 0, as with the empty 500 body, selects chunked encoding; close() then
            // ends the empty stream.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    /** Opens the launcher and waits until its list or its message comes. */
    static RecyclerView openList() throws Exception {
        // setup() runs create, start and resume, so the request is already enqueued when this
        // returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The count taken before waiting means a toast from an earlier open is not mistaken for
        // this one's.
        int toasts = ShadowToast.shownToastCount();
        // Up to 250 rounds of 20 ms, about 5 s. The sleep gives the network thread time, and
        // idle() runs the callbacks it has posted to the paused main looper.
        for (int i = 0; i < 250 && rv.getAdapter() == null && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The extra 100 ms lets the RecyclerView lay out its children after setAdapter, since
        // getChildCount counts laid-out rows only.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv;
    }

    /**
     * row is a child index among laid-out views, which matches the list position only while every
     * row is on screen, as with two songs.
     */
    static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEachSongsTitleAndAuthorInOrder() throws Exception {
        serve(200, SONGS);
        RecyclerView rv = openList();

        assertEquals(2, rv.getChildCount());
        assertEquals("Dil Dil Pakistan", text(rv, 0, R.id.txtview2));
        assertEquals("Vital Signs", text(rv, 0, R.id.txtview3));
        assertEquals("Jazba-e-Junoon", text(rv, 1, R.id.txtview2));
        assertEquals("Junoon", text(rv, 1, R.id.txtview3));
    }

    @Test
    public void failedLoadShowsAMessage() throws Exception {
        // With no server yet the connection fails and shows the first toast. The 500 then gives a
        // null body and the second, and the toast count starts at zero in each test.
        assertNull(openList().getAdapter());
        serve(500, "");
        assertNull(openList().getAdapter());

        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Could not load the songs", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingARowOpensThePlayerEvenOnTheInterstitialsTurn() throws Exception {
        serve(200, SONGS);
        RecyclerView rv = openList();
        // The list was inflated by the activity, so its context is that activity.
        MainActivity activity = (MainActivity) rv.getContext();

        rv.getChildAt(1).performClick();
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(Player_Activity.class.getName(), first.getComponent().getClassName());
        assertEquals("b.mp3", first.getStringExtra("songs"));
        assertEquals("Jazba-e-Junoon", first.getStringExtra("songname"));
        // Row 1 holds the song with id "2", so "1" shows the extra carries the row position, not
        // the id.
        assertEquals("1", first.getStringExtra("position"));
        assertEquals("Junoon", first.getStringExtra("authName"));
        assertEquals("b.jpg", first.getStringExtra("icon"));

        // A second click must also start the player directly.
        rv.getChildAt(0).performClick();
        Intent second = shadowOf(activity).getNextStartedActivity();
        assertEquals(Player_Activity.class.getName(), second.getComponent().getClassName());
        assertEquals("a.mp3", second.getStringExtra("songs"));
    }

    @Test
    public void failedInterstitialLoadsRetryWithBackoffUpToAMinute() {
        // A plain Activity makes no catalogue request. Idling first clears its startup tasks, so
        // the next scheduled task belongs to the adapter.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();

        // Constructing the adapter, even over an empty list, is enough to schedule the first
        // retry.
        new AdapterClass(new ArrayList<>(), activity, activity);
        // Delays double from 2 s to 64 s and then stay at 64 s. Each round checks the next task is
        // due exactly seconds*1000 ms from now, then advances that long so it runs and schedules
        // the next one.
        for (long seconds : new long[] {2, 4, 8, 16, 32, 64, 64}) {
            assertEquals(seconds * 1000,
                    looper.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
            looper.idleFor(Duration.ofSeconds(seconds));
        }
    }
}
