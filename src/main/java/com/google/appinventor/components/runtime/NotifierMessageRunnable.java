package com.google.appinventor.components.runtime;

class NotifierMessageRunnable implements Runnable {

    final String msg;
    final Notifier owner;

    NotifierMessageRunnable(Notifier notify, String str) {
        this.owner = notify;
        this.msg = str;
    }

    @Override
    public void run() {
        // The message text is fixed when the runnable is created.
        this.owner.showMessage(this.msg);
    }
}
