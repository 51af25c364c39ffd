// Stand-in for the push service's obfuscated builder (OneSignal.startInit(context).init()):
// it starts nothing.
package com.onesignal;

import android.content.Context;

public class bb {

    public static bb a(Context context) {
        return new bb();
    }

    public void a() {
    }
}
