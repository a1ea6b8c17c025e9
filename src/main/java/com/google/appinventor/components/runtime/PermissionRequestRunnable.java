package com.google.appinventor.components.runtime;

import android.support.v4.app.ActivityCompat;

/**
 * Records the request time and asks the system for the given permissions.
 */
class PermissionRequestRunnable implements Runnable {
    final Form form;
    final String[] permissions;

    PermissionRequestRunnable(Form form, String[] permissions) {
        this.form = form;
        this.permissions = permissions;
    }

    @Override
    public void run() {
        // The timestamp is set before the request, so it records when the system was asked.
        Form.permissionRequestTime = System.currentTimeMillis();
        // Request code 1 is what the permission result callback receives for this request.
        ActivityCompat.requestPermissions(this.form, permissions, 1);
    }
}
