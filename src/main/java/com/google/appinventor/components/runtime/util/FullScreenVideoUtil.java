/*
 * Puts a VideoView in a full-screen, title-less dialog. show sets the path, seeks to the given
 * millisecond position, starts playback and then shows the dialog, and position reads how far
 * playback has reached. Closing the dialog, by dismiss or otherwise, calls back first and stops
 * playback after, so back can still read position().
 */
package com.google.appinventor.components.runtime.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.VideoView;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.FullScreenVideoTouchListener;

/**
 * A full-screen dialog that plays a video on from a position; when it closes, back learns the
 * position reached.
 */
public class FullScreenVideoUtil {
  private final Dialog dialog;
  private final VideoView video;

  public FullScreenVideoUtil(Form form, DialogInterface.OnDismissListener back) {
    video = new VideoView(form);
    video.setOnTouchListener(new FullScreenVideoTouchListener(this));
    dialog = new Dialog(form, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    dialog.setContentView(video);
    dialog.setOnDismissListener(d -> {
      back.onDismiss(d);
      video.stopPlayback();
    });
  }

  public void show(String path, int position) {
    video.setVideoPath(path);
    video.seekTo(position);
    video.start();
    dialog.show();
  }

  public int position() {
    return video.getCurrentPosition();
  }

  public void dismiss() {
    dialog.dismiss();
  }
}
