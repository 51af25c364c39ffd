/*
 * Forwards the ad SDK's close event to MainActivity.onInterstitialClosed, which decides what
 * happens after the interstitial is dismissed.
 */
package com.QuaneRo;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
    final MainActivity activity;

    AdCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.onInterstitialClosed();
    }
}
