package com.google.appinventor.components.runtime;

/**
 * Unsubscribes from a topic and reports success on the UI thread or the failure with code -3.
 */
class MqttUnsubscribeRunnable implements Runnable {

    final String topic;
    final MqttClient.MqttConnection holder;

    MqttUnsubscribeRunnable(MqttClient.MqttConnection connection, String topic) {
        this.holder = connection;
        this.topic = topic;
    }

    @Override
    public void run() {
        try {
            this.holder.client.unsubscribe(topic);
            this.holder.owner.form.runOnUiThread(new UnsubscribeSuccessRunnable(this));
        } catch (Throwable th) {
            // Any throwable, including errors, is handed over with code -3 on this worker thread.
            // Success goes through the UI thread.
            MqttClient.MqttConnection.reportError(this.holder, -3, "退订主题[" + this.topic + "]失败：" + th.getMessage());
        }

    }
}
