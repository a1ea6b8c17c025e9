/*
 * Pairs a form with a package URL. start hands this object to a new background run, so the caller
 * never waits for the download.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.AsynchUtil;

/**
 * Installs the package at a URL: PackageInstallRunnable fetches it in the background and asks
 * Android's package installer to open it.
 */
class PackageInstallTask {
  final Form form;
  final String url;

  PackageInstallTask(Form form, String url) {
    this.form = form;
    this.url = url;
  }

  void start() {
    AsynchUtil.runAsynchronously(new PackageInstallRunnable(this));
  }
}
