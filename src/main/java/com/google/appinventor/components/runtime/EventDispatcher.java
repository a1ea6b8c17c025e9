/*
 * Keeps one static registry that maps each dispatch delegate to event names and then to the
 * component names registered for them. Register and unregister edit it under the class lock.
 * dispatchEvent copies the names under the same lock and then calls the delegate outside it, once
 * per name, so a handler may register or unregister without deadlock or a concurrent-modification
 * error.
 */
package com.google.appinventor.components.runtime;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps, for each form, which component names have a handler for each event, and hands a
 * component's event to the form under each of those names.
 */
public final class EventDispatcher {
  private static final Map<HandlesEventDispatching, Map<String, Set<String>>> registry = new HashMap<>();

  private EventDispatcher() {
  }

  private static Set<String> names(HandlesEventDispatching dispatchDelegate, String eventName) {
    // Creates empty maps and sets on first use, so unregistering a name never registered, or
    // looking up an unknown event, just leaves an empty set.
    return registry.computeIfAbsent(dispatchDelegate, d -> new HashMap<>())
        .computeIfAbsent(eventName, e -> new HashSet<>());
  }

  public static synchronized void registerEventForDelegation(HandlesEventDispatching dispatchDelegate,
      String componentId, String eventName) {
    names(dispatchDelegate, eventName).add(componentId);
  }

  public static synchronized void unregisterEventForDelegation(HandlesEventDispatching dispatchDelegate,
      String componentId, String eventName) {
    names(dispatchDelegate, eventName).remove(componentId);
  }

  public static String makeFullEventName(String componentId, String eventName) {
    // Example: Button1 and Click give Button1$Click.
    return componentId + "$" + eventName;
  }

  /**
   * Returns whether a handler ran for the event.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    HandlesEventDispatching dispatchDelegate = component.getDispatchDelegate();
    String[] componentIds;
    synchronized (EventDispatcher.class) {
      componentIds = names(dispatchDelegate, eventName).toArray(new String[0]);
    }
    boolean dispatched = false;
    for (String componentId : componentIds) {
      if (dispatchDelegate.dispatchEvent(component, componentId, eventName, args)) {
        dispatched = true;
      }
    }
    // True if the handler for any one name reported that it ran; with no names registered, the
    // result is false.
    return dispatched;
  }
}
