/*
 * Builds a menu screen from a layout holding a frame, a progress bar and an AdblockWebView, and
 * sends requests to the URL from API.Companion with its token and fixed branchId and currencyId
 * parameters. onCreateView binds the views and sends the first request to Menu09DataCallback.
 * onViewCreated, which Android runs afterwards, configures the WebView and sends the same request
 * to Menu09WebCallback with that WebView. Both callbacks receive this fragment and can reach its
 * public fields.
 */
package com.ZALDARIA.ui.sub_menu0;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.ZALDARIA.API;
import com.ZALDARIA.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import checks.NullChecks;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;

import layouts.MenuBinding;

import dispatch.RequestExecutor;

import websetup.WebViewSetup;

import callbacks.Menu09DataCallback;
import callbacks.Menu09WebCallback;

import urls.Url;

import tracking.AnalyticsProvider;

import requests.RequestBuilder;

import utils.ViewUtils;

import tuples.Pair;

import maps.MapFactory;

public final class menu09Fragment extends Fragment {

    public final int retryDelayMs = 500;
    public long loadStartTime;

    /** View binding of the fragment layout, set in onCreateView. */
    public MenuBinding binding;

    /** Firebase analytics instance, set in onViewCreated. */
    public FirebaseAnalytics analytics;

    @SuppressLint({"SetJavaScriptEnabled", "RequiresFeature"})
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter("view", view);
        analytics = AnalyticsProvider.getInstance();

        // binding is assigned only in onCreateView, so this line relies on Android calling that
        // method first.
        AdblockWebView webView = binding.webView;
        // The WebView goes through checkView, with a label and flags that include
        // WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, and then through configure.
        // setLoadsImagesAutomatically(true) is called on the object that configure returns.
        WebViewSetup.configure(WebViewSetup.checkView(
                "binding.webView", webView, true, false, true, WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, true
        ), true, webView, true, true)
                .setLoadsImagesAutomatically(true);

        API.Companion companion = API.Companion;
        Url url = ViewUtils.parseUrl(companion.getUrl());
        // The URL, token and parameters match the request in onCreateView, so each view creation
        // sends two identical requests, one to each callback.
        RequestBuilder builder = new RequestBuilder(url)
                .withToken(companion.getToken())
                .withParams(MapFactory.mapOf(new Pair<>("branchId", "1313"), new Pair<>("currencyId", "1")));
        RequestExecutor.execute(builder, new Menu09WebCallback(this, webView));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        NullChecks.checkNotNullParameter("inflater", inflater);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_menu09, container, false);
        // id always holds the view now being looked up, so a null lookup yields a message naming
        // that view. For example, if customView is found but progressBar is not, id is
        // R.id.progressBar.
        int id = R.id.customView;
        FrameLayout customView = (FrameLayout) ViewUtils.findView(root, R.id.customView);
        if (customView != null) {
            id = R.id.progressBar;
            ProgressBar progress = (ProgressBar) ViewUtils.findView(root, R.id.progressBar);
            if (progress != null) {
                id = R.id.webView;
                AdblockWebView web = (AdblockWebView) ViewUtils.findView(root, R.id.webView);
                if (web != null) {
                    // The cast assumes the layout's top element is a RelativeLayout; any other
                    // type throws ClassCastException here.
                    binding = new MenuBinding((RelativeLayout) root, customView, progress, web, 4);
                    API.Companion companion = API.Companion;
                    Url url = ViewUtils.parseUrl(companion.getUrl());
                    RequestBuilder builder = new RequestBuilder(url)
                            .withToken(companion.getToken())
                            .withParams(MapFactory.mapOf(new Pair<>("branchId", "1313"), new Pair<>("currencyId", "1")));

                    RequestExecutor.execute(builder, new Menu09DataCallback(this));

                    RelativeLayout bindingRoot = binding.root;
                    NullChecks.checkNotNullExpressionValue("binding.root", bindingRoot);
                    return bindingRoot;
                }
            }
        }
        // This is reached only after a lookup returns null. getResourceName turns the numeric id
        // into its full resource name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
