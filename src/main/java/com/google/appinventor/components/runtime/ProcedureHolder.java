/*
 * Keeps one procedure in a final field, fixed when the holder is built.
 */
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.YailProcedure;

class ProcedureHolder {
  final YailProcedure procedure;

  ProcedureHolder(YailProcedure procedure) {
    this.procedure = procedure;
  }
}
