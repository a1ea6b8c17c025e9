/*
 * Checks the Web component's PostText and PostTextWithEncoding against a local echo server. It
 * covers what GotText receives and the errors for an unknown charset, a refused connection and a
 * timeout. The server returns the posted bytes labelled as GBK, so the decoded reply shows which
 * bytes the component sent. GotText is overridden to queue one line per answer, marked when it ran
 * off the main looper. Errors are read either from the latest toast or from a procedure put into
 * the form's environment.
 */
package welnelio.ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF.ZhiNengMengJin;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Web;
import com.sun.net.httpserver.HttpServer;

import gnu.mapping.Procedure;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import kawa.lib.misc;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
  private final BlockingQueue<String> got = new LinkedBlockingQueue<>();
  private HttpServer server;
  private String url;
  private Web web;

  @Before
  public void start() throws Exception {
    // Port 0 gets a free port; a backlog of 0 leaves the queue length to the system default.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", x -> {
      byte[] reply = x.getRequestBody().readAllBytes();
      x.getResponseHeaders().set("Content-Type", "text/plain; charset=GBK");
      // Status 201, rather than 200, shows that the response code reaches GotText as sent.
      x.sendResponseHeaders(201, reply.length);
      x.getResponseBody().write(reply);
      x.close();
    });
    server.start();
    url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    Start.onUiThread(() -> web = new Web(Robolectric.buildActivity(Screen1.class).setup().get()) {
      @Override
      public void GotText(String url, int code, String type, String content) {
        got.add(url + " " + code + " " + type + " " + content + (Looper.getMainLooper().isCurrentThread() ? "" : " 非UI线程"));
      }
    });
  }

  @After
  public void stop() {
    server.stop(0);
  }

  /**
   * A null encoding picks PostText; any other value, even an empty one, goes to
   * PostTextWithEncoding.
   */
  private void post(String address, String encoding) {
    Start.onUiThread(() -> {
      web.Url(address);
      if (encoding == null) {
        web.PostText("你好");
      } else {
        web.PostTextWithEncoding("你好", encoding);
      }
    });
  }

  private String shown(String number) throws Exception {
    String[] text = {""};
    // Checks the latest toast every 100 ms, up to 100 times (about ten seconds), until it contains
    // the error number. String.valueOf turns "no toast" into "null", so contains never sees null.
    // If the number never appears, the last text is returned and the caller's assertEquals fails.
    for (int i = 0; i < 100 && !text[0].contains(number); i++) {
      Thread.sleep(100);
      Start.onUiThread(() -> text[0] = String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
    return text[0];
  }

  @Test
  public void postedTextIsEncodedAndAnswered() throws Exception {
    // The server sends the posted bytes back, marked as GBK text.
    post(url, "GBK");
    // Sent as GBK, the bytes decode back to 你好 under the server's GBK label.
    assertEquals(url + " 201 text/plain; charset=GBK 你好", got.poll(10, SECONDS));
    post(url, null);
    // Without an encoding the text goes out as UTF-8, so reading those bytes as GBK gives other
    // characters; the expected value is built the same way rather than written out.
    assertEquals(url + " 201 text/plain; charset=GBK " + new String("你好".getBytes(UTF_8), "GBK"), got.poll(10, SECONDS));
  }

  @Test
  public void errorsAreShown() throws Exception {
    post(url, "no-such");
    assertEquals("错误 1102：不支持的字符集：no-such", shown("1102"));
    // With an empty encoding the expected error is 1103, the refused connection, not 1102.
    post("http://127.0.0.1:1/", "");
    assertEquals("错误 1103：无法将文本 你好 提交到 http://127.0.0.1:1/", shown("1103"));
    // This socket is never accepted from, so the connection may wait in its backlog but no reply
    // ever comes; only the 300 ms Timeout ends the request.
    try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      String address = "http://127.0.0.1:" + silent.getLocalPort() + "/";
      Start.onUiThread(() -> web.Timeout(300));
      post(address, null);
      assertEquals("错误 1117：请求 " + address + " 超时", shown("1117"));
    }
    // None of the failed posts may have reached GotText.
    assertNull(got.poll());
  }

  @Test
  public void errorsReachTheFormsHandler() throws Exception {
    Screen1 screen = (Screen1) Form.getActiveForm();
    Start.onUiThread(() -> {
      // The procedure is stored under the symbol Screen1$ErrorOccurred and registered for
      // delegation, so the form's error event calls it. As the expected "1102 ..." shows, args[2]
      // is the error number and args[3] the message.
      screen.addToFormEnvironment(misc.string$To$Symbol("Screen1$ErrorOccurred"), new Procedure() {
        public Object applyN(Object[] args) {
          // add returns true, which becomes the procedure's result.
          return got.add(args[2] + " " + args[3]);
        }
      });
      EventDispatcher.registerEventForDelegation(screen, "Screen1", "ErrorOccurred");
    });
    post(url, "no-such");
    assertEquals("1102 不支持的字符集：no-such", got.poll(10, SECONDS));
  }
}
