/*
 * Finishes the splash activity when the dialog it is attached to is cancelled, for example with
 * the back key.
 */
package com.QuaneRo;

import android.content.DialogInterface;

class CloseOnCancelListener implements DialogInterface.OnCancelListener {
    final SplashActivity activity;

    CloseOnCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
