/*
 * Passes horizontal orientation to ArrangementBase, which builds the LinearLayout and adds itself
 * to the container.
 */
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

/**
 * Places its components side by side.
 */
public class HorizontalArrangement extends ArrangementBase {
  public HorizontalArrangement(ComponentContainer container) {
    super(container, LinearLayout.HORIZONTAL);
  }
}
