/*
 * Loads the body of every answer into the web view as UTF-8 HTML, so an error page such as a 401
 * is shown like any other page. Failures are left to RetryingCallback.
 */
package callbacks;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import requests.RequestBuilder;

/** A screen's page request: the web view shows the API's answer, whatever its status. */
class WebCallback extends RetryingCallback {

    private final WebView webView;

    WebCallback(Fragment screen, int retryDelayMs, WebView webView) {
        super(screen, retryDelayMs);
        this.webView = webView;
    }

    @Override
    public final void onResponse(RequestBuilder request, int status, String body) {
        // The full built URL, with its token and params, becomes the base URL that relative links
        // in the body resolve against. The history URL is null.
        webView.loadDataWithBaseURL(request.build(), body, "text/html", "UTF-8", null);
    }
}
