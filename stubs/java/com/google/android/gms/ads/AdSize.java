// Stand-in for the AdMob SDK's AdSize: a banner's size in dp (width -1 fills the parent).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50), SMART_BANNER = new AdSize(-1, 50);
    final int width, height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
