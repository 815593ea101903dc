/*
 * Runnable that loads one HTML string into the host's WebView as UTF-8 text/html when run;
 * wrapping the call this way lets it be posted to another thread.
 */
package com.brasadex.took.ads;

public final class HtmlLoaderTask implements Runnable {
    public final WebViewHost host;
    public final String html;

    public HtmlLoaderTask(WebViewHost host, String html) {
        this.host = host;
        this.html = html;
    }

    @Override
    public final void run() {
        WebViewHost.getWebView(this.host).loadData(this.html, "text/html", "UTF-8");
    }
}
