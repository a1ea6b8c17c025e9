/*
 * Turns each asynchronous result into a runnable posted through the form's handler, so TinyWebDB's
 * handling runs later from that handler.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.AsyncCallbackPair;

/**
 * Posts the TinyWebDB success or failure handling to the form's handler.
 */
class TinyWebDBCallback implements AsyncCallbackPair {

    final TinyWebDB db;

    TinyWebDBCallback(TinyWebDB db) {
        this.db = db;
    }

    /**
     * The result string itself is not passed on; the posted runnable receives only this callback.
     */
    public void postSuccess(String result) {
        this.db.form.handlerPost(new TinyWebDBSuccessRunnable(this));
    }

    @Override
    public void onSuccess(Object result) {
        // A non-String result makes this cast throw ClassCastException.
        postSuccess((String) result);
    }

    @Override
    public void onFailure(String message) {
        this.db.form.handlerPost(new TinyWebDBFailureRunnable(this, message));
    }
}
