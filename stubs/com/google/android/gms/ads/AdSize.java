// Stand-in for AdMob's AdSize (the ad network is not here).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
