/*
 * Ties a WebCallback to menu08Fragment's retry delay and to the given AdblockWebView, which then
 * shows each answer's body.
 */
package callbacks;

import com.ZALDARIA.ui.sub_menu0.menu08Fragment;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

public final class Menu08WebCallback extends WebCallback {

    public Menu08WebCallback(menu08Fragment fragment, AdblockWebView webView) {
        super(fragment, fragment.retryDelayMs, webView);
    }
}
