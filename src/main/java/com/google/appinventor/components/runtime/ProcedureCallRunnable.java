/*
 * Calls the holder's procedure with the stored string when run; the procedure is read from the
 * holder at that time.
 */
package com.google.appinventor.components.runtime;

class ProcedureCallRunnable implements Runnable {
    final ProcedureHolder holder;
    final String value;

    ProcedureCallRunnable(ProcedureHolder holder, String value) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public void run() {
        this.holder.procedure.call(this.value);
    }
}
