/*
 * Calls finish on the splash activity whenever any button of its dialog is clicked, whichever
 * button it was.
 */
package com.QuaneRo;

import android.content.DialogInterface;

class ExitOnClickListener implements DialogInterface.OnClickListener{
    final SplashActivity activity;

    ExitOnClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
