// Stand-in for the Tencent X5 engine's WebSettings: each setting goes on to Android's WebSettings.
package com.tencent.smtt.sdk;

public class WebSettings {
  /**
   * Only ON_DEMAND is defined in this stub, while the X5 enum, like Android's, also has ON and
   * OFF.
   */
  public enum PluginState { ON_DEMAND }

  private final android.webkit.WebSettings s;

  WebSettings(android.webkit.WebSettings settings) {
    s = settings;
  }

  public void setMixedContentMode(int mode) {
    s.setMixedContentMode(mode);
  }

  public void setDatabasePath(String path) {
    s.setDatabasePath(path);
  }

  public void setJavaScriptEnabled(boolean on) {
    s.setJavaScriptEnabled(on);
  }

  public void setSupportZoom(boolean on) {
    s.setSupportZoom(on);
  }

  public void setUseWideViewPort(boolean on) {
    s.setUseWideViewPort(on);
  }

  public void setJavaScriptCanOpenWindowsAutomatically(boolean on) {
    s.setJavaScriptCanOpenWindowsAutomatically(on);
  }

  public void setDatabaseEnabled(boolean on) {
    s.setDatabaseEnabled(on);
  }

  public void setDomStorageEnabled(boolean on) {
    s.setDomStorageEnabled(on);
  }

  public void setAllowFileAccess(boolean on) {
    s.setAllowFileAccess(on);
  }

  public void setPluginState(PluginState state) {
    s.setPluginState(android.webkit.WebSettings.PluginState.valueOf(state.name()));
  }

  public void setCacheMode(int mode) {
    s.setCacheMode(mode);
  }

  public void setAppCacheMaxSize(long size) {
    s.setAppCacheMaxSize(size);
  }

  public void setGeolocationDatabasePath(String path) {
    s.setGeolocationDatabasePath(path);
  }

  public void setSavePassword(boolean on) {
    s.setSavePassword(on);
  }

  public void setGeolocationEnabled(boolean on) {
    s.setGeolocationEnabled(on);
  }

  public void setAppCacheEnabled(boolean on) {
    s.setAppCacheEnabled(on);
  }

  public void setLoadWithOverviewMode(boolean on) {
    s.setLoadWithOverviewMode(on);
  }

  public void setAppCachePath(String path) {
    s.setAppCachePath(path);
  }

  public void setSupportMultipleWindows(boolean on) {
    s.setSupportMultipleWindows(on);
  }

  public void setBuiltInZoomControls(boolean on) {
    s.setBuiltInZoomControls(on);
  }
}
