/*
 * Container component backed by a LinearLayout of the given orientation: it adds itself to its own
 * container, and the children built with it as their container add their views to its layout. The
 * context and the form come from the enclosing container. Each alignment setter keeps one gravity
 * axis and ORs it with the other, so setting one never loses the other.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.appinventor.components.annotations.SimpleProperty;

/**
 * A linear layout of components.
 */
public class ArrangementBase extends AndroidViewComponent implements ComponentContainer {
  private final LinearLayout layout;
  private int horizontalGravity = Gravity.LEFT;
  private int verticalGravity = Gravity.TOP;

  ArrangementBase(ComponentContainer container, int orientation) {
    super(container);
    layout = new LinearLayout(container.$context());
    layout.setOrientation(orientation);
    container.$add(this);
  }

  @Override
  public View getView() {
    return layout;
  }

  @Override
  public Activity $context() {
    return container.$context();
  }

  @Override
  public Form $form() {
    return container.$form();
  }

  @Override
  public void $add(AndroidViewComponent component) {
    layout.addView(component.getView());
  }

  /**
   * 1 left, 2 right, 3 center.
   */
  @SimpleProperty
  public void AlignHorizontal(int alignment) {
    // Any value other than 2 or 3, such as 0 or 1, falls back to left.
    horizontalGravity = alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT;
    layout.setGravity(horizontalGravity | verticalGravity);
  }

  /**
   * 1 top, 2 center, 3 bottom.
   */
  @SimpleProperty
  public void AlignVertical(int alignment) {
    // Any value other than 2 or 3, such as 0 or 1, falls back to top.
    verticalGravity = alignment == 3 ? Gravity.BOTTOM : alignment == 2 ? Gravity.CENTER_VERTICAL : Gravity.TOP;
    layout.setGravity(horizontalGravity | verticalGravity);
  }
}
