/*
 * Exercises VideoPlayer's view, whose first child is the VideoView and whose second is a
 * ProgressBar. It covers progress tracking while playing, handing position and playback between
 * the inline and full-screen views, and the toast for a source that cannot be loaded. Every step
 * runs on the UI thread through Start.onUiThread, and an empty call after a step lets posted
 * updates finish before the checks.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import welnelio.ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF.ZhiNengMengJin.Screen1;
import welnelio.ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF.ZhiNengMengJin.Start;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
  private VideoPlayer player;
  private VideoView video;

  @Before
  public void start() {
    Start.onUiThread(() -> {
      player = new VideoPlayer(Robolectric.buildActivity(Screen1.class).setup().get());
      video = (VideoView) ((ViewGroup) player.getView()).getChildAt(0);
    });
  }

  @Test
  public void progressWhilePlaying() {
    ProgressBar bar = (ProgressBar) ((ViewGroup) player.getView()).getChildAt(1);
    Start.onUiThread(() -> {
      player.Source("8517.wav");
      // The shadow VideoView has no media, so the duration is set by hand; the bar then takes
      // 10000 as its maximum and the 4000 seek as its progress.
      shadowOf(video).setDuration(10000);
      video.seekTo(4000);
      player.Start();
    });
    Start.onUiThread(() -> { });
    assertEquals(10000, bar.getMax());
    assertEquals(4000, bar.getProgress());
    Start.onUiThread(() -> {
      video.pause();
      // Calling the completion listener directly simulates the end of the clip, which moves the
      // bar to its maximum, 10000.
      shadowOf(video).getOnCompletionListener().onCompletion(null);
    });
    Start.onUiThread(() -> { });
    assertEquals(10000, bar.getProgress());
  }

  @Test
  public void fullScreenTouchIsLogged() {
    Start.onUiThread(() -> {
      player.Source("http://127.0.0.1/v.mp4");
      video.seekTo(3000);
      player.FullScreen(true);
    });
    ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
    VideoView full = (VideoView) content.getChildAt(0);
    assertEquals("http://127.0.0.1/v.mp4", shadowOf(full).getVideoPath());
    assertEquals(3000, full.getCurrentPosition());
    // A touch only leaves the view pressed if the view is clickable.
    full.setClickable(true);
    Start.onUiThread(() -> full.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
    assertTrue(full.isPressed());
    assertEquals("Video Touched!!", ShadowLog.getLogsForTag("FullScreenVideoUtil..onTouch").get(0).msg);
    Start.onUiThread(() -> {
      full.seekTo(5000);
      // Leaving full screen carries the 5000 seek back to the inline view, which keeps playing.
      player.FullScreen(false);
    });
    Start.onUiThread(() -> { });
    assertEquals(5000, video.getCurrentPosition());
    assertTrue(video.isPlaying());
    Start.onUiThread(player::Stop);
  }

  @Test
  public void missingAsset() {
    Start.onUiThread(() -> player.Source("无此视频.mp4"));
    assertEquals("错误 701：无法加载媒体 无此视频.mp4", ShadowToast.getTextOfLatestToast());
  }
}
