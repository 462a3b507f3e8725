/*
 * Applies a web view's settings in two calls. checkView null-checks the view and sets five flags
 * on its WebSettings. configure then takes those settings together with the view, sets the cookie
 * rules, and turns on the wide viewport. Both return the settings they were given, so the calls
 * can be chained.
 */
package websetup;

import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import checks.NullChecks;

/** Sets up a screen's web view: each argument sets the setting that it is named after. */
public final class WebViewSetup {

    private WebViewSetup() {
    }

    /** Null-checks the view under that name and returns its settings with these flags set. */
    public static WebSettings checkView(String name, WebView view, boolean javaScriptEnabled,
                                        boolean mediaPlaybackRequiresUserGesture, boolean domStorageEnabled,
                                        int mixedContentMode, boolean loadWithOverviewMode) {
        // Checked first, so a missing view fails with a message naming it rather than with a bare
        // NullPointerException from getSettings.
        NullChecks.checkNotNullExpressionValue(name, view);
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(javaScriptEnabled);
        settings.setMediaPlaybackRequiresUserGesture(mediaPlaybackRequiresUserGesture);
        settings.setDomStorageEnabled(domStorageEnabled);
        // Takes one of the WebSettings MIXED_CONTENT constants, which decide whether an https page
        // may load http resources.
        settings.setMixedContentMode(mixedContentMode);
        settings.setLoadWithOverviewMode(loadWithOverviewMode);
        return settings;
    }

    /** Sets the view's cookie handling and the wide view port; returns the same settings. */
    public static WebSettings configure(WebSettings settings, boolean acceptCookie, WebView view,
                                        boolean acceptThirdPartyCookies, boolean useWideViewPort) {
        // CookieManager has one instance per app, so acceptCookie applies to every web view.
        // Third-party cookies, in contrast, are set for this view alone.
        CookieManager cookies = CookieManager.getInstance();
        cookies.setAcceptCookie(acceptCookie);
        cookies.setAcceptThirdPartyCookies(view, acceptThirdPartyCookies);
        // Nothing checks that settings belong to view; callers pass the pair returned by checkView
        // for that same view.
        settings.setUseWideViewPort(useWideViewPort);
        return settings;
    }
}
