/*
 * Calls the reverse geocode runnable's procedure with the result list when run;
 * ReverseGeocodeRunnable posts it to the UI thread.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.YailList;

class YailListCallRunnable implements Runnable {
    final ReverseGeocodeRunnable owner;
    final YailList list;

    YailListCallRunnable(ReverseGeocodeRunnable runnable, YailList list) {
        this.owner = runnable;
        this.list = list;
    }

    @Override
    public void run() {
        this.owner.procedure.call(list);
    }
}
