/*
 * Holds one WebView in a final field and exposes it through a static getter.
 */
package com.brasadex.took.ads;

import android.webkit.WebView;

public final class WebViewHost {
    public final WebView webView;

    public WebViewHost(WebView webView) {
        this.webView = webView;
    }

    public static WebView getWebView(WebViewHost host) {
        return host.webView;
    }
}
