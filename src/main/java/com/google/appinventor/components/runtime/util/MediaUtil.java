package com.google.appinventor.components.runtime.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.MediaSourceSwitchMap;

import java.io.IOException;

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
    switch (MediaSourceSwitchMap.$SwitchMap$com$google$appinventor$components$runtime$util$MediaUtil$MediaSource[determineMediaSource(mediaPath).ordinal()]) {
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
}
