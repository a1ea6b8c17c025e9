/*
 * Robolectric tests that drive File and SpeechRecognizer components on a Screen1 built on the UI
 * thread, collecting their events in a queue. The file test checks that writes land in call order
 * and that a failed save reports error 2104. The speech tests check the permission request,
 * listening once it is granted, a second listen without asking, and a refusal reported as 908.
 */
package com.google.appinventor.components.runtime;

import static android.Manifest.permission.RECORD_AUDIO;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Bundle;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import welnelio.ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF.ZhiNengMengJin.Screen1;
import welnelio.ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF.ZhiNengMengJin.Start;

@RunWith(RobolectricTestRunner.class)
public class FileAndSpeechTest {
  private Screen1 screen;
  /**
   * Filled by the event overrides. Polling with a timeout lets the tests wait for events that may
   * arrive from another thread.
   */
  private final BlockingQueue<String> got = new LinkedBlockingQueue<>();

  @Before
  public void start() {
    Start.onUiThread(() -> screen = Robolectric.buildActivity(Screen1.class).setup().get());
  }

  @Test
  public void fileSavesAppendsAndReports() throws Exception {
    File file = new File(screen) {
      @Override
      public void AfterFileSaved(String fileName) {
        got.add(fileName);
      }
    };
    // Writes called one after another, as in one block, land in that order.
    file.SaveFile("你好", "/d/a.txt");
    // split("") yields four characters, so together with the save five AfterFileSaved events are
    // expected.
    for (String text : "，世界！".split("")) {
      file.AppendToFile(text, "/d/a.txt");
    }
    for (int i = 0; i < 5; i++) {
      assertEquals("/d/a.txt", got.poll(5, SECONDS));
    }
    assertEquals("你好，世界！", Files.readString(screen.getFilesDir().toPath().resolve("d/a.txt")));
    // d is already a directory holding a.txt, so this save fails and no event arrives.
    file.SaveFile("x", "/d");
    assertNull(got.poll(1, SECONDS));
    // An empty task on the UI thread lets anything already queued there, such as the error toast,
    // run first.
    Start.onUiThread(() -> { });
    assertEquals("错误 2104：无法写入文件 /d", ShadowToast.getTextOfLatestToast());
  }

  private void getText() {
    Start.onUiThread(new SpeechRecognizer(screen) {
      @Override
      public void AfterGettingText(String result) {
        got.add(result);
      }
    }::GetText);
  }

  private void answer(int grant) {
    // The request code must be 1, matching the code passed back to onRequestPermissionsResult.
    assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
    Start.onUiThread(() -> screen.onRequestPermissionsResult(1, new String[] {RECORD_AUDIO}, new int[] {grant}));
  }

  private void hear(String words) {
    Bundle results = new Bundle();
    results.putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(words)));
    Start.onUiThread(() -> shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results));
    assertEquals(words, got.poll());
  }

  @Test
  public void speechAsksThenListensWhenGrantedAndAtOnceWhenHeld() {
    getText();
    shadowOf(screen.getApplication()).grantPermissions(RECORD_AUDIO);
    answer(PackageManager.PERMISSION_GRANTED);
    hear("开门");
    // With the permission held, the second GetText must not ask again, so permissionRequestTime
    // stays the same.
    long asked = Form.permissionRequestTime;
    getText();
    hear("关门");
    assertEquals(asked, Form.permissionRequestTime);
  }

  @Test
  public void speechRefusedIsReportedAndDoesNotListen() {
    getText();
    answer(PackageManager.PERMISSION_DENIED);
    assertNull(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    assertEquals("错误 908：权限 android.permission.RECORD_AUDIO 被拒绝", ShadowToast.getTextOfLatestToast());
  }
}
