/*
 * Classifies a media path by its prefix and opens it to match. loadMediaPlayer maps the class
 * through MediaSourceSwitchMap.CASES to pick an asset descriptor, a plain path or a URI. videoPath
 * leaves non-assets as they are and copies an asset into the cache directory so that a VideoView
 * can open it by path.
 */
package com.google.appinventor.components.runtime.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.MediaSourceSwitchMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the media that a component's source names: an asset of the app, a file or a URI.
 */
public final class MediaUtil {
  public enum MediaSource { ASSET, REPL_ASSET, SDCARD, FILE_URL, URL, CONTENT_URI, CONTACT_URI }

  private MediaUtil() {
  }

  static MediaSource determineMediaSource(String mediaPath) {
    if (mediaPath.startsWith("/sdcard/")
        || mediaPath.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
      return MediaSource.SDCARD;
    } else if (mediaPath.startsWith("content://contacts/")) {
      return MediaSource.CONTACT_URI;
    } else if (mediaPath.startsWith("content://")) {
      return MediaSource.CONTENT_URI;
    } else if (mediaPath.startsWith("file:")) {
      return MediaSource.FILE_URL;
    } else if (mediaPath.contains("://")) {
      return MediaSource.URL;
    }
    return MediaSource.ASSET;
  }

  public static void loadMediaPlayer(MediaPlayer mediaPlayer, Form form, String mediaPath) throws IOException {
    // The case numbers come from CASES indexed by the enum ordinal. Case 1 opens an asset
    // descriptor, case 3 passes the path as it is, and every other value takes the URI branch.
    switch (MediaSourceSwitchMap.CASES[determineMediaSource(mediaPath).ordinal()]) {
      case 1:
        AssetFileDescriptor fd = form.getAssets().openFd(mediaPath);
        mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
        fd.close();
        return;
      case 3:
        mediaPlayer.setDataSource(mediaPath);
        return;
      default:
        mediaPlayer.setDataSource(form, Uri.parse(mediaPath));
    }
  }

  /**
   * A path that a VideoView opens: an asset is first copied to the cache.
   */
  public static String videoPath(Form form, String mediaPath) throws IOException {
    if (determineMediaSource(mediaPath) != MediaSource.ASSET) {
      return mediaPath;
    }
    File file = new File(form.getCacheDir(), mediaPath);
    try (InputStream in = form.getAssets().open(mediaPath); OutputStream out = new FileOutputStream(file)) {
      in.transferTo(out);
    }
    return file.getPath();
  }
}
