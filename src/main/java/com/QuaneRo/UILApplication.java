/*
 * Initialises the OneSignal SDK once at application start, before any activity is created.
 */
package com.QuaneRo;

import android.app.Application;

import com.onesignal.OneSignal;

public class UILApplication extends Application
{
    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.startInit(this).init();
    }

}
