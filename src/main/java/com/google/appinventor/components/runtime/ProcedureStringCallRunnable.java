/*
 * Calls the holder's callback with the stored string when run, reading the callback from the
 * holder only at that point.
 */
package com.google.appinventor.components.runtime;

class ProcedureStringCallRunnable implements Runnable {
    final FormCallbackHolder holder;
    final String value;

    ProcedureStringCallRunnable(FormCallbackHolder holder, String value) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public void run() {
        this.holder.callback.call(this.value);
    }
}
