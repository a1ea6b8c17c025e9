package com.google.appinventor.components.runtime;

import android.content.DialogInterface;

/**
 * Fires the layout dialog's OnHidden event when the dialog is dismissed.
 */
class LayoutDialogDismissListener implements DialogInterface.OnDismissListener {
    final LayoutDialog dialog;

    LayoutDialogDismissListener(LayoutDialog layoutDialog) {
        this.dialog = layoutDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // This fires on every dismissal of the dialog, not only on an explicit close.
        this.dialog.OnHidden();
    }
}
