/*
 * Launches the main screen with the stored settings once the splash interstitial is closed,
 * continuing the path ShowAdRunnable starts when an ad is shown.
 */
package com.QuaneRo;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final SplashActivity activity;
    final AppSettings settings;

    SplashAdListener(SplashActivity activity, AppSettings settings) {
        this.activity = activity;
        this.settings = settings;
    }

    public void onAdClosed() {
        this.activity.launchMain(this.settings);
    }
}
