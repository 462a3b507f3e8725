/*
 * Runs each request on its own new thread through HttpURLConnection, which uses GET by default.
 * The outcome is posted back to the main looper, so callbacks may touch views. Any HTTP status the
 * server returns goes to onResponse. Only an IOException, such as a refused connection or a
 * dropped socket, goes to onFailure, and that is the case RetryingCallback resends.
 */
package dispatch;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import requests.RequestBuilder;

/** Sends requests off the main thread and answers their callbacks on it. */
public final class RequestExecutor {

    /** What a request's sender gets on the main thread. */
    public interface Callback {

        /** The API answered, with any HTTP status. */
        void onResponse(RequestBuilder request, int status, String body);

        /** The API gave no answer. */
        void onFailure(RequestBuilder request, IOException error);
    }

    private RequestExecutor() {
    }

    public static void execute(RequestBuilder request, Callback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // MalformedURLException is an IOException, so a bad URL is reported as a failure
                // too, and is therefore resent.
                HttpURLConnection connection = (HttpURLConnection) new URL(request.build()).openConnection();
                try {
                    int status = connection.getResponseCode();
                    // From 400 upward getInputStream throws, so the error stream is read instead.
                    // It can be null, which gives an empty body rather than a failure.
                    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    main.post(() -> callback.onResponse(request, status, body));
                } finally {
                    // Runs on both paths. An IOException thrown while reading still reaches the
                    // outer catch after the disconnect.
                    connection.disconnect();
                }
            } catch (IOException e) {
                main.post(() -> callback.onFailure(request, e));
            }
        }).start();
    }
}
