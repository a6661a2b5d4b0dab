/*
 * Shows the server-picker screen. On creation it sets up preferences, starts a user-id fetch and
 * the ad SDK setup, shows a progress dialog, and sends one GET request for the server list through
 * a new Volley queue. The response goes to ServerListCallback, errors go to ServerErrorLogger, and
 * ServerLoadCallback runs when the request finishes. Each of these is given the activity itself,
 * and the activity's public fields hold the recycler, adapter, lists, dialog and response text for
 * the screen. Two seconds after creation, a banner runnable is posted, chosen by the stored
 * banner_server_type value.
 */
package free.vpn.unblock.proxy.hotvpn.pro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdContainerRunnable;
import app.ads.AdMobBannerRunnable;
import app.ads.ApiUrls;
import app.ads.ConfigPrefs;
import app.ads.FetchUserIdTask;
import app.ads.IronSourceBannerRunnable;
import app.ads.ServerErrorLogger;
import app.ads.ServerListCallback;
import app.ads.ServerLoadCallback;
import app.main.applist.ServerListAdapter;
import app.main.model.FileInfo;
import app.main.model.ServerItem;

import c.a.a.t2;
import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.List;

public class ServerActivity extends Activity {
    public RecyclerView serverRecycler;
    public static final int DEFAULT_CODE = 0;
    public ServerListAdapter serverAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * These start as the text "NULL" rather than a Java null, so string methods can be called on
     * them before any response arrives.
     */
    public String singleApiResponse = "NULL";
    public String openVpnResponse = "NULL";
    public List<ServerItem> serverList = new ArrayList<>();
    public List<FileInfo> serverCategories = new ArrayList<>();
    public ProgressDialog loadingDialog;
    public ConfigPrefs preferences;
    public c.a.a.d_2 adColonyOptions;
    public c.a.a.g_2 adColonyBannerListener;


    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);

        preferences = new ConfigPrefs(ServerActivity.this);
        new FetchUserIdTask(this).execute();
        c.a.a.h_2 adColonyAppOptions = new c.a.a.h_2();
        // set the user id and keep the screen on
        t2.e(adColonyAppOptions.d, "user_id", "unique_user_id");
        t2.i(adColonyAppOptions.d, "keep_screen_on", true);
        // The app id is read straight from preferences with an empty default, while the zone id
        // comes through a ConfigPrefs getter.
        c.a.a.a_2.f(this, adColonyAppOptions, preferences.prefs.getString("adColony_appId", ""), preferences.getAdColonyZoneId());

        // show loading dialog to pause the screen until everything ready to use
        loadingDialog = new ProgressDialog(ServerActivity.this);
        ImageView back_button = findViewById(R.id.iv_faq_goback);

        LinearLayout go_back = findViewById(R.id.ll_faq_go_back);
        go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);

            }
        });

        serverRecycler = (findViewById(R.id.server_recycler));

        // start loading dialog
        loadingDialog.show();

        // A new queue is built on each onCreate, and its cache is cleared before the request is
        // added, so an earlier cached server list is not reused.
        RequestQueue requestQueue =
                com.android.volley.toolbox.Volley.newRequestQueue(ServerActivity.this);


        requestQueue.getCache().clear();
        // request the server list
        requestQueue
                .add(new com.android.volley.toolbox.StringRequest(
                        0, ApiUrls.singleApiUrl,
                        new ServerListCallback(this),
                        new ServerErrorLogger(this)));

        // The listener is registered on the whole queue, so it runs for every request that
        // finishes there; here that is only the server-list request.
        requestQueue.addRequestFinishedListener(new ServerLoadCallback(this));

        // With an empty default, no branch below matches when the setting is missing, so no banner
        // is scheduled.
        String adtyp = preferences.prefs.getString("banner_server_type", "");
        Log.i("webTag", "loadBannerAd:adtyp is  "+adtyp);
        Log.i("webTag", "loadBannerAd:ad id is "+preferences.getAdMobBannerMainId());
        // The matches are case-sensitive, so the value must be exactly "admob", "ironSource" or
        // "adColony". Each runnable is posted with a 2000 ms delay on a Handler created on the
        // main thread.
        if (adtyp.equals("admob")) {
            new Handler().postDelayed(new AdMobBannerRunnable(this), 2000);
        } else if (adtyp.equals("ironSource")) {
            new Handler().postDelayed(new IronSourceBannerRunnable(this), 2000);
        } else if (adtyp.equals("adColony")){
            new Handler().postDelayed(new AdContainerRunnable(this), 2000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        c.f.b.c.a_2.s0(ServerActivity.this);
    }
}
