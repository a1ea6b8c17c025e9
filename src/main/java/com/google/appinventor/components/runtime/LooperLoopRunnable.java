package com.google.appinventor.components.runtime;

import android.os.Looper;

/**
 * Runs the looper forever; after an error it closes popups and reports the
 * message before looping again, and a fatal error ends the process.
 */
final class LooperLoopRunnable implements Runnable {
    @Override
    public void run() {
        String msg = null;
        while (true) {
            try {
                // A caught error is reported at the start of the next pass, after the failed loop
                // has unwound. It is cleared so it shows once.
                if (msg != null) {
                    Form.closePopups();
                    UncaughtErrorHandler.show(msg);
                    msg = null;
                }
                Looper.loop();
            } catch (Throwable t) {
                // Only FatalErrorException ends the process. Every other throwable restarts the
                // loop.
                if (t instanceof FatalErrorException) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                } else {
                    msg = UncaughtErrorHandler.messageOf(t);
                }
            }
        }
    }
}
