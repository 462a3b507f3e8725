/*
 * Keeps the API's address and token in the single shared Companion instance. The address can be
 * changed: setUrl changes what every later getUrl call returns, and the tests use it to point the
 * app at their mock server.
 */
package com.ZALDARIA;

/** The API that the menu screens call, as a Kotlin-style companion: {@code API.Companion}. */
public final class API {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        /** The app's API token. */
        private static final String TOKEN = "zaldaria-app-token";

        /** The API's address; by default the API stand-in on this machine. */
        private String url = "http://localhost:8080/";

        /**
         * Private, so the static Companion field is the only instance and all callers share one
         * url.
         */
        private Companion() {
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getToken() {
            return TOKEN;
        }
    }
}
