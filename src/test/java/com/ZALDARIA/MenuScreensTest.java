/*
 * Robolectric tests that drive MainActivity against an OkHttp MockWebServer, with API.Companion
 * pointed at it before each test. The dispatcher answers with the current status and echoes the
 * request path in the body. While up is false, it drops each connection instead, so
 * RequestExecutor reports an IOException. Responses arrive from other threads, so the helpers
 * alternate running the paused main looper with real sleeps. awaitPage also moves the looper
 * clock, which lets retry delays pass, while runMainLooperFor never does.
 */
package com.ZALDARIA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ZALDARIA.ui.sub_menu0.menu05Fragment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowWebView;

import utils.ViewUtils;

/** The menu screens, opened through the launcher activity and its options menu, against a mock API. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

    /**
     * The path each screen request must have: the token first, then branchId 1313 and currencyId
     * 1, in the order RequestBuilder keeps.
     */
    private static final String PATH = "/?token=" + API.Companion.getToken() + "&branchId=1313&currencyId=1";
    /**
     * Read from a fresh fragment, so the timing checks follow the delay the screens really use.
     */
    private static final int RETRY_DELAY_MS = new menu05Fragment().retryDelayMs;

    private final MockWebServer api = new MockWebServer();

    /** Whether the mock API answers; while not, it drops each request unanswered. */
    private final AtomicBoolean up = new AtomicBoolean(true);
    /**
     * Set by a test before the activity starts. The dispatcher reads it for every request, so
     * every answer carries that status.
     */
    private int status = 200;

    @Before
    public void startApi() throws Exception {
        api.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Echoing the status and path lets assertions tell which request a page came from.
                // DISCONNECT_AFTER_REQUEST closes the socket without an answer.
                return up.get() ? new MockResponse().setResponseCode(status).setBody("<p>" + status + " " + request.getPath() + "</p>")
                        : new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
            }
        });
        api.start();
        // Every request the screens build from now on goes to the mock server, at its ephemeral
        // port.
        API.Companion.setUrl(api.url("/").toString());
    }

    @After
    public void stopApi() throws Exception {
        api.shutdown();
    }

    @Test
    public void eachMenuScreenShowsTheApiPageOfBranch1313() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher must be MainActivity; the activity is then started through that
        // same intent.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertNotNull(activity.getActionBar());
        Menu menu = new RoboMenu(activity);
        // RoboMenu is Robolectric's in-memory menu. onCreatePanelMenu with FEATURE_OPTIONS_PANEL
        // reaches onCreateOptionsMenu the way the window would.
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        assertEquals(6, menu.size());
        for (int i = 0; i < 6; i++) {
            // Titles run from Menu 05 to Menu 10, so i = 3 gives "08" and expects menu08Fragment.
            String number = String.format("%02d", 5 + i);
            assertEquals("Menu " + number, menu.getItem(i).getTitle().toString());
            // The first screen is already shown at launch, so it is not picked from the menu.
            if (i > 0) {
                activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(i));
            }
            Fragment screen = awaitPage(activity);
            assertEquals("menu" + number + "Fragment", screen.getClass().getSimpleName());
            // Each screen sends two requests with this path. takeRequest waits up to one second
            // and returns null if nothing came, which fails the check.
            assertEquals(PATH, api.takeRequest(1, TimeUnit.SECONDS).getPath());
            assertEquals(PATH, api.takeRequest(1, TimeUnit.SECONDS).getPath());
            WebView webView = screen.requireView().findViewById(R.id.webView);
            // The page is the last loadDataWithBaseURL call the shadow recorded, and its base URL
            // is the full built URL on the mock server.
            assertEquals("<p>200 " + PATH + "</p>", page(screen).data);
            assertEquals(api.url(PATH).toString(), page(screen).baseUrl);
            assertTrue(webView.getSettings().getJavaScriptEnabled());
            assertTrue(webView.getSettings().getDomStorageEnabled());
        }
    }

    @Test
    public void aScreenWithoutAnswerSendsItsRequestsAgainAfterRetryDelayUntilTheApiAnswers() throws Exception {
        // Every request is dropped from the start, so both of the launch screen's first requests
        // fail.
        up.set(false);
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(api.takeRequest(5, TimeUnit.SECONDS));
        assertNotNull(api.takeRequest(5, TimeUnit.SECONDS));
        // Runs the failures posted from the network threads without moving the clock, so their
        // resends get scheduled but are not yet due.
        runMainLooperFor(300);
        Fragment screen = shown(activity);
        assertEquals(View.VISIBLE, screen.requireView().findViewById(R.id.progressBar).getVisibility());
        assertNull(page(screen));

        // Counted after the first attempts, so any resend would raise it.
        int sent = api.getRequestCount();
        // Not before the delay: half of it passes with nothing sent (the looper's clock moves a
        // little with each frame, so the failures' own time is not known to the millisecond).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RETRY_DELAY_MS / 2));
        // Gives a resend that fired too early time to reach the server before the count is
        // compared.
        runMainLooperFor(200);
        assertEquals(sent, api.getRequestCount());

        // The server answers from now on. awaitPage moves the clock past the delay, the resend
        // gets 200, and its page is shown.
        up.set(true);
        assertEquals("<p>200 " + PATH + "</p>", page(awaitPage(activity)).data);
    }

    @Test
    public void aScreenNoLongerShownSendsNothingAgain() throws Exception {
        up.set(false);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        assertNotNull(api.takeRequest(5, TimeUnit.SECONDS));
        assertNotNull(api.takeRequest(5, TimeUnit.SECONDS));
        runMainLooperFor(300);
        // Destroying the activity detaches its fragment, so isAdded is false when the scheduled
        // resends come due.
        app.pause().stop().destroy();
        int sent = api.getRequestCount();
        // Twice the delay, so every resend scheduled at failure has come due and made its check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * RETRY_DELAY_MS));
        runMainLooperFor(200);
        assertEquals(sent, api.getRequestCount());
    }

    @Test
    public void aRefusedTokenShowsTheRefusalAndSendsNothingAgain() throws Exception {
        // Every answer is 401. RequestExecutor passes it to onResponse, so it is shown like a page
        // and is not retried.
        status = 401;
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("<p>401 " + PATH + "</p>", page(awaitPage(activity)).data);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * RETRY_DELAY_MS));
        runMainLooperFor(200);
        // Only the two first requests: an answered request is never sent again, whatever its
        // status.
        assertEquals(2, api.getRequestCount());
    }

    @Test
    public void aLayoutWithoutOneOfItsViewsThrowsNamingThatId() {
        Context context = RuntimeEnvironment.getApplication();
        // Inflates the real layout and then removes the progress bar, so the fragment's lookup of
        // that view finds nothing.
        LayoutInflater inflater = new LayoutInflater(context) {
            @Override
            public LayoutInflater cloneInContext(Context newContext) {
                // Returns itself, so any clone the fragment asks for still removes the view.
                return this;
            }

            @Override
            public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
                ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(resource, root, attachToRoot);
                layout.removeView(layout.findViewById(R.id.progressBar));
                return layout;
            }
        };
        NullPointerException error = assertThrows(NullPointerException.class,
                () -> new menu05Fragment().onCreateView(inflater, null, null));
        // The message names the id by its full resource name: package, type and entry.
        assertEquals("Missing required view with ID: com.ZALDARIA:id/progressBar", error.getMessage());
    }

    @Test
    public void parseUrlRejectsAMalformedAddress() {
        assertThrows(IllegalArgumentException.class, () -> ViewUtils.parseUrl("not a url"));
        assertThrows(IllegalArgumentException.class, () -> ViewUtils.parseUrl("ftp://localhost/"));
        assertThrows(IllegalArgumentException.class, () -> ViewUtils.parseUrl("http:/no-host"));
    }

    /**
     * The fragment that MainActivity.show put into the content container, or null before the first
     * commit.
     */
    private static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private static ShadowWebView.LoadDataWithBaseURL page(Fragment screen) {
        // Null until the web view has had loadDataWithBaseURL called.
        return shadowOf((WebView) screen.requireView().findViewById(R.id.webView)).getLastLoadDataWithBaseURL();
    }

    /** Runs the main looper, its clock too, until the shown screen's progress bar is gone and it shows a page. */
    private static Fragment awaitPage(FragmentActivity activity) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds.
        for (int waited = 0; waited < 5000; waited += 10) {
            // Moves the looper clock 10 ms and runs what is due, so retry delays pass as well.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Fragment screen = shown(activity);
            if (screen.requireView().findViewById(R.id.progressBar).getVisibility() == View.GONE && page(screen) != null) {
                return screen;
            }
            // A real sleep, so the network threads can finish and post their results.
            Thread.sleep(10);
        }
        throw new AssertionError("the screen showed no page");
    }

    /** Runs what the main looper has now, for that long, without moving its clock. */
    private static void runMainLooperFor(int millis) throws InterruptedException {
        for (int waited = 0; waited < millis; waited += 10) {
            // idle runs only tasks that are already due, so scheduled resends stay pending.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
