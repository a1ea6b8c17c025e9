package com.google.appinventor.components.runtime;

import android.content.DialogInterface;

/**
 * Loads the stored URL through the page loader when the dialog button is clicked.
 */
class ConfirmClickListener implements DialogInterface.OnClickListener {

    final WebViewer.WebViewerPageLoader pageLoader;
    final WebViewer.WebViewerHost host;
    final String url;

    ConfirmClickListener(WebViewer.WebViewerHost host, WebViewer.WebViewerPageLoader pageLoader, String url) {
        this.host = host;
        this.pageLoader = pageLoader;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button click loads the URL captured at construction, whichever button it was, and
        // passes true for both flags.
        this.pageLoader.loadUrl(url, true, true);
    }
}
