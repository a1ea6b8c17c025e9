package com.google.appinventor.components.runtime;

/**
 * An HTTP client.
 */
public class Web extends AndroidNonvisibleComponent {
  public Web(ComponentContainer container) {
    super(container.$form());
  }
}
