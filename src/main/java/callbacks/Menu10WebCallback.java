/*
 * Ties a WebCallback to menu10Fragment's retry delay and to the given AdblockWebView, which then
 * shows each answer's body.
 */
package callbacks;

import com.ZALDARIA.ui.sub_menu0.menu10Fragment;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

public final class Menu10WebCallback extends WebCallback {

    public Menu10WebCallback(menu10Fragment fragment, AdblockWebView webView) {
        super(fragment, fragment.retryDelayMs, webView);
    }
}
