package de.blinkt.openvpn.core;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import free.vpn.unblock.proxy.hotvpn.pro.AppOpenManager;

/**
 * The application. Its static fields hold the state the screens share; connectionState is 0 idle,
 * 1 connecting, 2 connected, 3 stopping.
 */
public class App extends Application {
    public static String deviceId;
    public static int connectionState;
    public static boolean disconnectRequested;
    public static int connectCountdown;
    public static boolean connectStarted;
    public static Context appContext;
    public static boolean shouldReadFiles;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        new AppOpenManager(this);
    }
}
