/*
 * Hides the progress bar on any answer, whatever its status, including 401 or 500; it reads
 * neither the status nor the body. A request that gets no answer at all is left to
 * RetryingCallback's delayed resend.
 */
package callbacks;

import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import requests.RequestBuilder;

/** A screen's data request: its progress bar goes once the API answered. */
class DataCallback extends RetryingCallback {

    private final ProgressBar progressBar;

    DataCallback(Fragment screen, int retryDelayMs, ProgressBar progressBar) {
        super(screen, retryDelayMs);
        this.progressBar = progressBar;
    }

    @Override
    public final void onResponse(RequestBuilder request, int status, String body) {
        // GONE rather than INVISIBLE, so the bar also gives up its space in the layout.
        progressBar.setVisibility(View.GONE);
    }
}
