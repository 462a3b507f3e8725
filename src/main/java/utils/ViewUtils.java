/*
 * Two static helpers: a findViewById pass-through, and a check that an address is absolute http(s)
 * before it is wrapped as a Url.
 */
package utils;

import android.view.View;

import java.net.URI;

import urls.Url;

public final class ViewUtils {

    private ViewUtils() {
    }

    /** The view with that id under root, or null. */
    public static View findView(View root, int id) {
        return root.findViewById(id);
    }

    /** Throws IllegalArgumentException for a string that is not an absolute http(s) URL. */
    public static Url parseUrl(String url) {
        // A syntax error, such as the spaces in "not a url", throws IllegalArgumentException here,
        // before the scheme is read.
        URI uri = URI.create(url);
        String scheme = uri.getScheme();
        if (!("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) || uri.getHost() == null) {
            throw new IllegalArgumentException("Not an absolute http(s) URL: " + url);
        }
        return new Url(url);
    }
}
