/*
 * Wraps a string unchecked: the constructor validates nothing. toString returns the string
 * unchanged for RequestBuilder to parse.
 */
package urls;

/** An absolute http(s) URL, as made by utils.ViewUtils.parseUrl. */
public final class Url {

    private final String value;

    public Url(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
