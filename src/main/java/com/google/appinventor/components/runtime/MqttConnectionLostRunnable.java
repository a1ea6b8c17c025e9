/*
 * Reports a lost MQTT connection to the connection's owner component with the throwable's message
 * text.
 */
package com.google.appinventor.components.runtime;

class MqttConnectionLostRunnable implements Runnable {

    final MqttClient.MqttConnection owner;
    final Throwable th;

    MqttConnectionLostRunnable(MqttClient.MqttConnection owner, Throwable th) {
        this.owner = owner;
        this.th = th;
    }

    @Override
    public void run() {
        // getMessage returns null for a throwable built without a message.
        this.owner.owner.ConnectionLost(this.th.getMessage());
    }
}
