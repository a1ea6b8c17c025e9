/*
 * Delivers a tag and its value to the GotValue event of the component reached through the holder
 * when run.
 */
package com.google.appinventor.components.runtime;

class GotValueRunnable implements Runnable {
    final GotValueHolder holder;
    final String tag;
    final Object value;

    GotValueRunnable(GotValueHolder holder, String tag, Object value) {
        this.holder = holder;
        this.tag = tag;
        this.value = value;
    }

    @Override
    public void run() {
        this.holder.component.GotValue(this.tag, this.value);
    }
}
