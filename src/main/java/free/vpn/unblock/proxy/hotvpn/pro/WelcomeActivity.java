/*
 * Start screen that fixes the UI locale, checks connectivity and then decides how to continue. If
 * the active network is down it shows the network dialog, and if the "terms" preference is not yet
 * true it shows a terms dialog. Otherwise, when online, it either jumps straight to HomeActivity
 * when OpenVPNService.R is non-null or calls fetchAppDetails. fetchAppDetails runs two Volley
 * stages in order, app details first and then connection details, with AppFlags.adsEnabled
 * carrying the outcome of the first stage into its finished listener. The first response is also
 * parsed for ad identifiers that ConfigPrefs stores.
 */
package free.vpn.unblock.proxy.hotvpn.pro;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.OpenVPNService;

import app.ads.AppFlags;
import app.ads.ApiUrls;
import app.ads.ConfigPrefs;
import app.ads.ExitClickListener;
import app.ads.NetworkSettingsClickListener;
import app.ads.RestartClickListener;
import app.ads.WelcomeRestarter;
import app.ads.WelcomeTokenListener;
import app.ads.ErrorListener;
import app.ads.WelcomeResponseListener;
import app.ads.UpdateOkListener;
import app.ads.WifiSettingsClickListener;

import java.util.Locale;

import org.json.JSONObject;

public class WelcomeActivity extends AppCompatActivity{
    /**
     * statusText names the network stage in progress; appText shows the installed version name.
     */
    public TextView statusText, appText;
    public int state;
    /**
     * appDetails holds the raw body of the first request and is parsed as JSON once that request
     * finishes.
     */
    public String connectionDetails, appDetails;
    public SharedPreferences prefs;
    public String token = "YOUR_SECRET_KEY";
    /**
     * Created in onCreate before fetchAppDetails can run, which relies on it to save the ad
     * settings.
     */
    public ConfigPrefs configStore;


    /**
     * Static and given the activity explicitly. Not cancelable, so back and outside taps leave it
     * open and only its two buttons act: cancel goes to ExitClickListener and OK to
     * UpdateOkListener with the dialog. The full-width layout is copied from the window's own
     * attributes and applied after show().
     */
    public static void showUpdateDialog(WelcomeActivity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_submit_update);
        dialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        AppCompatButton btnCancel = (AppCompatButton) dialog.findViewById(R.id.bt_cancel);
        btnCancel.setOnClickListener(new ExitClickListener( activity ));

