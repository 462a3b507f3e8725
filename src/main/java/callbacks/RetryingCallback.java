/*
 * Gives every screen callback one failure rule. onFailure schedules the same request on the main
 * looper after retryDelayMs and passes this same callback again, so a failed resend schedules
 * another one. It keeps going until an answer reaches onResponse or the fragment is detached.
 * onResponse is left to the subclasses.
 */
package callbacks;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.IOException;

import dispatch.RequestExecutor;
import requests.RequestBuilder;

/** What the screens' callbacks share: a request without answer is sent again after the delay,
 * while its screen is shown. */
abstract class RetryingCallback implements RequestExecutor.Callback {

    private final Fragment screen;
    private final int retryDelayMs;

    RetryingCallback(Fragment screen, int retryDelayMs) {
        this.screen = screen;
        this.retryDelayMs = retryDelayMs;
    }

    @Override
    public final void onFailure(RequestBuilder request, IOException error) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The check runs when the delay ends, not when the failure came in, so a screen that
            // was removed in the meantime sends nothing more.
            if (screen.isAdded()) {
                RequestExecutor.execute(request, this);
            }
        }, retryDelayMs);
    }
}
