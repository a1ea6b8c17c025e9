/*
 * Shows pages in an X5 WebView and sends every load through the inner Page. The constructor wraps
 * the engine's settings together with Page in a WebSettingsAdapter. It turns on JavaScript, DOM
 * storage, zoom and overview layout, and leaves file access off. GoToUrl passes URLs unconfirmed,
 * so a file: URL raises a dialog instead of loading. Only a call with confirmed true reaches the
 * view.
 */
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.view.View;

import com.google.appinventor.components.annotations.SimpleFunction;
import com.tencent.smtt.sdk.WebView;

/**
 * Shows web pages through the X5 engine. A page from a file on the device opens only when the
 * user confirms it; file access is then turned on.
 */
public class WebViewer extends AndroidViewComponent {
  interface WebViewerHost {
  }

  interface WebViewerSettingsOwner {
  }

  interface WebViewerPageLoader {
    void loadUrl(String url, boolean confirmed, boolean allowFiles);
  }

  /**
   * The setting calls the component makes; the constructor and Page write through this adapter
   * rather than through the engine's settings object.
   */
  interface WebSettingsSetter {
    void setMixedContentMode(int mode);
    void setDatabasePath(String databaseFilePath);
    void setJavaScriptEnabled(boolean boolEnabled);
    void setSupportZoom(boolean boolSupport);
    void setUseWideViewPort(boolean boolUse);
    void setJavaScriptCanOpenWindowsAutomatically(boolean boolAllowed);
    void setDatabaseEnabled(boolean boolEnabled);
    void setDomStorageEnabled(boolean boolEnabled);
    void setAllowFileAccess(boolean boolAllow);
    void setPluginStateOnDemand();
    void setCacheMode(int cacheMode);
    void setAppCacheMaxSize(long appCacheSize);
    void setGeolocationDatabasePath(String geolocationDatabasePath);
    void setSavePassword(boolean save);
    void setGeolocationEnabled(boolean boolGeo);
    void setAppCacheEnabled(boolean boolCache);
    void setLoadWithOverviewMode(boolean boolOverview);
    void setAppCachePath(String appCachePath);
    void setSupportMultipleWindows(boolean boolSupport);
    void setBuiltInZoomControls(boolean boolBuiltIn);
  }

  private final WebView view;
  private final Page page = new Page();
  private final WebSettingsSetter settings;

  public WebViewer(ComponentContainer container) {
    super(container);
    view = new WebView(container.$context());
    settings = new WebSettingsAdapter(page, view.getSettings());
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    // File access starts off, and only a load with allowFiles true turns it on.
    settings.setAllowFileAccess(false);
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  @SimpleFunction
  public void GoToUrl(String url) {
    // Both flags are false, so file: URLs always ask first and other URLs load at once.
    page.loadUrl(url, false, false);
  }

  // The loader, and the host and settings owner handed to the adapter and the dialog's listener.
  private class Page implements WebViewerHost, WebViewerPageLoader, WebViewerSettingsOwner {
    @Override
    public void loadUrl(String url, boolean confirmed, boolean allowFiles) {
      // The confirm button gets a ConfirmClickListener holding this Page and the URL. Cancel has
      // no listener, so it only closes the dialog.
      if (!confirmed && url.startsWith("file:")) {
        new AlertDialog.Builder(container.$context())
            .setMessage("要打开本机文件 " + url + " 吗？")
            .setPositiveButton("打开", new ConfirmClickListener(this, this, url))
            .setNegativeButton("取消", null)
            .show();
        // Nothing loads in this call, whichever button the user picks later.
        return;
      }
      // allowFiles never turns access off, so a later load with false keeps whatever an earlier
      // load set.
      if (allowFiles) {
        settings.setAllowFileAccess(true);
      }
      view.loadUrl(url);
    }
  }
}
