/*
 * Downloads a package from a URL into the file that PackageFileProvider serves, then asks the
 * system to view it through a content URI granting read access. The download blocks the calling
 * thread; only starting the activity is posted to the UI thread.
 */
package com.google.appinventor.components.runtime.util;

import android.content.Intent;
import android.net.Uri;

import com.google.appinventor.components.runtime.Form;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Fetches a package and asks Android's package installer to open it.
 */
public final class PackageInstaller {
  private PackageInstaller() {
  }

  /**
   * Runs in the background: the package goes into the cache, where PackageFileProvider serves it.
   */
  public static void doPackageInstall(final Form form, String url) {
    try (InputStream in = new URL(url).openStream();
        OutputStream out = new FileOutputStream(PackageFileProvider.file(form))) {
      in.transferTo(out);
    } catch (IOException e) {
      // A failed download reports ERROR_UNABLE_TO_INSTALL_PACKAGE with the URL and returns before
      // any intent is built.
      form.dispatchErrorOccurredEvent(form, "doPackageInstall", ErrorMessages.ERROR_UNABLE_TO_INSTALL_PACKAGE, url);
      return;
    }
    final Intent intent = new Intent(Intent.ACTION_VIEW)
        .setDataAndType(Uri.parse("content://" + form.getPackageName() + ".packages/package.apk"), PackageFileProvider.APK)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    form.runOnUiThread(() -> form.startActivity(intent));
  }
}
