/*
 * Launches whatever activity the manifest names as launcher, found through the launch intent
 * rather than fixed in code. It then fills an options menu the way the window would, and for each
 * name given picks every item whose title ends with it. After the launch and after each pick it
 * waits for the screen's page and prints the screen's class, the progress bar's state and the
 * loaded page. It asserts nothing.
 */
package com.ZALDARIA;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app on Robolectric, its Android host here: launches the launcher activity, picks the
 * options-menu items given as -Dmenus=05,08, and prints what each screen shows. Run it with
 * {@code mvn test -Dtest=StartApp -Dmenus=05,08}, the API stand-in from stubs/ running.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass fails with ClassCastException if the launcher is not an Activity. The cast
        // needs it to be a FragmentActivity, because the screens are support fragments.
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        print(activity);
        // What the window does for the options menu: has the activity fill it, then hands it the pick.
        Menu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        // With no menus property, the empty default splits into one empty name, which the isEmpty
        // check skips, so only the launch screen is printed.
        for (String name : System.getProperty("menus", "").split(",")) {
            for (int i = 0; i < menu.size(); i++) {
                // Matched by title ending, so "05" picks "Menu 05". A name that ends several
                // titles picks each of them, and an unmatched name does nothing.
                if (!name.isEmpty() && menu.getItem(i).getTitle().toString().endsWith(name)) {
                    activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(i));
                    print(activity);
                }
            }
        }
    }

    /** Lets the screen's requests finish (10 s at most), then prints what it shows. */
    private static void print(FragmentActivity activity) throws InterruptedException {
        Fragment screen = null;
        View progressBar = null;
        WebView webView = null;
        // At most 200 rounds of 50 ms. When they run out, whatever state exists is printed.
        for (int waited = 0; waited < 10_000; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the clock goes as the wall's
            screen = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
            progressBar = screen.requireView().findViewById(R.id.progressBar);
            webView = screen.requireView().findViewById(R.id.webView);
            // Stops only when the bar is hidden and a page has been loaded. Either one alone keeps
            // it waiting, because the two come from separate requests' callbacks.
            if (progressBar.getVisibility() != View.VISIBLE && shadowOf(webView).getLastLoadDataWithBaseURL() != null) {
                break;
            }
            // A real sleep, so the request threads can finish and post their answers to the main
            // looper.
            Thread.sleep(50);
        }
        // Still null if the wait ran out without a page; it is then printed as (none).
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(webView).getLastLoadDataWithBaseURL();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        System.out.println("  progress bar shown: " + (progressBar.getVisibility() == View.VISIBLE));
        System.out.println("  web view base URL: " + (page == null ? "(none)" : page.baseUrl));
        System.out.println("  web view HTML: " + (page == null ? "(none)" : page.data));
    }
}
