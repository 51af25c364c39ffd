/*
 * Finishes the splash activity when any button of its dialog is clicked; the which argument is
 * ignored.
 */
package com.QuaneRo;

import android.content.DialogInterface;

class CloseOnClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    CloseOnClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
