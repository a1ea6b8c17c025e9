/*
 * Serves a three-byte body over a local HTTP server and runs PackageInstallTask on it. It then
 * checks that the task ends by starting a VIEW activity whose content URI yields the same bytes.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welnelio.ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF.ZhiNengMengJin.Screen1;
import welnelio.ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF.ZhiNengMengJin.Start;

@RunWith(RobolectricTestRunner.class)
public class PackageInstallTaskTest {
  private Screen1 screen;

  @Test
  public void fetchesThenOpensTheInstaller() throws Exception {
    // Port 0 takes a free port, and the handler answers every path with the same body.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", x -> {
      x.sendResponseHeaders(200, 3);
      x.getResponseBody().write("APK".getBytes());
      x.close();
    });
    server.start();
    Start.onUiThread(() -> screen = Robolectric.buildActivity(Screen1.class).setup().get());
    new PackageInstallTask(screen, "http://127.0.0.1:" + server.getAddress().getPort() + "/a.apk").start();
    Intent intent = null;
    // Polls the started-activity queue for up to 50 × 100 ms, which is 5 s, since the task runs on
    // its own thread.
    for (int i = 0; i < 50 && (intent = shadowOf(screen).getNextStartedActivity()) == null; i++) {
      Thread.sleep(100);
    }
    server.stop(0);
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    // Reading through the resolver shows the URI points at the fetched file, not just that the
    // action is right.
    try (InputStream in = screen.getContentResolver().openInputStream(intent.getData())) {
      assertEquals("APK", new String(in.readAllBytes()));
    }
  }
}
