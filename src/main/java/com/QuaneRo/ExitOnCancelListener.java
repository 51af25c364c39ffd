/*
 * Closes the splash activity by calling finish when the dialog it is attached to gets cancelled.
 */
package com.QuaneRo;

import android.content.DialogInterface;

class ExitOnCancelListener implements DialogInterface.OnCancelListener {
    final SplashActivity activity;

    ExitOnCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
