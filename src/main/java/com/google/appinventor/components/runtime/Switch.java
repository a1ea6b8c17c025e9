/*
 * Wraps a platform switch whose checked-change listener fires Changed on every change, whether the
 * user or code made it. The event does not carry the new state.
 */
package com.google.appinventor.components.runtime;

import android.view.View;

import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleProperty;

/**
 * An on/off switch with a text; each change fires Changed.
 */
public class Switch extends AndroidViewComponent {
  private final android.widget.Switch view;

  public Switch(ComponentContainer container) {
    super(container);
    view = new android.widget.Switch(container.$context());
    // The listener ignores isChecked, so Changed reports only that a change happened.
    view.setOnCheckedChangeListener((v, isChecked) -> Changed());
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
  public void Changed() {
    EventDispatcher.dispatchEvent(this, "Changed");
  }
}
