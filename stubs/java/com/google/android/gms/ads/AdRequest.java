// Stand-in for the AdMob SDK's AdRequest: nothing is fetched; `fill` says whether requests fill.
package com.google.android.gms.ads;

public class AdRequest {
    /** True: every AdMob load fills. Tests set it false to reach the failure callbacks. */
    public static boolean fill = true;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
