package de.blinkt.openvpn.core;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import free.vpn.unblock.proxy.hotvpn.pro.AppOpenManager;

/**
 * The application. Its static fields hold the state the screens share: h the device id, e the
 * connection state (0 idle, 1 connecting, 2 connected, 3 stopping), f a stop was requested, g the
 * connect countdown, d_4 a connect was started, j the application context.
 */
public class App extends Application {
    public static String h;
    public static int e;
    public static boolean f;
    public static int g;
    public static boolean d_4;
    public static Context j;
    public static boolean shouldReadFiles;

    @Override
    public void onCreate() {
        super.onCreate();
        j = getApplicationContext();
        h = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        new AppOpenManager(this);
    }
}
