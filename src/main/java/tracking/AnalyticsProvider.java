/*
 * Returns Firebase's analytics instance for App.context, so it depends on App.onCreate having
 * already set that context.
 */
package tracking;

import com.ZALDARIA.App;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsProvider {

    private AnalyticsProvider() {
    }

    /** Firebase analytics of the application. */
    public static FirebaseAnalytics getInstance() {
        return FirebaseAnalytics.getInstance(App.context);
    }
}
