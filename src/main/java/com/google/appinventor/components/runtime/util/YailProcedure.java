/*
 * Lets a component run an app procedure with any arguments and take its result.
 */
package com.google.appinventor.components.runtime.util;

/**
 * A procedure of the app that a component calls back.
 */
public interface YailProcedure {
  Object call(Object... args);
}
