/*
 * Passes the holder's topic and message to the MessageSent event of the connection's owner when
 * run.
 */
package com.google.appinventor.components.runtime;

class MessageSentRunnable implements Runnable {
    final MessageSentHolder holder;

    MessageSentRunnable(MessageSentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.connection.owner.MessageSent(this.holder.topic, this.holder.message);
    }
}
