/*
 * Runs when the openvpn request finishes and turns both stored API responses into the server
 * screen's list. It saves singleApiResponse and openVpnResponse Base64-encoded in app_values,
 * reads them back so the activity works from the last saved pair, parses the "free" array into
 * serverList and the "ovpn_file" array into serverCategories, then builds a fresh adapter and
 * layout manager and dismisses the loading dialog. Each failure is caught and tagged SA3, SA4 or
 * SA5, so the dialog is dismissed even when parsing fails.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.main.applist.ServerListAdapter;
import app.main.model.FileInfo;
import app.main.model.ServerItem;

import de.blinkt.openvpn.core.App;

import free.vpn.unblock.proxy.hotvpn.pro.ServerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerConfigLoadCallback implements com.android.volley.RequestQueue.RequestFinishedListener<String> {
    public final ServerActivity activity;

    public ServerConfigLoadCallback(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestFinished(com.android.volley.Request<String> respons) {
        try {
            SharedPreferences preferences = activity.getSharedPreferences("app_values", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // If either response is null, getBytes throws before apply, nothing is written, and
            // the read-back below returns the previous pair, or empty strings on first run.
            editor.putString("app_details", Base64.encodeToString(activity.singleApiResponse.getBytes(), Base64.DEFAULT));
            editor.putString("file_details", Base64.encodeToString(activity.openVpnResponse.getBytes(), Base64.DEFAULT));
            editor.apply();
        } catch (Exception e) {
            Bundle bundle = new Bundle();
            bundle.putString("device_id", App.deviceId);
            bundle.putString("exception", "SA3" + e);
        }
        SharedPreferences preferences = activity.getSharedPreferences("app_values", Context.MODE_PRIVATE);
        String get = preferences.getString("app_details", "");
        activity.singleApiResponse = new String(Base64.decode(get, Base64.DEFAULT));
        String getFile = preferences.getString("file_details", "");
        activity.openVpnResponse = new String(Base64.decode(getFile, Base64.DEFAULT));
        try {
            activity.serverList.clear();
            // An empty string decodes to "" and new JSONObject("") throws JSONException, leaving
            // serverList empty.
            JSONObject jsonObject = new JSONObject(activity.singleApiResponse);
            JSONArray jsonArray = jsonObject.getJSONArray("free");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo_inside = jsonArray.getJSONObject(i);
                ServerItem serverItem = new ServerItem();
                // getString throws when a key is missing, which ends the loop; servers added
                // before that entry stay in the list.
                serverItem.id = jo_inside.getString("id");
                serverItem.file = jo_inside.getString("file");
                serverItem.city = jo_inside.getString("city");
                serverItem.country = jo_inside.getString("country");
                serverItem.image = jo_inside.getString("image");
                serverItem.ip = jo_inside.getString("ip");
                serverItem.active = jo_inside.getString("active");
                serverItem.signal = jo_inside.getString("signal");
                activity.serverList.add(serverItem);
            }
        } catch (JSONException e) {
            Bundle bundle = new Bundle();
            bundle.putString("device_id", App.deviceId);
            String string = "SA4" + e.toString();
            bundle.putString("exception", string);
            Log.i("webTag", "onRequestFinished: " + string);
        }
        try {
            // Cleared first so repeated calls don't duplicate entries.
            activity.serverCategories.clear();
            JSONObject jsonObject = new JSONObject(activity.openVpnResponse);
            JSONArray jsonArray = jsonObject.getJSONArray("ovpn_file");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo_inside = jsonArray.getJSONObject(i);
                FileInfo fileInfo = new FileInfo();
                // The id value is discarded, but a missing id still throws and stops the loop.
                jo_inside.getString("id");
                fileInfo.fileId = jo_inside.getString("file");
                activity.serverCategories.add(fileInfo);
            }
        } catch (JSONException e) {
            Bundle bundle = new Bundle();
            bundle.putString("device_id", App.deviceId);
            String string = "SA5" + e.toString();
            bundle.putString("exception", string);
            Log.i("webTag", "onRequestFinished: " + string);
        }
        activity.layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        // A new adapter and layout manager are created on every call, replacing the recycler's
        // previous ones.
        activity.serverAdapter = new ServerListAdapter(activity, activity.serverList, activity.serverCategories, activity, null, new ServerItemListener(activity));
        activity.serverRecycler.setLayoutManager(activity.layoutManager);
        activity.serverRecycler.setAdapter(activity.serverAdapter);
        activity.serverRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        activity.loadingDialog.dismiss();
    }
}
