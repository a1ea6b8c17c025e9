/*
 * Drives Screen1's MQTT buttons and a bare MqttClient against a broker on the local machine, with
 * a second Paho client, peer, standing in as the other side. Every UI step runs on the main looper
 * through main(), which blocks until the step is done. Broker replies come in on Paho threads, so
 * waitFor polls a condition and then flushes the main looper. Messages the peer receives are
 * queued in got, and next() takes them in order. setUp clears the retained messages of both topics
 * before each test, so none leaks from an earlier run.
 */
package com.google.appinventor.components.runtime;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import welnelio.ai_Q8473FFB6D0DFCDE911F32FA5B10BDDAF.ZhiNengMengJin.Screen1;

/**
 * Screen1's MQTT jobs and MqttClient's own events, against the broker on 127.0.0.1:1883.
 */
@RunWith(RobolectricTestRunner.class)
public class MqttClientTest {
  private static final String BROKER = "tcp://127.0.0.1:1883";
  private static final String PNG =
      "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
  private final BlockingQueue<String> got = new LinkedBlockingQueue<>();
  /**
   * Records each message as topic, payload and a trailing R for a retained one, so a test can tell
   * a replayed message from a live one.
   */
  private final IMqttMessageListener listener =
      (topic, m) -> got.add(topic + " " + new String(m.getPayload(), UTF_8) + (m.isRetained() ? " R" : ""));
  private Screen1 screen;
  private org.eclipse.paho.client.mqttv3.MqttClient peer;

  @Before
  public void setUp() throws Exception {
    main(() -> {
      screen = Robolectric.buildActivity(Screen1.class).setup().get();
      screen.MQTT客户端1.ServerUri(BROKER);
    });
    peer = client(org.eclipse.paho.client.mqttv3.MqttClient.generateClientId());
    for (String topic : new String[] {"eix2gdCWR", "pcS6tW_Zg"}) {
      // An empty retained publish clears the broker's retained message for the topic, so the
      // subscription that follows starts with nothing replayed.
      peer.publish(topic, new byte[0], 1, true);
      peer.subscribe(topic, listener);
    }
  }

  @After
  public void tearDown() throws Exception {
    main(() -> screen.MQTT客户端1.Disconnect());
    peer.disconnect();
  }

  private static org.eclipse.paho.client.mqttv3.MqttClient client(String id) throws Exception {
    org.eclipse.paho.client.mqttv3.MqttClient client =
        new org.eclipse.paho.client.mqttv3.MqttClient(BROKER, id, new MemoryPersistence());
    client.connect();
    return client;
  }

  private void main(Runnable action) throws Exception {
    // FutureTask makes get() rethrow whatever the action threw, so a failure on the main thread
    // fails the test here.
    FutureTask<Void> task = new FutureTask<>(action, null);
    new Handler(Looper.getMainLooper()).post(task);
    task.get(60, SECONDS);
  }

