/*
 * Fires Unsubscribed with the topic stored in the unsubscribe task, reaching the component through
 * unsubscribe.holder.owner.
 */
package com.google.appinventor.components.runtime;

/**
 * Reports on the UI thread that an unsubscribe succeeded.
 */
class UnsubscribeSuccessRunnable implements Runnable {
  final MqttUnsubscribeRunnable unsubscribe;

  UnsubscribeSuccessRunnable(MqttUnsubscribeRunnable unsubscribe) {
    this.unsubscribe = unsubscribe;
  }

  @Override
  public void run() {
    unsubscribe.holder.owner.Unsubscribed(unsubscribe.topic);
  }
}
