package com.appdynamics.eumagent.runtime;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

/**
 * Stand-in for AppDynamics' instrumentation hooks (the agent is not served): its bytecode rewriter
 * routes listener setters and the lifecycle, touch, web view and connection calls through them.
 * Here a listener setter sets the listener as the plain call, a connection's stream hooks return its
 * stream; the other hooks report nothing.
 */
public final class c_2 {

    private c_2() {
    }

    public static void a(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    public static void a(WebView webView) {
    }

    public static void a(WebViewClient client, WebView webView, String url) {
    }

    public static void a(URLConnection connection) {
    }

    public static void a(URLConnection connection, Exception error) {
    }

    public static void b(URLConnection connection) {
    }

    public static void c(URLConnection connection) {
    }

    public static InputStream a(HttpURLConnection connection) {
        return connection.getErrorStream();
    }

    public static InputStream d(HttpURLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static void a(Activity activity) {
    }

    public static void a(Activity activity, Bundle savedInstanceState) {
    }

    public static void a(Activity activity, MotionEvent event) {
    }

    public static void a(Activity activity, Configuration configuration) {
    }

    public static void b(Activity activity) {
    }

    public static void e(Activity activity) {
    }

    public static void c(Activity activity) {
    }

    public static void d(Activity activity) {
    }

    public static void f(Activity activity) {
    }
}
