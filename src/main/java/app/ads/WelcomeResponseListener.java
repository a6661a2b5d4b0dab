/*
 * Runs when the activity's Volley request finishes. It turns the JSON already held in
 * activity.appDetails and activity.connectionDetails into saved preferences. It picks a random
 * entry from "free", reads the first "blocked" entry for update and promo values, finds that
 * entry's ovpn_file, and decrypts the file with activity.token. Each stage has its own try/catch,
 * so a failure leaves "NULL" values without stopping later stages. It ends by opening HomeActivity
 * if AppFlags.vpnConnected is set; otherwise it shows an error and refetches after 2 s.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import de.blinkt.openvpn.core.App;

import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;
import free.vpn.unblock.proxy.hotvpn.pro.WelcomeActivity;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class WelcomeResponseListener implements com.android.volley.RequestQueue.RequestFinishedListener<String> {

    public final WelcomeActivity activity;

    public WelcomeResponseListener(WelcomeActivity activity){
        this.activity=activity;
    }

    @Override
    public void onRequestFinished(com.android.volley.Request<String> request) {
        Bundle params;
        // nextInt(5) gives 0 to 4, and "- 0 + 0" leaves it unchanged. If "free" has 2 entries and
        // the index is 3, the lookup below throws and all eight server fields stay "NULL".
        activity.state = new Random().nextInt(5) - 0 + 0;
        String ads;
        try {
            // The JSON is parsed again in each try, so a parse failure in one stage doesn't carry
            // into the others. A missing "ads" key stores "NULL".
            JSONObject json = new JSONObject(activity.appDetails);
            ads = json.getString("ads");
        } catch (Exception e) {
            params = new Bundle();
            params.putString("device_id", App.deviceId);
            params.putString("exception", "WA4" + e);
            ads = "NULL";
        }
        // Values read before a failure are kept, the rest stay "NULL"
        String ar_version = "NULL";
        String ar_active = "NULL";
        String ar_title = "NULL";
        String ar_dec = "NULL";
        String ar_link = "NULL";
        String ar_button_title = "NULL";
        String ar_img = "NULL";
        try {
            JSONObject json = new JSONObject(activity.appDetails);
            JSONArray jsonArray = json.getJSONArray("blocked");
            // Only element 0 of "blocked" is used. An empty array throws before any field is set,
            // so all seven values stay "NULL".
            ar_version = jsonArray.getJSONObject(0).getString("app_version");
            ar_active=jsonArray.getJSONObject(0).getString("ad_active");
            // Strips embedded double quotes, so the text "1" wrapped in quote marks becomes 1.
            ar_active = ar_active.replaceAll("\"", "");
            ar_title=jsonArray.getJSONObject(0).getString("ad_title");
            ar_dec=jsonArray.getJSONObject(0).getString("ad_dec");
            ar_link=jsonArray.getJSONObject(0).getString("ad_button_link");
            ar_button_title=jsonArray.getJSONObject(0).getString("ad_button_title");
            ar_img=jsonArray.getJSONObject(0).getString("ad_img");
            Log.i("webTag", "onRequestFinished: bloced"+jsonArray.getJSONObject(0));
        } catch (Exception e) {
            params = new Bundle();
            params.putString("device_id", App.deviceId);
            params.putString("exception", "WA5" + e);
        }
        String id = "NULL";
        String city = "NULL";
        String country = "NULL";
        String image = "NULL";
        String ip = "NULL";
        String con_active = "NULL";
        String loss = "NULL";
        String loc = "NULL";
        try {
            JSONObject json = new JSONObject(activity.appDetails);
            JSONArray jsonArray = json.getJSONArray("free");
            // An index past the end of "free" throws JSONException here, before id is read.
            JSONObject filterz = jsonArray.getJSONObject(activity.state);
            id = filterz.getString("id");
            // The server's "file" value is used as an index into ovpn_file, not as file content.
            loc = filterz.getString("file");
            city= filterz.getString("city");
            country = filterz.getString("country");
            image = filterz.getString("image");
            ip = filterz.getString("ip");
            con_active = filterz.getString("active");
            loss = filterz.getString("signal");
        } catch (Exception e) {
            params = new Bundle();
            params.putString("device_id", App.deviceId);
            params.putString("exception", "WA5" + e);
        }
        // The file id falls back to the server's file index when the lookup fails
        String fl_id = loc;
        String fl_file = "NULL";
        try {
            JSONObject fil = new JSONObject(activity.connectionDetails);
            JSONArray jar = fil.getJSONArray("ovpn_file");
            // loc must be a decimal string; for example "2" picks the third ovpn_file entry. A loc
            // still set to "NULL" throws NumberFormatException here, so fl_file stays "NULL".
            JSONObject ovfile = jar.getJSONObject(Integer.valueOf(loc));
            fl_id= ovfile.getString("id");
            fl_file = ovfile.getString("file");
        } catch (Exception e) {
            params = new Bundle();
            params.putString("device_id", App.deviceId);
            params.putString("exception", "WA6" + e);
        }
        double coming_version;
        String real_version;
        double Myversion;
        try {
            real_version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            Log.i("webTag", "onRequestFinished: " + Double.valueOf(real_version));
            // Versions are compared as doubles, so "1.10" becomes 1.1 and ranks below "1.9". A
            // version that can't be parsed, such as "NULL" or "1.0.2", throws and skips the update
            // check only.
            coming_version = Double.valueOf(ar_version);
            Myversion = Double.valueOf(real_version);
            // With "1.3" against "1.2" the dialog shows and the flag is cleared, so the method
            // ends on the retry branch instead of opening HomeActivity.
            if (coming_version > Myversion) {
                WelcomeActivity.showUpdateDialog(activity);
                AppFlags.vpnConnected = false;
            }
        } catch (Exception e) {
            params = new Bundle();
            params.putString("device_id", App.deviceId);
            params.putString("exception", "WA7" + e);
        }
        try {
            // The promo and update values are saved even when they are still "NULL".
            activity.prefs = activity.getSharedPreferences("app_details", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putString("ads",ads);
            editor.putString("app_version",ar_version);
            editor.putString("ad_active",ar_active);
            editor.putString("ad_title",ar_title);
            editor.putString("ad_dec",ar_dec);
            editor.putString("ad_button_link",ar_link);
            editor.putString("ad_button_title",ar_button_title);
            editor.putString("ad_img",ar_img);
            editor.apply();
        } catch (Exception e) {
            params = new Bundle();
            params.putString("device_id", App.deviceId);
            params.putString("exception", "WA7" + e);
        }
        try {
            activity.prefs = activity.getSharedPreferences("connection_data", Context.MODE_PRIVATE);
            // decrypt yields a null text on any failure, including fl_file still being "NULL".
            // getBytes then throws NullPointerException, and none of the connection_data values
            // are written. Otherwise the plaintext is stored re-encoded as Base64.
            byte[] data = DecryptResult.decrypt(activity.token, fl_file).text.getBytes();
            String base64 = Base64.encodeToString(data, Base64.DEFAULT);
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putString("id",id);
            editor.putString("file_id",fl_id);
            editor.putString("file",base64);
            editor.putString("city",city);
            editor.putString("country",country);
            editor.putString("image",image);
            editor.putString("ip",ip);
            editor.putString("active",con_active);
            editor.putString("signal",loss);
            editor.apply();
        } catch (Exception e) {
            Log.i("webTag", "onRequestFinished: error is " + e);
            params = new Bundle();
            params.putString("device_id", App.deviceId);
            params.putString("exception", "WA8" + e);
        }
        try {

            // activity.prefs is reassigned in each stage, so after this method it refers to
            // "app_values".
            activity.prefs = activity.getSharedPreferences("app_values", Context.MODE_PRIVATE);
            // Flag 0 is Base64.DEFAULT, the same encoding used for the file above. A null
            // connectionDetails throws on the next line and skips this save.
            String el = Base64.encodeToString(activity.appDetails.getBytes(), 0);
            String po = Base64.encodeToString(activity.connectionDetails.getBytes(), 0);
            SharedPreferences.Editor editor = activity.prefs.edit();
            editor.putString("app_details", el);
            editor.putString("file_details", po);
            editor.apply();
        } catch (Exception e) {
            params = new Bundle();
            params.putString("device_id", App.deviceId);
            params.putString("exception", "WA9" + e);
        }
        // WelcomeTokenListener sets this flag, and ErrorListener or the update check above clears
        // it.
        if (AppFlags.vpnConnected) {
            Intent mine = new Intent(activity, HomeActivity.class);
            activity.finish();
            activity.startActivity(mine);
        } else {
            // The Handler below is bound to the current thread's Looper, so the refetch runs on
            // that thread 2000 ms later.
            activity.statusText.setText("CONNECTION INTERRUPTED");
            // Retries by fetching the app details again, 2 s later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    activity.fetchAppDetails();
                }
            }, 2000);
        }
    }
}
