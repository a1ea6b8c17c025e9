/*
 * Owns one Dialog built on the form: Show moves a component's view into it and shows it, Hide
 * dismisses it, and the dismiss listener set in the constructor leads to OnHidden.
 */
package com.google.appinventor.components.runtime;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;

/**
 * A dialog that shows a component (usually an arrangement) taken off the screen; each
 * dismissal fires OnHidden.
 */
public class LayoutDialog extends AndroidNonvisibleComponent {
  private final Dialog dialog;

  public LayoutDialog(ComponentContainer container) {
    super(container.$form());
    dialog = new Dialog(form);
    dialog.setOnDismissListener(new LayoutDialogDismissListener(this));
  }

  @SimpleFunction
  public void Show(AndroidViewComponent content) {
    View view = content.getView();
    // A view can have only one parent, so it is detached first; after hiding, the view stays in
    // the dialog and does not return to the screen.
    if (view.getParent() != null) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    dialog.setContentView(view);
    dialog.show();
  }

  @SimpleFunction
  public void Hide() {
    dialog.dismiss();
  }

  @SimpleEvent
  public void OnHidden() {
    EventDispatcher.dispatchEvent(this, "OnHidden");
  }
}
