/*
 * Contract that Form implements: given the component, the registered name, the event and the
 * arguments, it returns whether a handler ran.
 */
package com.google.appinventor.components.runtime;

/**
 * Runs the handler that a form holds for a component's event.
 */
public interface HandlesEventDispatching {
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
