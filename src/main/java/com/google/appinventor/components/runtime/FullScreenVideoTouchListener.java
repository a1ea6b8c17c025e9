/*
 * Logs an info message for each touch on the full-screen video view without handling the touch
 * itself.
 */
package com.google.appinventor.components.runtime;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.google.appinventor.components.runtime.util.FullScreenVideoUtil;

public class FullScreenVideoTouchListener implements View.OnTouchListener {

    final FullScreenVideoUtil util;

    public FullScreenVideoTouchListener(FullScreenVideoUtil util) {
        this.util = util;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        Log.i("FullScreenVideoUtil..onTouch", "Video Touched!!");

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
