/*
 * Keeps the broker settings, and on Connect builds an MqttConnection whose own thread runs the
 * connect and then each publish, subscribe and unsubscribe in the order they were posted. Results
 * hop back to the UI thread before their events fire. A call made while no connection object
 * exists fires OnError at once with a code for that operation: -2 publish, -3 unsubscribe, -4
 * subscribe, with -1 for connect failures. Disconnect drops the reference immediately, while the
 * disconnect task still waits its turn on the old thread.
 */
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;

/**
 * An MQTT client. The network work runs on its connection's thread; every event reaches the
 * form on the UI thread.
 */
public class MqttClient extends AndroidNonvisibleComponent {
  /**
   * These four settings are read only when Connect builds a connection, so a change affects the
   * next Connect, not the current one.
   */
  private String clientId;
  private String password;
  private String serverUri;
  private String username;
  /**
   * Null before the first Connect and after Disconnect or a failed Connect; the operation methods
   * check only this reference, not whether the broker accepted the connection.
   */
  MqttConnection connection;

  public MqttClient(ComponentContainer container) {
    super(container.$form());
  }

  @SimpleProperty
  public void ClientId(String clientId) {
    this.clientId = clientId;
  }

  @SimpleProperty
  public void Password(String password) {
    this.password = password;
  }

  @SimpleProperty
  public void ServerUri(String serverUri) {
    this.serverUri = serverUri;
  }

  @SimpleProperty
  public void Username(String username) {
    this.username = username;
  }

  @SimpleFunction
  public void Connect() {
    // Any earlier connection is shut down first, so the component never holds two at once.
    Disconnect();
    try {
      // The constructor only creates the client and posts the connect, so success or failure at
      // the broker arrives later as Connected or OnError. If construction throws, connection stays
      // null because Disconnect already cleared it.
      connection = new MqttConnection(this);
    } catch (Exception e) {
      OnError(-1, "连接服务器失败：" + e.getMessage());
    }
  }

  @SimpleFunction
  public void Disconnect() {
    if (connection != null) {
      connection.disconnect();
      connection = null;
    }
  }

  @SimpleFunction
  public void Publish(String topic, String message, boolean retain, int qos) {
    // The posted task queues behind the connect task, so a publish called right after Connect
    // waits for the connect to finish.
    if (connected(-2)) {
      connection.publish(topic, message, retain, qos);
    }
  }

  @SimpleFunction
  public void Subscribe(String topic, int qos) {
    if (connected(-4)) {
      connection.subscribe(topic, qos);
    }
  }

  @SimpleFunction
  public void Unsubscribe(String topic) {
    if (connected(-3)) {
      connection.unsubscribe(topic);
    }
  }

  /**
   * When there is no connection this fires OnError with the caller's code and returns false; for
   * example, Subscribe before any Connect gives OnError(-4, ...).
   */
  private boolean connected(int error) {
    if (connection == null) {
      OnError(error, "未连接服务器");
    }
    return connection != null;
  }

  @SimpleEvent
  public void Connected() {
    EventDispatcher.dispatchEvent(this, "Connected");
  }

  @SimpleEvent
  public void ConnectionLost(String message) {
    EventDispatcher.dispatchEvent(this, "ConnectionLost", message);
  }

  @SimpleEvent
  public void MessageReceived(String topic, String message) {
    EventDispatcher.dispatchEvent(this, "MessageReceived", topic, message);
  }

  @SimpleEvent
  public void MessageSent(String topic, String message) {
    EventDispatcher.dispatchEvent(this, "MessageSent", topic, message);
  }

  @SimpleEvent
  public void OnError(int error, String desc) {
    EventDispatcher.dispatchEvent(this, "OnError", error, desc);
  }

  @SimpleEvent
  public void Subscribed(String topic, int qos) {
    EventDispatcher.dispatchEvent(this, "Subscribed", topic, qos);
  }

  @SimpleEvent
  public void Unsubscribed(String topic) {
    EventDispatcher.dispatchEvent(this, "Unsubscribed", topic);
  }

  /**
   * One connection to the broker, with the thread that does its network work.
   */
  static class MqttConnection extends HandlerThread implements MqttCallback {
    /**
     * owner supplies the settings and receives every event, client reports to this object as its
     * callback, and handler feeds this thread's queue.
     */
    final MqttClient owner;
    final org.eclipse.paho.client.mqttv3.MqttClient client;
    final Handler handler;

    MqttConnection(MqttClient owner) throws MqttException {
      super("MqttConnection");
      this.owner = owner;
      client = new org.eclipse.paho.client.mqttv3.MqttClient(owner.serverUri, owner.clientId, new MemoryPersistence());
      // Registered before the connect is posted, so arrivals and connection loss after connecting
      // reach this object.
      client.setCallback(this);
      // start must come before getLooper, which waits for the started thread's looper; on a thread
      // that was never started it returns null and the Handler constructor fails.
      start();
      handler = new Handler(getLooper());
      MqttConnectOptions options = new MqttConnectOptions();
      options.setUserName(owner.username);
      options.setPassword(owner.password.toCharArray());
      handler.post(() -> {
        try {
          client.connect(options);
          owner.form.runOnUiThread(owner::Connected);
        } catch (MqttException e) {
          reportError(this, -1, "连接服务器失败：" + e.getMessage());
        }
      });
    }

    static void reportError(MqttConnection connection, int error, String desc) {
      connection.owner.form.runOnUiThread(() -> connection.owner.OnError(error, desc));
    }

    void publish(String topic, String message, boolean retain, int qos) {
      handler.post(() -> {
        try {
          // The payload is UTF-8 bytes, and the library takes qos before retain, the reverse of
          // this method's order.
          client.publish(topic, message.getBytes(StandardCharsets.UTF_8), qos, retain);
          // MessageSent is fired here once publish returns, not from deliveryComplete.
          owner.form.runOnUiThread(new MessageSentRunnable(new MessageSentHolder(this, topic, message)));
        } catch (MqttException e) {
          reportError(this, -2, "发布主题[" + topic + "]失败：" + e.getMessage());
        }
      });
    }

    void subscribe(String topic, int qos) {
      handler.post(() -> {
        try {
          client.subscribe(topic, qos);
          owner.form.runOnUiThread(() -> owner.Subscribed(topic, qos));
        } catch (MqttException e) {
          reportError(this, -4, "订阅主题[" + topic + "]失败：" + e.getMessage());
        }
      });
    }

    void unsubscribe(String topic) {
      handler.post(new MqttUnsubscribeRunnable(this, topic));
    }

    void disconnect() {
      // Queued behind any operations already posted, so those run before the disconnect task.
      handler.post(new MqttDisconnectTask(this, client, handler));
    }

    @Override
    public void connectionLost(Throwable cause) {
      owner.form.runOnUiThread(new MqttConnectionLostRunnable(this, cause));
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
      // Decoded as UTF-8 before the hop to the UI thread, so MessageReceived gets text.
      String text = new String(message.getPayload(), StandardCharsets.UTF_8);
      owner.form.runOnUiThread(() -> owner.MessageReceived(topic, text));
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
  }
}
