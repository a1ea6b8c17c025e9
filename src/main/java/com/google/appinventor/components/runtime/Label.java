/*
 * A TextView added to its container at construction, with a text getter and setter that read and
 * write the view directly.
 */
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.TextView;

import com.google.appinventor.components.annotations.SimpleProperty;

/**
 * Shows a text.
 */
public class Label extends AndroidViewComponent {
  private final TextView view;

  public Label(ComponentContainer container) {
    super(container);
    view = new TextView(container.$context());
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  @SimpleProperty
  public String Text() {
    // Reads back from the view, so the result is whatever was last set, turned from a CharSequence
    // into a String.
    return view.getText().toString();
  }

  @SimpleProperty
  public void Text(String text) {
    view.setText(text);
  }
}
