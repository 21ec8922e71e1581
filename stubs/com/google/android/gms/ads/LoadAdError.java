// Stand-in for AdMob's LoadAdError (the ad network is not here): the only error is "no fill".
package com.google.android.gms.ads;

public class LoadAdError {
    public static LoadAdError noFill() {
        return new LoadAdError();
    }

    public String getDomain() {
        return "com.google.android.gms.ads";
    }

    /**
     * Always 3 (no fill) here; AdMob reports the actual failure's code.
     */
    public int getCode() {
        return 3;
    }

    public String getMessage() {
        return "No fill.";
    }
}