  private void waitFor(BooleanSupplier done) throws Exception {
    // Polls for at most 300 × 100 ms, which is 30 s, and falls through without failing; callers
    // assert afterwards.
    for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
      Thread.sleep(100);
    }
    // Flushes the main looper so that UI work posted alongside the change is finished before the
    // caller reads it.
    main(() -> { });
  }

  private void tap(AndroidViewComponent component) throws Exception {
    main(component.getView()::performClick);
  }

  private String status() {
    return screen.状态栏消息.Text();
  }

  private void connect() throws Exception {
    tap(screen.连接服务器);
    waitFor(() -> status().equals("订阅成功！"));
    assertEquals("订阅成功！", status());
  }

  private String next(BlockingQueue<String> queue) throws InterruptedException {
    return queue.poll(30, SECONDS);
  }

  @Test
  public void connectSubscribes() throws Exception {
    connect();
    assertTrue(screen.MQTT客户端1.connection.client.isConnected());
  }

  @Test
  public void disconnectEndsTheConnection() throws Exception {
    connect();
    MqttClient.MqttConnection connection = screen.MQTT客户端1.connection;
    tap(screen.断开);
    waitFor(() -> !connection.client.isConnected());
    assertFalse(connection.client.isConnected());
    // paho's disconnectForcibly() gives the broker 10 s to answer before the looper quits.
    connection.join(20000);
    assertFalse(connection.isAlive());
  }

  @Test
  public void gateSwitchPublishesRetainedAlternately() throws Exception {
    connect();
    tap(screen.门禁管理开关);
    assertEquals("eix2gdCWR 启用门禁", next(got));
    assertEquals("启用门禁成功！", status());
    tap(screen.门禁管理开关);
    assertEquals("eix2gdCWR 关闭门禁", next(got));
    assertEquals("关闭门禁！", status());
    // Subscribing again makes the broker replay the retained message, which must be the last value
    // published, marked R.
    peer.subscribe("eix2gdCWR", listener);
    assertEquals("eix2gdCWR 关闭门禁 R", next(got));
  }

  @Test
  public void strangerSwitchPublishesAlternately() throws Exception {
    connect();
    // Three taps alternate between the two texts and start again with the first, and the publishes
    // arrive in tap order.
    tap(screen.陌生车辆);
    tap(screen.陌生车辆);
    tap(screen.陌生车辆);
    assertEquals("pcS6tW_Zg 启用", next(got));
    assertEquals("pcS6tW_Zg 关闭", next(got));
    assertEquals("pcS6tW_Zg 启用", next(got));
  }

  @Test
  public void gateButtonsPublishOpenAndClose() throws Exception {
    connect();
    tap(screen.开门);
    tap(screen.不开门);
    assertEquals("pcS6tW_Zg 开门", next(got));
    assertEquals("pcS6tW_Zg 关门", next(got));
  }

  @Test
  public void imageMessageShowsPictureAndPlaysSound() throws Exception {
    List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    // Giving every source a 60 s duration lets the shadow player prepare, so a started player can
    // be seen.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    connect();
    main(() -> {
      // Clearing the status first means waitFor below sees a fresh success text from this
      // subscription, not the one left by connect().
      screen.状态栏消息.Text("");
      screen.MQTT客户端1.Subscribe("other", 1);
    });
    waitFor(() -> status().equals("订阅成功！"));
    ImageView picture = (ImageView) screen.非小区车辆图片.getView();
    peer.publish("other", PNG.getBytes(UTF_8), 1, false);
    // A message on another topic must change nothing; one second is how long the test waits to see
    // that.
    Thread.sleep(1000);
    assertNull(picture.getDrawable());
    assertTrue(players.isEmpty());
    peer.publish("mQsQ3vjWR", PNG.getBytes(UTF_8), 1, false);
    waitFor(() -> !players.isEmpty());
    assertNotNull(picture.getDrawable());
    assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
  }

  @Test
  public void errorsShowCodeAndDescription() throws Exception {
    // Without a connection the button fails at once with code -2, so no wait is needed before
    // reading the status.
    tap(screen.开门);
    assertEquals("-2：未连接服务器", status());
    main(() -> screen.MQTT客户端1.ServerUri("tcp://127.0.0.1:1"));
    tap(screen.连接服务器);
    waitFor(() -> status().startsWith("-1"));
    assertEquals("-1：连接服务器失败：Unable to connect to server", status());
  }

  @Test
  public void ownEventsReachTheUiThread() throws Exception {
    BlockingQueue<String> events = new LinkedBlockingQueue<>();
    MqttClient[] own = new MqttClient[1];
    // The anonymous subclass records each event with a marker when it runs off the main looper, so
    // an exact match proves delivery on the UI thread.
    main(() -> own[0] = new MqttClient(screen) {
      void on(String event) {
        events.add(event + (Looper.myLooper() == Looper.getMainLooper() ? "" : " (非UI线程)"));
      }

      @Override
      public void Connected() {
        on("Connected");
      }

      @Override
      public void ConnectionLost(String message) {
        on("ConnectionLost " + message);
      }

      @Override
      public void MessageSent(String topic, String message) {
        on("MessageSent " + topic + " " + message);
      }

      @Override
      public void OnError(int error, String desc) {
        on("OnError " + error + " " + desc);
      }

      @Override
      public void Unsubscribed(String topic) {
        on("Unsubscribed " + topic);
      }
    });
    MqttClient mqtt = own[0];
    String id = org.eclipse.paho.client.mqttv3.MqttClient.generateClientId();
    main(() -> {
      mqtt.ClientId(id);
      mqtt.Username("own");
      mqtt.Password("");
      // Nothing answers on port 1 in this test, so Connect ends in OnError -1 with the library's
      // message.
      mqtt.ServerUri("tcp://127.0.0.1:1");
      mqtt.Connect();
    });
    assertEquals("OnError -1 连接服务器失败：Unable to connect to server", next(events));
    // Unsubscribing while disconnected gives OnError -3 rather than an exception.
    main(() -> mqtt.Unsubscribe("a/b"));
    assertEquals("OnError -3 退订主题[a/b]失败：Client is not connected", next(events));
    main(() -> {
      mqtt.ServerUri(BROKER);
      mqtt.Connect();
    });
    assertEquals("Connected", next(events));
    main(() -> {
      mqtt.Publish("a/b", "你好", false, 1);
      mqtt.Unsubscribe("a/b");
    });
    assertEquals("MessageSent a/b 你好", next(events));
    assertEquals("Unsubscribed a/b", next(events));
    // A second client with the same client id makes the broker close the first session, which
    // shows up as ConnectionLost.
    client(id).disconnect();
    assertEquals("ConnectionLost Connection lost", next(events));
    main(mqtt::Disconnect);
  }
}
