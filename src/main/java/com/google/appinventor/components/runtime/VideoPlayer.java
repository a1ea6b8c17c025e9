/*
 * Stacks a VideoView above a horizontal progress bar. While the video plays, ticker posts position
 * and duration to the form every 500 ms. Completion posts a final update that fills the bar, and
 * the holder applies both kinds of update to the bar. FullScreen pauses playback here and hands
 * path and position to FullScreenVideoUtil, whose dismiss callback seeks back to the full-screen
 * position and resumes.
 */
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.util.ErrorMessages;
import com.google.appinventor.components.runtime.util.FullScreenVideoUtil;
import com.google.appinventor.components.runtime.util.MediaUtil;

import java.io.IOException;

/**
 * Plays a video with its progress below it; FullScreen shows it on a screen of its own.
 */
public class VideoPlayer extends AndroidViewComponent {
  private final LinearLayout layout;
  private final VideoView video;
  private final ProgressBar progress;
  /**
   * An inner-class instance, so its updateProgress writes straight to this component's progress
   * bar.
   */
  private final VideoPlayerHolder holder = new VideoPlayerHolder();
  private FullScreenVideoUtil fullScreen;
  /**
   * The resolved path from the last successful Source, reused by FullScreen.
   */
  private String path = "";
  private final Runnable ticker = new Runnable() {
    public void run() {
      // While playing, the position goes to the form twice a second.
      if (video.isPlaying()) {
        container.$form().handlerPost(
            new VideoProgressRunnable(holder, video.getCurrentPosition(), video.getDuration(), -1));
        video.postDelayed(this, 500);
      }
    }
  };

  public VideoPlayer(ComponentContainer container) {
    super(container);
    layout = new LinearLayout(container.$context());
    layout.setOrientation(LinearLayout.VERTICAL);
    video = new VideoView(container.$context());
    progress = new ProgressBar(container.$context(), null, android.R.attr.progressBarStyleHorizontal);
    layout.addView(video);
    layout.addView(progress);
    // The runnables add one to end: 0 while playing, 1 at the end.
    video.setOnCompletionListener(player -> container.$form().handlerPost(
        new VideoCompletionRunnable(holder, video.getCurrentPosition(), video.getDuration(), 0)));
    fullScreen = new FullScreenVideoUtil(container.$form(), dialog -> {
      video.seekTo(fullScreen.position());
      Start();
    });
    container.$add(this);
  }

  @Override
  public View getView() {
    return layout;
  }

  /**
   * An asset of the app, a file or a URL.
   */
  @DesignerProperty(defaultValue = "", editorType = "asset")
  @SimpleProperty
  public void Source(String source) {
    try {
      path = MediaUtil.videoPath(container.$form(), source);
      video.setVideoPath(path);
    } catch (IOException e) {
      // On failure, path and the view keep the previous source.
      container.$form().dispatchErrorOccurredEvent(this, "Source", ErrorMessages.ERROR_UNABLE_TO_LOAD_MEDIA, source);
    }
  }

  @SimpleFunction
  public void Start() {
    video.start();
    // Removing any pending tick first keeps a single 500 ms chain, even when Start is called
    // repeatedly.
    video.removeCallbacks(ticker);
    ticker.run();
  }

  /**
   * Stops and goes back to the beginning.
   */
  @SimpleFunction
  public void Stop() {
    video.pause();
    video.seekTo(0);
    // Set directly with end 0, so the bar shows 0 of the duration.
    holder.updateProgress(0, video.getDuration(), 0);
  }

  @DesignerProperty(defaultValue = "False", editorType = "boolean")
  @SimpleProperty
  public void FullScreen(boolean on) {
    if (on) {
      video.pause();
      // Paused first, so this view stops while the full-screen copy plays from the same position.
      fullScreen.show(path, video.getCurrentPosition());
    } else {
      fullScreen.dismiss();
    }
  }

  /**
   * Shows the progress that the progress runnables post; end is 1 once the video has played out.
   */
  class VideoPlayerHolder {
    void updateProgress(int current, int total, int end) {
      progress.setMax(total);
      // For example, with current 1500 and total 6000, end 0 or less shows 1500 and end 1 shows
      // 6000.
      progress.setProgress(end > 0 ? total : current);
    }
  }
}
