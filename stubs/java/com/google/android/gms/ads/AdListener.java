// Stand-in for the AdMob SDK's AdListener: the load callbacks of a native-ad loader.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(int errorCode) {}
}
