/*
 * Wraps an Android button that it adds to its container; a tap calls Click, which hands the event
 * to EventDispatcher for the form's handlers.
 */
package com.google.appinventor.components.runtime;

import android.view.View;

import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleProperty;

/**
 * A button with a text; a tap fires Click.
 */
public class Button extends AndroidViewComponent {
  private final android.widget.Button view;

  public Button(ComponentContainer container) {
    super(container);
    view = new android.widget.Button(container.$context());
    // The listener only calls Click, so calling Click from code fires the same event without a
    // tap.
    view.setOnClickListener(v -> Click());
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  @SimpleProperty
  public void Text(String text) {
    view.setText(text);
  }

  @SimpleEvent
  public void Click() {
    EventDispatcher.dispatchEvent(this, "Click");
  }
}
