/*
 * Ties a WebCallback to menu07Fragment's retry delay and to the given AdblockWebView, which then
 * shows each answer's body.
 */
package callbacks;

import com.ZALDARIA.ui.sub_menu0.menu07Fragment;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

public final class Menu07WebCallback extends WebCallback {

    public Menu07WebCallback(menu07Fragment fragment, AdblockWebView webView) {
        super(fragment, fragment.retryDelayMs, webView);
    }
}
