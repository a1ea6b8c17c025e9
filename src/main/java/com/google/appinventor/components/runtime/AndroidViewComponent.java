/*
 * Base for components that own an Android view: the container is fixed at construction, events go
 * to the container's form, and the Width, Height and offset setters edit the view's layout
 * parameters. Sizes pass through size, which maps -1 and -2 to wrap and fill and scales other
 * values by screen density. Offsets are stored and then applied by a posted ViewMarginRunnable,
 * only when the container is an arrangement.
 */
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleProperty;

/**
 * Base of the components that show a view inside their container.
 */
public abstract class AndroidViewComponent implements Component {
  protected final ComponentContainer container;
  int offsetX;
  int offsetY;

  protected AndroidViewComponent(ComponentContainer container) {
    this.container = container;
  }

  public abstract View getView();

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return container.$form();
  }

  /**
   * -1 is automatic, -2 fills the parent, other values are density-independent pixels.
   */
  @SimpleProperty
  public void Width(int width) {
    // The view has layout params only after it joins a parent, which subclasses do through $add in
    // their constructors; the params must be set back for the new size to take effect.
    ViewGroup.LayoutParams params = getView().getLayoutParams();
    params.width = size(width);
    getView().setLayoutParams(params);
  }

  @SimpleProperty
  public void Height(int height) {
    ViewGroup.LayoutParams params = getView().getLayoutParams();
    params.height = size(height);
    getView().setLayoutParams(params);
  }

  /**
   * Density-independent pixels from the centre of the arrangement; the view moves there once laid out.
   */
  @DesignerProperty(defaultValue = "0", editorType = "integer")
  @SimpleProperty
  public void OffsetX(int offsetX) {
    this.offsetX = offsetX;
    place();
  }

  @DesignerProperty(defaultValue = "0", editorType = "integer")
  @SimpleProperty
  public void OffsetY(int offsetY) {
    this.offsetY = offsetY;
    place();
  }

  // Only a component in an arrangement is placed by offset.
  private void place() {
    if (!(container instanceof ArrangementBase)) {
      return;
    }
    View view = getView();
    // The cast holds because an arrangement is a LinearLayout, whose child params carry margins;
    // posting defers the move until the view's message queue runs it.
    view.post(new ViewMarginRunnable(this, (ViewGroup.MarginLayoutParams) view.getLayoutParams(),
        container.$form().getResources().getDisplayMetrics().density, view, null));
  }


  private int size(int value) {
    if (value == -1) {
      return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    if (value == -2) {
      return ViewGroup.LayoutParams.MATCH_PARENT;
    }
    // Example: 100 at a density of 2.0 gives 200 pixels; the cast truncates, so 3 at a density of
    // 1.5 gives 4.
    return (int) (value * container.$form().getResources().getDisplayMetrics().density);
  }
}
