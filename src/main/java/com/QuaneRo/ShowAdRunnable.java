/*
 * When run, shows the splash interstitial if it has loaded; if not, it launches the main screen
 * directly, since no close event will follow.
 */
package com.QuaneRo;

class ShowAdRunnable implements Runnable {
    final SplashActivity activity;
    final AppSettings settings;

    ShowAdRunnable(SplashActivity activity, AppSettings settings) {
        this.activity = activity;
        this.settings = settings;
    }

    public void run() {
        if (this.activity.interstitialAd.isLoaded())
            this.activity.interstitialAd.show();
        else
            this.activity.launchMain(this.settings);
    }
}
