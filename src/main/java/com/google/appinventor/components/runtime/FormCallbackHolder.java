/*
 * Immutable pair passed from Batch into SuccessCountCallback, so later runnables reach both the
 * component and the procedure to call.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.YailProcedure;

/**
 * A LeanStorage request's component and the procedure that gets its answer.
 */
class FormCallbackHolder {
  final LeanStorage component;
  final YailProcedure callback;

  FormCallbackHolder(LeanStorage component, YailProcedure callback) {
    this.component = component;
    this.callback = callback;
  }
}