        AppCompatButton btnOk = (AppCompatButton) dialog.findViewById(R.id.bt_ok);
        btnOk.setOnClickListener(new UpdateOkListener( activity, dialog ));

        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Text and layout direction are pinned to English and left-to-right whatever the device
        // language, before setContentView inflates the layout.
        Locale locale = new Locale("en");
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, dm);


        Configuration config1 = getResources().getConfiguration();
        config1.setLayoutDirection(Locale.ENGLISH);
        getResources().updateConfiguration(config1, getResources().getDisplayMetrics());
        setContentView(R.layout.activity_welcome);

        // onCreate does not return here, so the rest still runs beneath this dialog; its buttons
        // go to NetworkSettingsClickListener, WifiSettingsClickListener and WelcomeRestarter.
        if (!isInternetAvailable()) {
            final Dialog dialog = new Dialog(WelcomeActivity.this, R.style.CustomAlertDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_network_disabled);
            dialog.setCancelable(true);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            AppCompatButton btnCancel = (AppCompatButton) dialog.findViewById(R.id.bt_mobile);
            btnCancel.setOnClickListener(new NetworkSettingsClickListener( WelcomeActivity.this ));

            AppCompatButton btnOk = (AppCompatButton) dialog.findViewById(R.id.bt_wifi);
            btnOk.setOnClickListener(new WifiSettingsClickListener( WelcomeActivity.this ));

            AppCompatButton btnRetry = (AppCompatButton) dialog.findViewById(R.id.bt_retry);
            btnRetry.setOnClickListener(new WelcomeRestarter( WelcomeActivity.this, dialog ));

            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        }
        configStore = new ConfigPrefs(this);

        Typeface semiBoldTypeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");

        statusText = findViewById(R.id.tv_welcome_status);
        appText = findViewById(R.id.tv_welcome_app);

        new Handler();

        statusText.setTypeface(semiBoldTypeface);
        appText.setTypeface(boldTypeface);

        PackageInfo pInfo = null;
        // Kept as the displayed version when the package lookup throws NameNotFoundException.
        String version = "1.0.2";
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            Log.i("webTag", "onCreate: "+pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.i("webTag", "onCreate: "+e);
        }

        appText.setText("Version "+version);


        ProgressBar progressBar = findViewById(R.id.spin_kit);
        c.e.b.a.a.e.o threeBounce = new c.e.b.a.a.e.o();
        progressBar.setIndeterminateDrawable(threeBounce);

       // A missing key reads as false, so a first launch always gets the terms dialog. This file
       // never writes the key, and the non-cancelable dialog's only button hands over to
       // RestartClickListener.
       if(!Boolean.valueOf(configStore.prefs.getBoolean("terms", false))){

           final Dialog dialog = new Dialog(WelcomeActivity.this);

           dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

           dialog.setContentView(R.layout.dialog_terms);

           dialog.setCancelable(false);

           WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
           layoutParams.copyFrom(dialog.getWindow().getAttributes());
           layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
           layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

           AppCompatButton btn = (AppCompatButton) dialog.findViewById(R.id.bt_ok);
           btn.setOnClickListener(new RestartClickListener( WelcomeActivity.this ));

           dialog.show();
           dialog.getWindow().setAttributes(layoutParams);

       }else {
           // Checked again because the offline dialog above does not stop onCreate; when offline,
           // no request or navigation starts here.
           if (isInternetAvailable()) {
               // A non-null OpenVPNService.R skips both requests, sets AppFlags.adsEnabled and
               // vpnConnected to true and opens HomeActivity. finish() only marks this activity
               // for removal, so startActivity after it still runs.
               if( OpenVPNService.R != null){
                   Log.i("webTag", "onCreate: " + OpenVPNService.R);
                   AppFlags.adsEnabled = true;
                   AppFlags.vpnConnected = true;
                   Intent i = new Intent(WelcomeActivity.this, HomeActivity.class);
                   finish();
                   startActivity(i);
               }else {
                   fetchAppDetails();
               }
           }
       }

    }

    /**
     * Each call makes a fresh queue and clears its cache so the GET of ApiUrls.singleApiUrl is not
     * answered from stored data. The success callback stores the body and sets adsEnabled to true,
     * the error callback sets it to false, and the finished listener below branches on that flag.
     */
    public void fetchAppDetails(){

        statusText.setText("GETTING APP DETAILS");

        final RequestQueue request = Volley.newRequestQueue(this);
        request.getCache().clear();

        Log.i("webTag", "getAppDetails: is run ");

        request.add(new StringRequest(Request.Method.GET, ApiUrls.singleApiUrl,new Response.Listener() {
            @Override
            public void onResponse(Object result) {
                // The raw Listener receives Object, but a StringRequest delivers a String, so the
                // cast holds.
                String response = (String) result;
                Log.e("Response", response);
                appDetails = response;
                AppFlags.adsEnabled = true;
                Log.i("webTag", "getAppDetails: is run "+appDetails);
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Error Log
                Bundle params = new Bundle();
                params.putString("device_id", App.deviceId);
                params.putString("exception", "WA2"+error.toString());
                Log.i("webTag", "getAppDetails: onErrorResponse " + error);
                AppFlags.adsEnabled = false;
            }
        }));

        // Runs after the first request finishes. On failure it calls fetchAppDetails again 2 s
        // later, with no attempt limit in this method.
        request.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<String>() {
            @Override
            public void onRequestFinished(Request<String> finishedRequest) {
                // Reads the flag set by this request's own callback, relying on Volley calling the
                // response or error listener before the finished listeners.
                if(AppFlags.adsEnabled){
                    statusText.setText("GETTING CONNECTION DETAILS");
                    // clear the cached responses
                    final RequestQueue request = Volley.newRequestQueue(WelcomeActivity.this);
                    request.getCache().clear();
                    // Add request to queue



                    request.add(new StringRequest(Request.Method.GET, ApiUrls.openVpnApiUrl,
                            new WelcomeTokenListener( WelcomeActivity.this ),
                            new ErrorListener(WelcomeActivity.this)));


                    request.addRequestFinishedListener(new WelcomeResponseListener( WelcomeActivity.this ));
                    Log.i("webTag", "getConfig: is run");
                    // Parses appDetails, takes the first object of its "admobe" array and passes
                    // 15 string fields to saveAdConfig in this order. A missing key or malformed
                    // body throws before saveAdConfig is called, so nothing is saved, but the
                    // second request already queued above still runs.
                    try {
                        JSONObject adConfig = new JSONObject(appDetails).getJSONArray("admobe").getJSONObject(0);
                        configStore.saveAdConfig(adConfig.getString("admob_app_id"), adConfig.getString("admob_banner_main"),
                                adConfig.getString("admob_banner_server"), adConfig.getString("admob_interstitial"),
                                adConfig.getString("admob_native_close"), adConfig.getString("admob_open_ad"),
                                adConfig.getString("admob_open_ad_time"), adConfig.getString("ironSource_apKey"),
                                adConfig.getString("adColony_appId"), adConfig.getString("adColony_zoneId"),
                                adConfig.getString("unityGame_id"), adConfig.getString("banner_main_type"),
                                adConfig.getString("banner_server_type"),
                                adConfig.getString("interstitial_main_type"),
                                adConfig.getString("native_close_type"));
                    } catch (Exception e) {
                        Log.i("webTag", "getConfig: is run" + e);
                    }
                }else{
                    statusText.setText("CONNECTION INTERRUPTED");
                    // The no-argument Handler binds to the current thread's looper. Queues from
                    // Volley.newRequestQueue deliver listeners on the main thread, so each retry
                    // also starts there, with a new queue every time.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchAppDetails();
                        }
                    }, 2000);
                }
            }
        });
    }

    /**
     * Back is ignored, so the user cannot leave this screen with the back key while it loads.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

    /**
     * True only when an active network exists and reports connected. A null manager or any other
     * exception gives false.
     */
    public boolean isInternetAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            Log.e("isInternetAvailable:", e.toString());
            return false;
        }
    }


}
