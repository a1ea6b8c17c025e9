/*
 * Tears down a paho MQTT client and the message loop of its handler. The callback is cleared first
 * so the client stops delivering events, then the client is forcibly disconnected. The looper is
 * quit in finally, so the loop ends even if the disconnect throws.
 */
package com.google.appinventor.components.runtime;

import android.os.Handler;

import org.eclipse.paho.client.mqttv3.MqttException;

class MqttDisconnectTask implements Runnable {

  final com.google.appinventor.components.runtime.MqttClient.MqttConnection connection;
	final org.eclipse.paho.client.mqttv3.MqttClient client;
	final Handler handler;

  MqttDisconnectTask(final com.google.appinventor.components.runtime.MqttClient.MqttConnection connection, final org.eclipse.paho.client.mqttv3.MqttClient client, final Handler handler) {
    this.connection=connection;
		this.client=client;
		this.handler=handler;
  }

  @Override
  public void run() {
		client.setCallback(null);
		try {
			client.disconnectForcibly();
		} catch (MqttException impossible) {
		} finally {
			handler.getLooper().quit();
		}
  }
}
