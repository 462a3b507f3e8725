/*
 * Plain holder of a menu screen's views, filled once by the constructor and never changed. Each
 * menu DataCallback takes its progressBar from here when it is built.
 */
package layouts;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

/** The views of a menu screen's layout. */
public final class MenuBinding {

    public final RelativeLayout root;
    public final FrameLayout customView;
    public final ProgressBar progressBar;
    /**
     * The screens' WebCallbacks use this view only through the plain WebView methods.
     */
    public final AdblockWebView webView;

    /** As given by the screen that made this binding (2, 3 or 4). */
    public final int kind;

    public MenuBinding(RelativeLayout root, FrameLayout customView, ProgressBar progressBar,
                       AdblockWebView webView, int kind) {
        this.root = root;
        this.customView = customView;
        this.progressBar = progressBar;
        this.webView = webView;
        this.kind = kind;
    }
}
