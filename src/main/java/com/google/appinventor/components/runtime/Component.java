/*
 * Single-method contract that EventDispatcher uses to find where a component's events run.
 */
package com.google.appinventor.components.runtime;

/**
 * A component of a form: its events go to the form that dispatches them.
 */
public interface Component {
  HandlesEventDispatching getDispatchDelegate();
}
