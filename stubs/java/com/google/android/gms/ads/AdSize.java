// Stand-in for the ad service's ad size: only the banner size, which nothing here measures.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
