/*
 * Bundles the connection, topic and text of one finished publish into a single immutable object
 * that is handed to MessageSentRunnable.
 */
package com.google.appinventor.components.runtime;

/**
 * A published message, kept for the MessageSent event.
 */
class MessageSentHolder {
  final MqttClient.MqttConnection connection;
  final String topic;
  final String message;

  MessageSentHolder(MqttClient.MqttConnection connection, String topic, String message) {
    this.connection = connection;
    this.topic = topic;
    this.message = message;
  }
}
