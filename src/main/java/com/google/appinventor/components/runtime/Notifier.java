/*
 * Shows a short toast through a runnable posted to the UI thread, or builds a one-button dialog
 * whose button queues the given procedure on the form's handler.
 */
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.widget.Toast;

import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.runtime.util.YailProcedure;

/**
 * Shows messages, and dialogs whose button runs a procedure.
 */
public class Notifier extends AndroidNonvisibleComponent {
  public Notifier(ComponentContainer container) {
    super(container.$form());
  }

  /**
   * Callable from any thread.
   */
  @SimpleFunction
  public void ShowAlert(String notice) {
    form.runOnUiThread(new NotifierMessageRunnable(this, notice));
  }

  void showMessage(String message) {
    Toast.makeText(form, message, Toast.LENGTH_SHORT).show();
  }

  @SimpleFunction
  public void ShowDialog(String message, String buttonText, YailProcedure procedure) {
    // The dialog is built and shown directly, so ShowDialog must be called on the UI thread. The
    // click posts the procedure instead of running it inside the click listener.
    new AlertDialog.Builder(form).setMessage(message)
        .setPositiveButton(buttonText, (dialog, which) -> form.handlerPost(new NotifierProcedureRunnable(this, procedure)))
        .show();
  }
}
