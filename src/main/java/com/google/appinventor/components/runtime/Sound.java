/*
 * Each Play builds a fresh MediaPlayer from the current Source, so overlapping plays each get
 * their own player. The player releases itself when it completes, or at once when loading fails.
 */
package com.google.appinventor.components.runtime;

import android.media.MediaPlayer;

import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.util.ErrorMessages;
import com.google.appinventor.components.runtime.util.MediaUtil;

import java.io.IOException;

/**
 * Plays a short sound from its source.
 */
public class Sound extends AndroidNonvisibleComponent {
  private String source = "";

  public Sound(ComponentContainer container) {
    super(container.$form());
  }

  @SimpleProperty
  public void Source(String path) {
    // Null becomes the empty string, so source is never null.
    source = path == null ? "" : path;
  }

  @SimpleFunction
  public void Play() {
    MediaPlayer player = new MediaPlayer();
    try {
      MediaUtil.loadMediaPlayer(player, form, source);
      // Release is registered before start, so every player that starts is freed when it finishes.
      player.setOnCompletionListener(MediaPlayer::release);
      player.prepare();
      player.start();
    } catch (IOException e) {
      player.release();
      form.dispatchErrorOccurredEvent(this, "Play", ErrorMessages.ERROR_UNABLE_TO_LOAD_MEDIA, source);
    }
  }
}
