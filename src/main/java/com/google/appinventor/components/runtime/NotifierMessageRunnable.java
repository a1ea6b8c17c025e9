/*
 * Calls the Notifier's showMessage with the stored text when run, so the call can be queued as a
 * Runnable.
 */
package com.google.appinventor.components.runtime;

class NotifierMessageRunnable implements Runnable {

    final String msg;
    final Notifier owner;

    NotifierMessageRunnable(Notifier owner, String msg) {
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public void run() {
        this.owner.showMessage(this.msg);
    }
}
