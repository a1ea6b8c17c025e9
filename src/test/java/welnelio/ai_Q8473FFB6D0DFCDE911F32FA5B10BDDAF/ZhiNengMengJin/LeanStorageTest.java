/*
 * Calls LeanStorage's Query and Batch as a form would, against LeanStorageService running locally,
 * and checks what reaches the success, error or callback procedure. Each procedure puts one line
 * in answers, so each call is followed by a single poll with a 10 s limit. The marker added off
 * the main looper would break every exact match, so the matches show the callbacks run on the UI
 * thread.
 */
package welnelio.ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF.ZhiNengMengJin;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.google.appinventor.components.runtime.LeanStorage;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import gnu.mapping.Procedure;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import service.LeanStorageService;

@RunWith(RobolectricTestRunner.class)
public class LeanStorageTest {
  private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
  private HttpServer service;
  private LeanStorage storage;

  @Before
  public void start() throws Exception {
    service = LeanStorageService.start(0);
    Start.onUiThread(() -> {
      storage = new LeanStorage(Robolectric.buildActivity(Screen1.class).setup().get());
      storage.ServerUrl("http://127.0.0.1:" + service.getAddress().getPort());
    });
  }

  @After
  public void stop() {
    service.stop(0);
  }

  private Procedure answer(String name) {
    return Start.procedure(args -> answers.add(name + args + (Looper.myLooper() == Looper.getMainLooper() ? "" : " (非UI线程)")));
  }

  private String query(String where) throws Exception {
    Start.call(storage, "Query", "text text any any", "Car", where, answer("success"), answer("error"));
    return answers.poll(10, SECONDS);
  }

  private String batch(String requests) throws Exception {
    Start.call(storage, "Batch", "text any", requests, answer("callback"));
    return answers.poll(10, SECONDS);
  }

  private static String create(String plate, boolean ok) {
    // Each request ends in a comma, so a batch is written as the requests joined together and
    // closed by a last request without one.
    return "{\"method\":\"POST\",\"path\":\"/1.1/classes/Car\",\"body\":{\"plate\":\"" + plate + "\",\"ok\":" + ok + "}},";
  }

  @Test
  public void batchStoresAndQueryFinds() throws Exception {
    assertEquals("callback[3]", batch("[" + create("京A1", true) + create("京B2", false) + create("京C3", true)
        + "{\"method\":\"DELETE\",\"path\":\"/1.1/classes/Car/1\"}]"));
    // The query answers with the number of matches, followed by the matching objects with their
    // assigned objectIds.
    assertEquals("success[2, [{\"plate\":\"京A1\",\"ok\":true,\"objectId\":\"1\"},{\"plate\":\"京C3\",\"ok\":true,\"objectId\":\"3\"}]]",
        query("{\"ok\":true}"));
  }

  @Test
  public void badRepliesAndFailuresReachTheErrorPath() throws Exception {
    // A where that is not JSON is reported to the error procedure as a code 107 error whose text
    // includes the parse failure.
    assertEquals("error[{\"code\":107,\"error\":\"Value 不是JSON of type java.lang.String cannot be converted to JSONObject\"}]",
        query("不是JSON"));
    HttpHandler junk = x -> {
      x.sendResponseHeaders(200, 4);
      x.getResponseBody().write("oops".getBytes());
      x.close();
    };
    // The junk handler answers both endpoints, so a reply that is not JSON reaches the procedures
    // as its raw text.
    service.createContext("/1.1/classes/", junk);
    service.createContext("/1.1/batch", junk);
    assertEquals("error[oops]", query("{}"));
    assertEquals("callback[oops]", batch("[]"));
    Start.onUiThread(() -> storage.ServerUrl("http://127.0.0.1:1"));
    // A refused connection is passed to the callback as text rather than thrown.
    assertEquals("callback[请求失败：Connection refused]", batch("[]"));
  }
}
