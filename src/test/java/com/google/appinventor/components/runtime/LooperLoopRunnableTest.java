/*
 * Checks that the loop run by LooperLoopRunnable survives a task that throws. A worker thread gets
 * its own looper, and two tasks are queued on it before the loop starts. The test then waits for
 * the second task, while the first task's message reaches a toast on the main thread.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import welnelio.ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF.ZhiNengMengJin.Screen1;
import welnelio.ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF.ZhiNengMengJin.Start;

@RunWith(RobolectricTestRunner.class)
public class LooperLoopRunnableTest {
  /**
   * Robolectric's main looper keeps an error to itself and stops, so the loop that Form installs
   * at its start runs here on a looper of its own, where the host hands the error on as Android
   * does.
   */
  @Test
  public void uncaughtErrorIsShownAndTheLoopGoesOn() throws Exception {
    Start.onUiThread(() -> Robolectric.buildActivity(Screen1.class).setup());
    Handler[] ui = new Handler[1];
    CountDownLatch ready = new CountDownLatch(1);
    CountDownLatch posted = new CountDownLatch(1);
    // The thread waits on posted so that both tasks are queued before the loop begins, which fixes
    // the order they run in.
    Thread loop = new Thread(() -> {
      Looper.prepare();
      ui[0] = new Handler(Looper.myLooper());
      ready.countDown();
      try {
        posted.await();
      } catch (InterruptedException e) {
        return;
      }
      new LooperLoopRunnable().run();
    });
    loop.setDaemon(true);
    loop.start();
    ready.await();
    ui[0].post(() -> {
      throw new IllegalStateException("界面出错");
    });
    CountDownLatch after = new CountDownLatch(1);
    ui[0].post(after::countDown);
    posted.countDown();
    // The second task is reached within 5 s only if the loop went on after the first task threw.
    assertTrue(after.await(5, TimeUnit.SECONDS));
    // An empty task run on the UI thread lets the toast posted there be shown before its text is
    // read.
    Start.onUiThread(() -> { });
    assertEquals("界面出错", ShadowToast.getTextOfLatestToast());
  }
}
