/*
 * Static checks that do nothing for a non-null value and otherwise throw a NullPointerException
 * whose message is built from the given name.
 */
package checks;

/** Null checks that throw a NullPointerException naming what was null. */
public final class NullChecks {

    private NullChecks() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        if (value == null) {
            // WebViewSetup.checkView passes the view's name here, so the message reads, for
            // example, "webView must not be null".
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
