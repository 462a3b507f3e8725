/*
 * Ties a WebCallback to menu09Fragment's retry delay and to the given AdblockWebView, which then
 * shows each answer's body.
 */
package callbacks;

import com.ZALDARIA.ui.sub_menu0.menu09Fragment;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

public final class Menu09WebCallback extends WebCallback {

    public Menu09WebCallback(menu09Fragment fragment, AdblockWebView webView) {
        super(fragment, fragment.retryDelayMs, webView);
    }
}
