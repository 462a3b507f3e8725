/*
 * Ties a WebCallback to menu06Fragment's retry delay and to the given AdblockWebView, which then
 * shows each answer's body.
 */
package callbacks;

import com.ZALDARIA.ui.sub_menu0.menu06Fragment;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

public final class Menu06WebCallback extends WebCallback {

    public Menu06WebCallback(menu06Fragment fragment, AdblockWebView webView) {
        super(fragment, fragment.retryDelayMs, webView);
    }
}
