/*
 * Ties a WebCallback to menu05Fragment's retry delay and to the given AdblockWebView, which then
 * shows each answer's body.
 */
package callbacks;

import com.ZALDARIA.ui.sub_menu0.menu05Fragment;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

public final class Menu05WebCallback extends WebCallback {

    public Menu05WebCallback(menu05Fragment fragment, AdblockWebView webView) {
        super(fragment, fragment.retryDelayMs, webView);
    }
}
