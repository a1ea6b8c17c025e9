// Stand-in for the Tencent X5 engine's web view: a frame holding Android's own WebView.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
  private final android.webkit.WebView view;

  public WebView(Context context) {
    super(context);
    view = new android.webkit.WebView(context);
    addView(view);
  }

  public WebSettings getSettings() {
    return new WebSettings(view.getSettings());
  }

  public void loadUrl(String url) {
    view.loadUrl(url);
  }
}
