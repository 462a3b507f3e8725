/*
 * Collects query parameters in call order and appends them to the Url only when build is called.
 * The token comes first only if withToken is called before withParams. For example, token t
 * followed by params branchId=1313 and currencyId=1 on a base URL ending in / builds
 * /?token=t&branchId=1313&currencyId=1.
 */
package requests;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

import urls.Url;

/** A GET of the URL with the token, then the params, as URL-encoded query parameters. */
public final class RequestBuilder {

    private final Url url;
    private final Map<String, String> query = new LinkedHashMap<>();

    public RequestBuilder(Url url) {
        this.url = url;
    }

    public RequestBuilder withToken(String token) {
        query.put("token", token);
        return this;
    }

    public RequestBuilder withParams(Map<String, String> params) {
        // putAll replaces an existing key in place, so a param named token would override the
        // token value but keep its first position.
        query.putAll(params);
        return this;
    }

    /** The URL that the GET asks for. */
    public String build() {
        Uri.Builder built = Uri.parse(url.toString()).buildUpon();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            // appendQueryParameter encodes each key and value, so callers pass them unencoded. Any
            // query already in the Url is kept ahead of these.
            built.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return built.build().toString();
    }
}
