package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

/**
 * Centers the view in its container, shifts it by the component's scaled
 * offsets and then runs the optional callback.
 */
class ViewMarginRunnable implements Runnable {
    final AndroidViewComponent component;
    final ViewGroup.MarginLayoutParams params;
    final float scale;
    final View view;
    final Runnable callback;

    ViewMarginRunnable(AndroidViewComponent component, ViewGroup.MarginLayoutParams params, float scale, View view, Runnable callback) {
        this.component = component;
        this.params = params;
        this.scale = scale;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void run() {
        // AndroidViewComponent posts this only for a component in an ArrangementBase.
        View containerView = ((ArrangementBase) this.component.container).getView();
        // Integer halving happens before the scaled offset is added. For example, a container
        // width of 301 and a view width of 100 give 100, and offsetX 5 at scale 2 brings
        // leftMargin to 110.
        this.params.leftMargin = (int) (component.offsetX * this.scale + (containerView.getWidth() - this.view.getWidth()) / 2);
        this.params.topMargin = (int) ((containerView.getHeight() - this.view.getHeight()) / 2 + this.component.offsetY * this.scale);
        this.view.setLayoutParams(this.params);
        // The callback runs only after the new params are applied.
        if (callback != null) {
            callback.run();
        }
    }
}
