// Stand-in for the Adblock Plus WebView library, which no registry here serves: a plain WebView
// under the library's class name, with the constructor that layout inflation calls. It blocks no ads.
package org.adblockplus.libadblockplus.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AdblockWebView extends WebView {

    /**
     * Only the inflation constructor exists in this stub; the library class also offers one- and
     * three-argument constructors.
     */
    public AdblockWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
