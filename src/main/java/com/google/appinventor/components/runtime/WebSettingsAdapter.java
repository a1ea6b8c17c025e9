/*
 * Adapts the WebViewer settings interface to the imported WebSettings object: each method makes
 * one call on settings with its argument unchanged, so the adapter keeps no state of its own, adds
 * no checks, and applies settings in whatever order the caller uses.
 */
package com.google.appinventor.components.runtime;

import com.tencent.smtt.sdk.WebSettings;

/**
 * Forwards each setting to the X5 WebSettings object.
 */
class WebSettingsAdapter implements WebViewer.WebSettingsSetter {
    /**
     * Every setter writes straight through to this object, so each change takes effect on it at
     * once instead of being collected and applied later.
     */
    final WebSettings settings;
    final WebViewer.WebViewerSettingsOwner owner;

    WebSettingsAdapter(WebViewer.WebViewerSettingsOwner webViewerSettingsOwner, WebSettings webSettings) {
        this.owner = webViewerSettingsOwner;
        this.settings = webSettings;
    }

    /**
     * The mode is passed as given; valid values are the WebSettings mixed-content constants.
     */
    @Override
    public void setMixedContentMode(int mode) {
        this.settings.setMixedContentMode(mode);
    }

    @Override
    public void setDatabasePath(String databaseFilePath) {
        // The path is passed unchanged, with no check for null or that it exists.
        this.settings.setDatabasePath(databaseFilePath);
    }

    @Override
    public void setJavaScriptEnabled(boolean boolEnabled) {
        this.settings.setJavaScriptEnabled(boolEnabled);
    }

    @Override
    public void setSupportZoom(boolean boolSupport) {
        this.settings.setSupportZoom(boolSupport);
    }

    @Override
    public void setUseWideViewPort(boolean boolUse) {
        this.settings.setUseWideViewPort(boolUse);
    }

    @Override
    public void setJavaScriptCanOpenWindowsAutomatically(boolean boolAllowed) {
        this.settings.setJavaScriptCanOpenWindowsAutomatically(boolAllowed);
    }

    @Override
    public void setDatabaseEnabled(boolean boolEnabled) {
        this.settings.setDatabaseEnabled(boolEnabled);
    }

    @Override
    public void setDomStorageEnabled(boolean boolEnabled) {
        this.settings.setDomStorageEnabled(boolEnabled);
    }

    @Override
    public void setAllowFileAccess(boolean boolAllow) {
        this.settings.setAllowFileAccess(boolAllow);
    }

    /**
     * Takes no argument because the plugin state is always set to ON_DEMAND.
     */
    @Override
    public void setPluginStateOnDemand() {
        this.settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
    }

    /**
     * cacheMode is passed unchanged; valid values are the WebSettings cache-mode constants.
     */
    @Override
    public void setCacheMode(int cacheMode) {
        this.settings.setCacheMode(cacheMode);
    }

    /**
     * The size arrives as a long and is forwarded without range checks.
     */
    @Override
    public void setAppCacheMaxSize(long appCacheSize) {
        this.settings.setAppCacheMaxSize(appCacheSize);
    }

    /**
     * The path is forwarded as given, like the database and app cache paths.
     */
    @Override
    public void setGeolocationDatabasePath(String geolocationDatabasePath) {
        this.settings.setGeolocationDatabasePath(geolocationDatabasePath);
    }

    @Override
    public void setSavePassword(boolean save) {
        this.settings.setSavePassword(save);
    }

    @Override
    public void setGeolocationEnabled(boolean boolGeo) {
        this.settings.setGeolocationEnabled(boolGeo);
    }

    @Override
    public void setAppCacheEnabled(boolean boolCache) {
        this.settings.setAppCacheEnabled(boolCache);
    }

    @Override
    public void setLoadWithOverviewMode(boolean boolOverview) {
        this.settings.setLoadWithOverviewMode(boolOverview);
    }

    /**
     * The path is forwarded as given; whether app caching is active is set separately through
     * setAppCacheEnabled.
     */
    @Override
    public void setAppCachePath(String appCachePath) {
        this.settings.setAppCachePath(appCachePath);
    }

    @Override
    public void setSupportMultipleWindows(boolean boolSupport) {
        this.settings.setSupportMultipleWindows(boolSupport);
    }

    @Override
    public void setBuiltInZoomControls(boolean boolBuiltIn) {
        this.settings.setBuiltInZoomControls(boolBuiltIn);
    }
}
