/*
 * Calls the stored procedure with no arguments when run, so the call can be queued as a Runnable
 * and run later.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.YailProcedure;

class NotifierProcedureRunnable implements Runnable {
    final Notifier notifier;
    final YailProcedure procedure;

    NotifierProcedureRunnable(Notifier notifier, YailProcedure procedure) {
        this.notifier = notifier;
        this.procedure = procedure;
    }

    @Override
    public void run() {
        this.procedure.call();
    }
}
