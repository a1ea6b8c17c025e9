/*
 * Checks the TinyWebDB component against a local TinyWebDBService on a free port. One test checks
 * that text, a number and a list come back with their types. The other checks that a refused
 * connection or an unparsable reply reaches WebServiceError. The component is subclassed so that
 * each event is queued as one line, marked when it ran off the main looper. The tests then take
 * lines from that queue in order.
 */
package welnelio.ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF.ZhiNengMengJin;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.google.appinventor.components.runtime.TinyWebDB;
import com.sun.net.httpserver.HttpServer;

import gnu.lists.LList;
import gnu.math.IntNum;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import service.TinyWebDBService;

@RunWith(RobolectricTestRunner.class)
public class TinyWebDBTest {
  private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
  private HttpServer service;
  private TinyWebDB db;

  @Before
  public void start() throws Exception {
    // Port 0 makes the system choose a free port; the tests read it back with getAddress().
    service = TinyWebDBService.start(0);
    Start.onUiThread(() -> db = new TinyWebDB(Robolectric.buildActivity(Screen1.class).setup().get()) {
      void on(String event) {
        // The mark makes a test's expected text fail whenever an event is raised off the UI
        // thread.
        events.add(event + (Looper.myLooper() == Looper.getMainLooper() ? "" : " (非UI线程)"));
      }

      @Override
      public void ValueStored() {
        on("ValueStored");
      }

      @Override
      public void GotValue(String tag, Object value) {
        on("GotValue " + tag + " " + value + " " + value.getClass().getSimpleName());
      }

      @Override
      public void WebServiceError(String message) {
        on("WebServiceError " + message);
      }
    });
  }

  @After
  public void stop() {
    service.stop(0);
  }

  /**
   * The URL is set in the same UI-thread step as the request, so the request always uses it.
   */
  private void call(String url, Runnable request) throws Exception {
    Start.onUiThread(() -> {
      db.ServiceURL(url);
      request.run();
    });
  }

  private String next() throws InterruptedException {
    // Waits at most ten seconds; a missing event gives null, which makes assertEquals fail with a
    // readable value.
    return events.poll(10, SECONDS);
  }

  @Test
  public void storedValuesComeBackAsStored() throws Exception {
    // Only sets the URL; the empty request leaves the calls below to Start.call.
    call("http://127.0.0.1:" + service.getAddress().getPort(), () -> { });
    // Text, a number and a list as a form's blocks give them.
    Object[] values = {"开", IntNum.make(42), LList.list2("a", 2.5)};
    // Each event line ends with the value's Java class name, so these show that IntNum 42 is
    // expected back as Integer and the two-item list as YailList.
    String[] got = {"开 String", "42 Integer", "[a, 2.5] YailList"};
    for (int i = 0; i < values.length; i++) {
      Start.call(db, "StoreValue", "text any", "门禁", values[i]);
      assertEquals("ValueStored", next());
      Start.call(db, "GetValue", "text", "门禁");
      assertEquals("GotValue 门禁 " + got[i], next());
    }
  }

  @Test
  public void serviceDownOrBadAnswerIsAnError() throws Exception {
    // Port 1 on loopback is expected to refuse the connection.
    call("http://127.0.0.1:1", () -> db.StoreValue("门禁", "开"));
    assertEquals("WebServiceError 访问服务失败：Connection refused", next());
    service.createContext("/getvalue", x -> {
      // The length 4 must match the four bytes of "oops" written below.
      x.sendResponseHeaders(200, 4);
      x.getResponseBody().write("oops".getBytes());
      x.close();
    });
    call("http://127.0.0.1:" + service.getAddress().getPort(), () -> db.GetValue("门禁"));
    assertEquals("WebServiceError 服务的回复无法解析：oops", next());
  }
}
