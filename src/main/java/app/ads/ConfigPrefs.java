/*
 * Wraps the app-wide SharedPreferences file named after the package: saveAdConfig stores every ad
 * network id and ad type under fixed keys in one apply, and the getters and other classes read
 * those keys back with an empty-string or false default. The editor is created once and reused by
 * every save.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class ConfigPrefs {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public ConfigPrefs(Context context){
        this.prefs = context.getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }
    public void saveAdConfig(String adMobAppId, String adMobBannerMain, String adMobBannerServer, String adMobInterstitial, String adMobNativeClose,String adMobOpenAd, String adMobOpenAdTime,String ironSourceAppKey, String adColonyAppID, String adColonyZoneID, String unityGameID, String bannerMainType, String bannerServerType, String interstitialMainType, String nativeCloseType){
        Log.i("test",adMobAppId);
        // Only the seven AdMob values are trimmed, so a null among them throws
        // NullPointerException before anything is applied; the other eight are stored as given.
        editor.putString("admob_app_id",adMobAppId.trim());
        editor.putString("admob_banner_main",adMobBannerMain.trim());
        editor.putString("admob_banner_server",adMobBannerServer.trim());
        editor.putString("admob_interstitial",adMobInterstitial.trim());
        editor.putString("admob_native_close",adMobNativeClose.trim());
        editor.putString("admob_open_ad",adMobOpenAd.trim());
        editor.putString("admob_open_ad_time",adMobOpenAdTime.trim());
        editor.putString("ironSource_apKey",ironSourceAppKey);
        editor.putString("adColony_appId",adColonyAppID);
        editor.putString("adColony_zoneId",adColonyZoneID);
        editor.putString("unityGame_id",unityGameID);
        editor.putString("banner_main_type",bannerMainType);
        editor.putString("banner_server_type",bannerServerType);
        editor.putString("interstitial_main_type",interstitialMainType);
        editor.putString("native_close_type",nativeCloseType);
        // apply commits the whole batch in memory at once and writes it to disk in the background.
        editor.apply();
        Log.i("webTag","setAdConfig: is finished");
    }
      public String getAdMobInterstitialId(){
        return prefs.getString("admob_interstitial","");
    }
    public String getAdMobBannerMainId(){
        return prefs.getString("admob_banner_main","");
    }
     /**
      * Returns false until something stores a boolean under auto_connect.
      */
     public Boolean isAutoConnect(){
        return prefs.getBoolean("auto_connect",false);
     }
  public String getAdColonyZoneId(){
        return prefs.getString("adColony_zoneId","");
  }
}
