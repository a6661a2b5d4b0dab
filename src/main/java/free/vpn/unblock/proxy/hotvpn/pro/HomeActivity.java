/*
 * Runs the main VPN screen. onCreate wires the views, drawer links and ad loaders, then starts a
 * UiRefreshThread whose StateUpdateTask redraws the screen every 500 ms from the shared App
 * fields. onResume reloads the saved server from the "connection_data" preferences and binds
 * OpenVPNService, and onPause unbinds it. A tap on the connection button goes through
 * connectOrPrompt, which either opens a server list fetched with Volley or calls
 * connectWithProfile and starts two CountDownTimers that watch the attempt. State reports from the
 * VPN arrive in v0, and a user stop goes through showCloseDialog or StateUpdateTask into stopVpn.
 */
package free.vpn.unblock.proxy.hotvpn.pro;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdMobBannerLoader;
import app.ads.AdViewLoader;
import app.ads.ApiUrls;
import app.ads.AppFlags;
import app.ads.CircleProgressDrawable;
import app.ads.ConfigPrefs;
import app.ads.DismissDialogClickListener;
import app.ads.HomeErrorLogger;
import app.ads.HomeItemListener;
import app.ads.HomeLoadCallback;
import app.ads.HomeStringCallback;
import app.ads.InitTask;
import app.ads.IronSourceBannerLoader;
import app.ads.NativeAdListener;
import app.ads.NativeAdLoadedListener;
import app.ads.OpenNetworkSettingsListener;
import app.main.OpenWifiSettingsListener;
import app.ads.ProgressCountDownTimer;
import app.ads.RateAppClickListener;
import app.ads.RateLaterClickListener;
import app.ads.RestartHomeClickListener;
import app.main.applist.ServerListAdapter;
import app.main.model.FileInfo;
import app.main.model.ServerItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;

import c.a.a.d_2;
import c.a.a.l;
import c.a.a.t2;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import c.h.d.b2.g_2;
import c.h.d.b2.m;
import c.h.d.b2.o;
import c.h.d.k0;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.skyfishjy.library.RippleBackground;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import d.a.a.j.f_2;
import d.a.a.j.s;
import d.a.a.j.v;

import de.blinkt.openvpn.LaunchVPN;
import de.blinkt.openvpn.core.App;
import de.blinkt.openvpn.core.OpenVPNService;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen that starts and stops the VPN, shows the server state and hosts the ad placements.
 * Connection state is shared through static fields on App. The code here sets App.connectionState to 1 when a
 * connect starts, to 2 on a CONNECTED state, and to 0 on NOPROCESS or stop. StateUpdateTask reads
 * the same fields.
 */
public class HomeActivity
        extends
        AppCompatActivity
        implements
        v.a_2,
        v.d_2 ,
        o,
        m,
        g_2
        {
    /**
     * homeIcon opens or closes the drawer; serversIcon shows the flag StateUpdateTask picks from
     * countryCode, and onResume resets both images to their defaults first.
     */
    public ImageView homeIcon,serversIcon;
    public static final int ZERO_VALUE = 0;
    /**
     * Tapping connectionLayout is the main connect and disconnect control; its click goes to
     * connectOrPrompt, the same entry point auto-connect uses in onResume.
     */
    public ConstraintLayout connectionLayout;
    /**
     * StateUpdateTask fills these labels on its refreshes: the server name from countryCode, the
     * two speeds from OpenVPNService, and the top and bottom messages according to
     * App.connectionState.
     */
    public TextView serverNameText, upSpeedText, downSpeedText,messageBottomText,messageTopText;
    /**
     * These three views form the center of the screen; StateUpdateTask swaps the circle image and
     * shows or hides the off image and the ripple for each App.connectionState value.
     */
    public ImageView centerOffImage;
    public RippleBackground rippleBackground;
    public ImageView centerCircleImage;
    /**
     * The drawer entries get their click handlers in onCreate; adContainer is the house ad box,
     * made visible only when the "ad_active" preference is "1".
     */
    public LinearLayout supportNav,shareNav,rateNav,privacyNav,settingNav,aboutNav,usageNav,appUsingNav,faqNav,
            mainServersLayout, helpLayout,adContainer;
    /**
     * Created once in onCreate and shown while the server list loads; loadServerList dismisses it
     * when its request finishes.
     */
    public ProgressDialog progressDialog;
    public LinearLayout usageLayout;
    /**
     * Built anew on each tap made without a saved profile and handed to ServerListAdapter, so the
     * adapter works with the dialog that is currently open.
     */
    public Dialog serverDialog;
    /**
     * Holds the UiRefreshThread; its loop tests this field's interrupted flag, and onDestroy
     * interrupts it to end the 500 ms refreshes.
     */
    public Thread updateThread;
    /**
     * connectionTimer watches one connect attempt for up to 32 s; reconnectTimer loops every 33 s
     * to drive progressDrawable. Both are created per connect in connectOrPrompt, so each is null
     * until the first connect of this instance.
     */
    public CountDownTimer connectionTimer, reconnectTimer;
    /**
     * Gates the disconnect dialog and its stop button. A new connect sets it false; it turns true
     * after 10 connection ticks, or when v0 reports CONNECTED or NOPROCESS.
     */
    public boolean connectEnabled = false;
    /**
     * Preferences file "app_details", holding the FIRST_CONNECT flag and the "ad_*" keys of the
     * house ad; prefsEditor writes FIRST_CONNECT back.
     */
    public SharedPreferences appPrefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Views of the house ad; their texts come from the "ad_*" preferences with double quotes
     * stripped.
     */
    public Button downloadButton;
    public TextView adDescText,adTitleText;
    public ImageView adLogoImage;
    /**
     * Set by the load callback in onCreate and cleared once the ad is shown, so showInterstitial
     * falls back to other networks whenever it is null.
     */
    public InterstitialAd interstitialAd;

    /**
     * Mirrors the FIRST_CONNECT preference. The very first connect only clears it; later connects
     * also show an interstitial 500 ms after starting.
     */
    public Boolean firstConnect = true;
    public LinearLayout mainLayout;
    /**
     * Its level is set on every reconnectTimer tick; for example 15000 ms left gives 15000 × 3 /
     * 1000 = 45.
     */
    public CircleProgressDrawable progressDrawable;
    /**
     * Starts at 10 for each connect and grows by the lo_10dpGrid dimension, in pixels, on every
     * connectionTimer tick.
     */
    public int progressLevel = 0;
    /**
     * adColonyReady is set when adColonyListener receives an ad; unityAdReady follows the Unity
     * Ads callbacks; autoConnectFirstRun limits auto-connect in onResume.
     */
    public Boolean adColonyReady = false,unityAdReady = false,autoConnectFirstRun = true;

    /**
     * Formatted with the pattern dd-MMM-yyyy in onCreate; connectWithProfile uses it as the prefix
     * of the daily connection counter key.
     */
    public String todayDate;
    public Locale locale;
    /**
     * serverRecycler is looked up inside the server dialog; layoutManager and serverAdapter are
     * attached to it by loadServerList.
     */
    public RecyclerView serverRecycler;
    public ServerListAdapter serverAdapter;
    public LinearLayoutManager layoutManager;
    /**
     * Working objects of connectWithProfile kept as fields: the stream and reader over the config
     * text, the parser, and the resulting profile and its manager, which stopVpn also reuses.
     */
    public InputStream inputStream;
    public BufferedReader reader;
    public d.a.a.j.b_2 configParser;
    public d.a.a.h_2 vpnProfile;
    public s profileManager;
    /**
     * Read by StateUpdateTask on every refresh; while false, the center views keep their current
     * look whatever App.connectionState holds.
     */
    public boolean hasProfile = false;
    /**
     * These hold "NULL" until onResume replaces the first four with saved values or "NA";
     * appDetails and fileDetails are filled by loadServerList.
     */
    public String fileId = "NULL";
    public String fileContent = "NULL";
    public String city = "NULL";
    public String countryCode = "NULL";
    public String appDetails = "NULL";
    public String fileDetails = "NULL";
    /**
     * Rebuilt by loadServerList from the "free" and "ovpn_file" arrays each time its request
     * finishes, and passed together to ServerListAdapter.
     */
    public List<ServerItem> serverList = new ArrayList<>();
    public List<FileInfo> ovpnFileList = new ArrayList<>();

    /**
     * One instance for the whole activity; v0 passes it to UnityAds.initialize on each CONNECTED
     * state.
     */
    public final  HomeActivity.UnityAdsListener unityListener = new HomeActivity.UnityAdsListener();
    /**
     * Tracks whether a Unity ad can be shown. A ready report sets unityAdReady and start or finish
     * clears it, so the servers row calls UnityAds.show only between a ready report and the next
     * start or finish.
     */
    public class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {
            Log.i("webTag","onUnityAdsReady " + placementId);

            unityAdReady = true;

        }

        @Override
        public void onUnityAdsStart(String placementId) {
            Log.i("webTag","onUnityAdsStart " + placementId);
            unityAdReady = false;
        }

        /**
         * Any finish state leads to ServerActivity. Because the servers row shows this ad in place
         * of opening ServerActivity, the navigation happens here once the ad ends.
         */
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            unityAdReady = false;
            Intent intent = new Intent(HomeActivity.this,ServerActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
            if (finishState == UnityAds.FinishState.COMPLETED) {
                Log.i("webTag","onUnityAdsFinish: is compeleted");
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            Log.i("webTag","unityAdsError " + message);
        }
    }

    /**
     * Source of the ad unit ids, the ad type strings and the auto-connect setting; it is created
     * in onCreate before any of them is read.
     */
    public ConfigPrefs configPrefs;
    public c.a.a.m adColonyListener;
    public c.a.a.g_2 adColonyBannerListener;
    /**
     * Set by adColonyListener and shown by showInterstitial while adColonyReady is true; onResume
     * asks for a new one when it is null or its j or k field is set.
     */
    public c.a.a.l adColonyInterstitial;
    public d_2 adColonyOptions;
    /**
     * Runs once per instance. configPrefs is built before anything reads ad ids from it, and
     * updateThread is assigned before it starts. The ad SDKs are set up and the interstitial
     * requested, the views are looked up and given click handlers, and then the refresh thread
     * starts and a banner load is posted for 2 s later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("webTag", "onCreate: is run");
        // The locale override comes before setContentView, so the inflated layout uses it too.
        String languageToLoad = "en";
        locale = new Locale(languageToLoad);
        Resources resources = this.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration conf = resources.getConfiguration();
        conf.locale = locale;
        resources.updateConfiguration(conf, dm);

        // A left-to-right layout direction is forced as well, matching the English locale set just
        // above.
        Configuration configuration = getResources().getConfiguration();
        configuration.setLayoutDirection(Locale.ENGLISH);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        setContentView(R.layout.activity_home);
        configPrefs = new ConfigPrefs(this);

        // Launching without the "notify" extra makes s null, so equals throws and the catch only
        // logs it; the value "1" opens the disconnect dialog right away.
        try {
            String s = getIntent().getStringExtra("notify");
            if (s.equals("1")){
                showCloseDialog();
            }
         }catch (Exception e){
            Log.i("webTag", "intent error "+e);
        }
         new InitTask(HomeActivity.this).execute();

        c.a.a.h_2 options = new c.a.a.h_2();
        t2.e(options.d, "user_id", "unique_user_id");
        t2.i(options.d, "keep_screen_on", true);

        // Called with the options above, the "adColony_appId" preference (an empty string when
        // absent) and the zone id from configPrefs; adColonyListener and onResume use the same
        // zone id.
        c.a.a.a_2.f(HomeActivity.this,options,configPrefs.prefs.getString("adColony_appId", ""),configPrefs.getAdColonyZoneId());
        // Method a calls c.a.a.a_2.i with the zone id, this listener and adColonyOptions, as
        // onResume does. Method c keeps the received object in adColonyInterstitial and sets
        // adColonyReady, which showInterstitial reads. Method b only logs.
        adColonyListener = new c.a.a.m() {
            @Override
            public void a(l ad) {
                c.a.a.a_2.i(configPrefs.getAdColonyZoneId(), this, adColonyOptions);
                Log.d("webTag", "onExpiring");
            }
            @Override
            public void b(c.a.a.n zone) {
                Log.d("colony", "onRequestNotFilled");
            }
            @Override
            public void c(l ad) {
                adColonyInterstitial = ad;
                adColonyReady = true;
            }
        };

        appPrefs = getSharedPreferences("app_details", MODE_PRIVATE);
        prefsEditor = appPrefs.edit();
        int connectionCount = appPrefs.getInt("CONNECTION_CUNT", 1);
        // firstConnect defaults to true on a fresh install, so the first connect skips the
        // interstitial.
        firstConnect = appPrefs.getBoolean("FIRST_CONNECT", true);
        progressDialog = new ProgressDialog(HomeActivity.this);
        try {
            Log.i("webTag22", " mInterstitial1 is run 0");
            Log.i("webTag22", " getAdmobInterstital is"+ configPrefs.getAdMobInterstitialId());

            // The load is asynchronous. interstitialAd stays null until onAdLoaded runs, and a
            // failure leaves it null, so showInterstitial then tries the other networks.
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(HomeActivity.this, configPrefs.getAdMobInterstitialId(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.i("webTag22", loadAdError.getMessage());

                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd i) {
                    interstitialAd = i;
                    Log.i("webTag22", "onAdLoaded");

                }
            });


        } catch (Exception e) {
            Log.i("webTag22", " mInterstitial1 has a error "+e.toString());
        }
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
        todayDate = df.format(c);

        homeIcon = findViewById(R.id.iv_home);
        serversIcon = findViewById(R.id.iv_servers);
        connectionLayout = findViewById(R.id.connection_layout);
        ImageView circleGrayOne = findViewById(R.id.circle_gray_one);
        serverNameText = findViewById(R.id.server_name_txt);
        messageTopText = findViewById(R.id.tv_message_top_text);
        supportNav = findViewById(R.id.support_nav);
        shareNav = findViewById(R.id.share_nav);
        rateNav = findViewById(R.id.rate_nav);
        privacyNav = findViewById(R.id.privacy_nav);
        settingNav = findViewById(R.id.setting_nav);
        aboutNav = findViewById(R.id.about_nav);
        usageNav = findViewById(R.id.usage_nav);
        appUsingNav = findViewById(R.id.app_using_nav);
        faqNav = findViewById(R.id.faq_nav);
        helpLayout = findViewById(R.id.help_layout);
        adContainer = findViewById(R.id.myAd);
        downloadButton = findViewById(R.id.dl_button);
        adDescText = findViewById(R.id.dec_txt);
        adLogoImage= findViewById(R.id.ad_logo_img);
        adTitleText = findViewById(R.id.title_txt);
        mainLayout = findViewById(R.id.main_constraint);
        messageBottomText = findViewById(R.id.tv_message_bottom_text);
         centerCircleImage = findViewById(R.id.center_circle_img);
         centerOffImage = findViewById(R.id.center_off_img);
         rippleBackground = findViewById(R.id.content);
         upSpeedText = findViewById(R.id.up_txt);
         downSpeedText = findViewById(R.id.down_txt);
         usageLayout = findViewById(R.id.usage_layout);

        // start the ripple animation if it is not already running
        if (!rippleBackground.isRippleAnimationRunning()) {
            rippleBackground.startRippleAnimation();
        }
        AnimationUtils.loadAnimation(this, R.anim.fade_in_1000);
        AnimationUtils.loadAnimation(this, R.anim.fade_out_1000);
        progressDrawable = new CircleProgressDrawable();
        int color = ContextCompat.getColor(this, R.color.colorBlue);
        progressDrawable.paint.setColor(color);

        CircleProgressDrawable bgcircle1 = new CircleProgressDrawable();
        int color1 = ContextCompat.getColor(this, R.color.colorBubble);
        bgcircle1.paint.setColor(color1);
        bgcircle1.setLevel(100);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);


        Log.i("webTag", "onCreate: ad active "+appPrefs.getString("ad_active", "0"));
        // The house ad shows only when "ad_active" is exactly "1"; the image path is appended to a
        // fixed base address, and the stored texts lose their double quotes.
        if (appPrefs.getString("ad_active", "0").equals("1")){
            adContainer.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load("http://images.example/media"+appPrefs.getString("ad_img", "")).into(adLogoImage);

            adTitleText.setText(appPrefs.getString("ad_title", "").replaceAll("\"", ""));
            adDescText.setText(appPrefs.getString("ad_dec", "").replaceAll("\"", ""));
            downloadButton.setText(appPrefs.getString("ad_button_title", "").replaceAll("\"", ""));
            downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (appPrefs.getString("ad_button_link", "").contains("https://")){
                        Uri link = Uri.parse(appPrefs.getString("ad_button_link", "").replaceAll("\"", ""));
                        Intent intent = new Intent(Intent.ACTION_VIEW, link);
                        startActivity(intent);
                    }else {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://" + appPrefs.getString("ad_button_link", "").replaceAll("\"", ""))));
                    }
                }
            });

        }

        // Opens the address held in the telegram_chanel string resource with ACTION_VIEW.
        supportNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri telegramChannel = Uri.parse(getString(R.string.telegram_chanel));
                Intent intent = new Intent(Intent.ACTION_VIEW, telegramChannel);
                startActivity(intent);
            }
        });
        shareNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // The share text carries the store listing address built from this app's package
                // name.
                String shareText = "Best VPN app download now. " + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share App");
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);

                Intent shareIntent = Intent.createChooser(sendIntent, "Share via");
                startActivity(shareIntent);
            }
        });

        rateNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())));
            }
        });
        privacyNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Uri privacyPolicy = Uri.parse(getString(R.string.app_privacy));
                Intent intent = new Intent(Intent.ACTION_VIEW, privacyPolicy);
                startActivity(intent);
            }
        });

        settingNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, SettingActivity.class);
                startActivity(intent);
                HomeActivity.this.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                drawerLayout.closeDrawer(Gravity.START);
            }
        });
        // The about dialog fills the window. The version comes from the package manager, and the
        // hard-coded default is used if the lookup throws NameNotFoundException.
        aboutNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog dialog = new Dialog(HomeActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_about);
                dialog.setCancelable(true);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                params.copyFrom(dialog.getWindow().getAttributes());
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                String version = "1.0.2";
                try {
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    version = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    version = "1.0.2";

                }
                TextView dialogVersion = dialog.findViewById(R.id.dialog_version);
                dialogVersion.setText("Version "+version);
                dialog.show();
                dialog.getWindow().setAttributes(params);
                drawerLayout.closeDrawer(Gravity.START);
            }
        });

        helpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, ServerActivity.class);
                startActivity(intent);
                HomeActivity.this.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
            }
        });

        faqNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, HelpActivity.class);
                startActivity(intent);
                HomeActivity.this.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                drawerLayout.closeDrawer(Gravity.START);
            }
        });
        usageNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The usage page opens only while App.connectionState is 2. In any other state the click does
                // nothing and the drawer stays open.
                if (App.connectionState == 2) {
                    Intent intent = new Intent(HomeActivity.this, UsageActivity.class);
                    startActivity(intent);
                    HomeActivity.this.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                    drawerLayout.closeDrawer(Gravity.START);
                }
            }
        });
        appUsingNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, AutoConnectAppsActivity.class);
                startActivity(intent);
                HomeActivity.this.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                drawerLayout.closeDrawer(Gravity.START);
            }
        });
        mainServersLayout = findViewById(R.id.linearLayoutMainServers);
        mainServersLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When a Unity ad is ready, the tap shows it and onUnityAdsFinish opens
                // ServerActivity afterwards; otherwise ServerActivity opens at once.
                if (unityAdReady){
                        UnityAds.show(HomeActivity.this);

                            }else{
                    Intent intent = new Intent(HomeActivity.this, ServerActivity.class);
                    startActivity(intent);
                    HomeActivity.this.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
                }

            }
        });


        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean drawerOpen = drawerLayout.isDrawerOpen(Gravity.START);
                if (drawerOpen) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.openDrawer(Gravity.START, true);

                }
            }
        });

        connectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                connectOrPrompt();
            }
        });

        // Posts a StateUpdateTask to the UI thread every 500 ms until onDestroy interrupts
        // updateThread.
        updateThread = new UiRefreshThread(HomeActivity.this);
        // start comes after the assignment to updateThread, because UiRefreshThread.run tests
        // activity.updateThread for interruption and would otherwise meet a null field.
        updateThread.start();
        // The banner network comes from "banner_main_type". "admob", "ironSource" and "adColony"
        // each post their loader 2000 ms later, and any other value, including the empty default,
        // loads no banner.
        String adType = configPrefs.prefs.getString("banner_main_type", "");
        Log.i("webTag", "loadBannerAd:adtyp is  " + adType);
        Log.i("webTag", "loadBannerAd:ad id is " +configPrefs.getAdMobBannerMainId() );
        if (adType.equals("admob")){
            new Handler().postDelayed(new AdMobBannerLoader(this), 2000);

        }else if (adType.equals("ironSource")){
            new Handler().postDelayed(new IronSourceBannerLoader(this), 2000);

        }else if (adType.equals("adColony"))
        {
            new Handler().postDelayed(new AdViewLoader(this), 2000);

        }

    }

    /**
     * Returns true when any network is connected: WIFI sets the Wi-Fi flag, and MOBILE or any
     * other type, such as Ethernet, the mobile flag. If the lookup throws, the flags gathered so
     * far decide the result.
     */
    public static boolean hasInternetConnection(HomeActivity activity) {
        boolean netState_wifi = false;
        boolean netState_mobile = false;
        try {
            ConnectivityManager ConnMgr = (ConnectivityManager) activity.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo[] networkInfos = ConnMgr.getAllNetworkInfo();
            for (NetworkInfo netInfo : networkInfos) {
                if (netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                    if (netInfo.isConnected())
                        netState_wifi = true;
                if (!netInfo.getTypeName().equalsIgnoreCase("WIFI"))
                    if (netInfo.isConnected())
                        netState_mobile = true;
            }
            if (netState_wifi || netState_mobile) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            Bundle b = new Bundle();
            String text = "MA10";
            text += e.toString();
            b.putString("device_id", App.deviceId);
            b.putString("exception", text);
            return netState_wifi || netState_mobile;
        }
    }

    @Override
    public void onRestart() {

        Log.i("webTag", "onRestart: is run");
        super.onRestart();
    }

    /**
     * Runs on every return to the screen. It may send the user to WelcomeActivity, reloads the
     * saved server into fileId, fileContent, city and countryCode, binds OpenVPNService, asks for
     * a new ad when needed, and finally may auto-connect. The profile is loaded before the
     * auto-connect, so connectOrPrompt sees the current hasProfile.
     */
    @Override
    public void onResume() {
        super.onResume();

        Log.i("webTag", "onResume: is run");

        SharedPreferences prefs = getSharedPreferences("settings_data", MODE_PRIVATE);
        homeIcon.setImageResource(R.drawable.menu);
        serversIcon.setImageResource(R.drawable.location);

        // WelcomeActivity is started only when both AppFlags.adsEnabled and AppFlags.vpnConnected
        // are false; this activity is not finished and carries on with the rest of onResume.
        if (!AppFlags.adsEnabled && !AppFlags.vpnConnected) {
            try {
                Intent loading = new Intent(HomeActivity.this, WelcomeActivity.class);
                startActivity(loading);
            } catch (Exception e) {
                Bundle b = new Bundle();
                String text = "MA1";
                text += e.toString();
                b.putString("device_id", App.deviceId);
                b.putString("exception", text);
            }
        }
        // The "connection_data" preferences hold the chosen server. "file" is its config text in
        // Base64, "image" becomes countryCode for the flag switch in StateUpdateTask, and
        // "country" becomes AppFlags.countryCode, shown as the bottom message while connected.
        SharedPreferences sharedPreferences = getSharedPreferences("connection_data", MODE_PRIVATE);
        fileId = sharedPreferences.getString("file_id", "NA");
        String base64Code = sharedPreferences.getString("file", "NA");
        byte[] decodedBytes = Base64.decode(base64Code, Base64.DEFAULT);
        fileContent = new String(decodedBytes);
        city = sharedPreferences.getString("city", "NA");
        countryCode = sharedPreferences.getString("image", "NA");
        AppFlags.countryCode = sharedPreferences.getString("country", "NA");
        // hasProfile is false when nothing was ever saved ("NA") or an empty "file_id" was stored.
        // This decides whether a tap connects at once or opens the server picker.
        if (!fileId.isEmpty() && !fileId.equals("NA")) {
            hasProfile = true;
        } else {
            hasProfile = false;
        }

        // try to register vpn service
        try {
            // Passes this activity to v.b and v.a; onStop passes it to v.t and v.s, so each
            // onResume is paired with one onStop.
            v.b(this);
            v.a(this);
            // The bind uses flag 1 (Context.BIND_AUTO_CREATE). The binder arrives later in
            // vpnServiceConnection, and onPause unbinds, so each resume binds once.
            Intent icsOpenVPNService = new Intent(this, OpenVPNService.class);
            icsOpenVPNService.setAction("de.blinkt.openvpn.START_SERVICE");
            int flag = 1;
            bindService(icsOpenVPNService, vpnServiceConnection, flag);
        } catch (Exception e) {
            Bundle b = new Bundle();
            String text = "MA2";
            text += e.toString();
            b.putString("device_id", App.deviceId);
            b.putString("exception", text);
        }

        c.f.b.c.a_2.s0(HomeActivity.this);
        // A new ad is asked for when none is held or when its j or k field is set; otherwise the
        // held one stays for showInterstitial.
        if (adColonyInterstitial == null || adColonyInterstitial.j || adColonyInterstitial.k) {
            c.a.a.a_2.i(configPrefs.getAdColonyZoneId(), adColonyListener, adColonyOptions);
        }

        Log.i("webTag", "onCreate: auto is "+configPrefs.isAutoConnect());
        Log.i("webTag", "onCreate: autoConnectFirstRun "+autoConnectFirstRun);

        // Auto-connect runs at most once per activity instance and is skipped while App.connectionState is 2.
        if (configPrefs.isAutoConnect() && App.connectionState != 2 && autoConnectFirstRun) {
            connectOrPrompt();
            autoConnectFirstRun = false;
        }


    }

    /**
     * Fetches ApiUrls.openVpnApiUrl into fileDetails. When the request finishes, whether or not it
     * succeeded, the method round-trips appDetails and fileDetails through the "app_values"
     * preferences in Base64, rebuilds serverList and ovpnFileList, and binds a new
     * ServerListAdapter to serverRecycler. serverRecycler must already be looked up, as
     * connectOrPrompt does when it opens the server dialog, or the finished listener throws
     * NullPointerException.
     */
    public void loadServerList() {
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.getCache().clear();
        queue.add(new StringRequest(Request.Method.GET, ApiUrls.openVpnApiUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                fileDetails = response;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Bundle param = new Bundle();
                String text = "SA2";
                text += error.toString();
                param.putString("device_id", App.deviceId);
                param.putString("exception", text);
            }
        }));
        // Volley calls this listener after the response or error listener has run. On success
        // fileDetails already holds the response; on failure it keeps its earlier value.
        queue.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<String>() {
            @Override
            public void onRequestFinished(Request<String> request) {

                try {

                    SharedPreferences.Editor editor = getSharedPreferences("app_values", MODE_PRIVATE).edit();
                    // appDetails is stored as the field currently holds it; this method does not
                    // assign it before this point.
                    editor.putString("app_details", Base64.encodeToString(appDetails.getBytes(), Base64.DEFAULT));
                    editor.putString("file_details", Base64.encodeToString(fileDetails.getBytes(), Base64.DEFAULT));
                    editor.apply();
                } catch (Exception e) {
                    Bundle param = new Bundle();
                    String text = "SA3";
                    text += e.toString();
                    param.putString("device_id", App.deviceId);
                    param.putString("exception", text);

                }
                // Reading the values back decodes the Base64 just written, so both strings end up
                // as they were before the write. If the write threw, the values stored by an
                // earlier run are read back instead.
                SharedPreferences sharedPreferences = getSharedPreferences("app_values", MODE_PRIVATE);
                String base64Code = sharedPreferences.getString("app_details", "");
                byte[] decodedBytes = Base64.decode(base64Code, Base64.DEFAULT);
                appDetails = new String(decodedBytes);

                String fileDetailsCode = sharedPreferences.getString("file_details", "");
                byte[] fileDecodedBytes = Base64.decode(fileDetailsCode, Base64.DEFAULT);
                fileDetails = new String(fileDecodedBytes);
                try {

                    // serverList is cleared before parsing, so invalid JSON or a missing "free"
                    // array leaves only the entries parsed before the failure; for example,
                    // appDetails still holding "NULL" gives an empty list. Each entry needs all
                    // eight keys, or getString throws and stops the loop.
                    serverList.clear();
                    JSONObject jsonObject = new JSONObject(appDetails);

                    JSONArray jsonArray = jsonObject.getJSONArray("free");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        ServerItem item = new ServerItem();
                        item.id = jsonObject1.getString("id");
                        item.file = jsonObject1.getString("file");
                        item.city = jsonObject1.getString("city");
                        item.country = jsonObject1.getString("country");
                        item.image = jsonObject1.getString("image");
                        item.ip = jsonObject1.getString("ip");
                        item.active = jsonObject1.getString("active");
                        item.signal = jsonObject1.getString("signal");
                         serverList.add(item);
                    }

                } catch (JSONException e) {
                    Bundle param = new Bundle();
                    String text = "SA4";
                    text += e.toString();
                    param.putString("device_id", App.deviceId);
                    param.putString("exception", text);

                }

                try {

                    // Only each entry's "file" value is kept, as FileInfo.fileId. The same
                    // clear-then-parse rule applies, so a missing "ovpn_file" array gives an empty
                    // list.
                    ovpnFileList.clear();
                    JSONObject jsonObject = new JSONObject(fileDetails);

                    JSONArray jsonArray = jsonObject.getJSONArray("ovpn_file");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        FileInfo item = new FileInfo();
                        String id = jsonObject2.getString("id");
                        item.fileId = jsonObject2.getString("file");
                        ovpnFileList.add(item);
                    }


                } catch (JSONException e) {
                    Bundle param = new Bundle();
                    String text = "SA5";
                    text += e.toString();
                    param.putString("device_id", App.deviceId);
                    param.putString("exception", text);

                }
                // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the list is not
                // reversed.
                layoutManager = new LinearLayoutManager(HomeActivity.this, 1, false);
                serverAdapter = new ServerListAdapter(HomeActivity.this, serverList, ovpnFileList, HomeActivity.this,
                        serverDialog, new HomeItemListener(HomeActivity.this));
                serverRecycler.setLayoutManager(layoutManager);
                serverRecycler.setAdapter(serverAdapter);
                serverRecycler.setItemAnimator(new DefaultItemAnimator());
                // The progress dialog shown by connectOrPrompt closes here whether or not parsing
                // succeeded.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Handles one tap on the connection button. With no active network it shows the network
     * dialog. Otherwise, when App.connectStarted is false, it either opens the server picker (no profile) or
     * starts a connect. When App.connectStarted is true it offers the disconnect dialog, but only once
     * connectEnabled is set.
     */
    public void connectOrPrompt() {
        // If the connectivity lookup throws, isInternetAvailable stays false and the network
        // dialog opens.
        boolean isInternetAvailable = false;
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // This check accepts any connected transport, as hasInternetConnection below does.
            isInternetAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            Log.e("isInternetAvailable:", e.toString());
        }
        if (!isInternetAvailable) {
            final Dialog dialog = new Dialog(HomeActivity.this, R.style.CustomAlertDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_network_disabled);
            dialog.setCancelable(true);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            androidx.appcompat.widget.AppCompatButton btMobile = dialog.findViewById(R.id.bt_mobile);
            androidx.appcompat.widget.AppCompatButton btWifi = dialog.findViewById(R.id.bt_wifi);
            androidx.appcompat.widget.AppCompatButton btRetry = dialog.findViewById(R.id.bt_retry);
            btMobile.setOnClickListener(new OpenNetworkSettingsListener(HomeActivity.this));
            btWifi.setOnClickListener(new OpenWifiSettingsListener(HomeActivity.this));
            btRetry.setOnClickListener(new RestartHomeClickListener(HomeActivity.this,dialog));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else {

            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!App.connectStarted) {
                        if (!hasProfile) {

                            // no saved profile yet: let the user pick a server

                            serverDialog = new Dialog(HomeActivity.this, R.style.CustomAlertDialog);
                            serverDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            serverDialog.setContentView(R.layout.dialog_server_list);
                            serverDialog.setCancelable(true);
                            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                            params.copyFrom(serverDialog.getWindow().getAttributes());
                            params.width = WindowManager.LayoutParams.MATCH_PARENT;
                            params.height = WindowManager.LayoutParams.WRAP_CONTENT;


                            // serverRecycler is looked up before the request is queued;
                            // loadServerList, for one, binds its adapter to this field once
                            // loading finishes.
                            serverRecycler = serverDialog.findViewById(R.id.server_recycler);

                            serverDialog.show();
                            serverDialog.getWindow().setAttributes(params);
                            progressDialog.show();

                            // This request goes to ApiUrls.singleApiUrl, while loadServerList uses
                            // ApiUrls.openVpnApiUrl; each of the three callbacks receives this
                            // activity.
                            RequestQueue queue = Volley.newRequestQueue(HomeActivity.this);
                            queue.getCache().clear();
                            StringRequest serverListRequest = new StringRequest(Request.Method.GET, ApiUrls.singleApiUrl,
                                    new HomeStringCallback(HomeActivity.this), new HomeErrorLogger(HomeActivity.this));
                            queue.add(serverListRequest);
                            queue.addRequestFinishedListener(new HomeLoadCallback(HomeActivity.this));
                        } else if (hasInternetConnection(HomeActivity.this)) {

                            try {
                                // reconnectTimer is null before the first connect of this
                                // instance, and the NullPointerException is caught and ignored;
                                // otherwise the previous loop is stopped before a new one starts.
                                reconnectTimer.cancel();
                            }catch (Exception e){

                            }

                            try {
                                // Sets progressDrawable's level to millis left × 3 / 1000, so
                                // 33000 ms gives 99 and 1000 ms gives 3. onFinish restarts the
                                // timer, so it keeps looping until stopVpn or onDestroy cancels it.
                                reconnectTimer = new CountDownTimer(33000, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                        int timeRemain = (int) (millisUntilFinished * 3 / 1000);
                                        progressDrawable.setLevel(timeRemain);

                                    }

                                    public void onFinish() {
                                        reconnectTimer.start();
                                    }
                                };
                                reconnectTimer.start();

                                // The timer is started before connectWithProfile, which sets App.connectionState
                                // to 1 and launches LaunchVPN.
                                connectWithProfile(HomeActivity.this, fileContent);



                                // After 500 ms, the very first connect only clears FIRST_CONNECT.
                                // Later connects reset the background, hide the usage box and show
                                // the interstitial of type "interstitial_main_type", with any
                                // exception from it swallowed.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        if (firstConnect.equals(true)) {
                                            prefsEditor.putBoolean("FIRST_CONNECT", false);
                                            prefsEditor.apply();
                                            firstConnect = false;
                                        } else {
                                            mainLayout.setBackgroundResource(R.drawable.bg_gradiant_orange);
                                            usageLayout.setVisibility(View.INVISIBLE);
                                            try {
                                             showInterstitial(configPrefs.prefs.getString("interstitial_main_type", ""));


                                            }catch (Exception e){
                                            }

                                        }
                                    }
                                }, 500);

                                new Handler().postDelayed(new Runnable() {
                                    public void run() {

                                    }
                                }, 1000);


                                progressLevel = 1 * 10;
                                // App.connectCountdown counts down from 30, one step per tick. It serves as both
                                // the connect deadline and the saved connection time.
                                App.connectCountdown = 30;
                                try {
                                    // Per tick, App.connectCountdown drops by 1. Once App.connectionState is 2 the timer stops
                                    // and the remaining App.connectCountdown is saved. After 10 ticks (App.connectCountdown ≤
                                    // 20) the user may disconnect. At App.connectCountdown ≤ 1, 29 ticks after
                                    // the start, the attempt is stopped. The 32 s length leaves
                                    // room for those 29 ticks.
                                    connectionTimer = new CountDownTimer(32000, 1000) {
                                        public void onTick(long millisUntilFinished) {
                                            App.connectCountdown--;
                                            // getDimension returns the size in pixels for this
                                            // screen's density; the cast drops the fraction.
                                            progressLevel += (int) getResources().getDimension(R.dimen.lo_10dpGrid);

                                            if (App.connectionState == 2) {
                                                connectionTimer.cancel();
                                                // Connecting within 5 ticks leaves App.connectCountdown at 25 or
                                                // more, which the check below treats as quick. The
                                                // prompt appears 1 s later, and is skipped once
                                                // "rate" holds anything but "false".
                                                SharedPreferences.Editor settings = getSharedPreferences("settings_data", MODE_PRIVATE).edit();
                                                // App.connectCountdown here is 30 minus the ticks so
                                                // far; for example, CONNECTED seen on the 4th tick
                                                // stores "26", which showCloseDialog reads later.
                                                settings.putString("connection_time", String.valueOf(App.connectCountdown));
                                                settings.apply();
                                                Log.i("webTag", "onTick: " + App.connectCountdown);

                                                // offer the rate-us dialog after a quick connect if the user has not rated yet
                                                if (App.connectCountdown >= 25) {
                                                    if (getSharedPreferences("settings_data", MODE_PRIVATE).getString("rate", "false").equals("false")) {
                                                            new Handler().postDelayed(new Runnable() {
                                                                public void run() {
                                                                    final Dialog dialog = new Dialog(HomeActivity.this, R.style.CustomAlertDialog);
                                                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                    dialog.setContentView(R.layout.dialog_rate_us);
                                                                    dialog.setCancelable(true);
                                                                    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                                                                    params.copyFrom(dialog.getWindow().getAttributes());
                                                                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                                    androidx.appcompat.widget.AppCompatButton btOk = dialog.findViewById(R.id.bt_ok);
                                                                    androidx.appcompat.widget.AppCompatButton btNo = dialog.findViewById(R.id.bt_no);
                                                                    androidx.appcompat.widget.AppCompatButton btLater = dialog.findViewById(R.id.bt_later);
                                                                    // btOk gets RateAppClickListener, btNo
                                                                    // RateLaterClickListener and btLater
                                                                    // DismissDialogClickListener; the last two also
                                                                    // receive the dialog.
                                                                    btOk.setOnClickListener(new RateAppClickListener(HomeActivity.this));
                                                                    btNo.setOnClickListener(new RateLaterClickListener(HomeActivity.this,dialog));
                                                                    btLater.setOnClickListener(new DismissDialogClickListener(HomeActivity.this,dialog));
                                                                    dialog.show();
                                                                    dialog.getWindow().setAttributes(params);
                                                                }
                                                            }, 1000);
                                                        }
                                                    }

                                                }
                                            // cancel only stops later ticks, so the rest of this
                                            // tick still runs. After a connect on tick 12,
                                            // App.connectCountdown is 18, and both the cancel
                                            // above and this check apply in the same call.
                                            if (App.connectCountdown <= 20) {
                                                connectEnabled = true;
                                            }

                                            // The attempt is torn down with stopVpn, and clearing
                                            // App.connectStarted lets the next tap start a fresh
                                            // connect. connectEnabled is already true here, set
                                            // since the 10th tick.
                                            if (App.connectCountdown <= 1) {
                                                connectionTimer.cancel();
                                                try {
                                                    stopVpn();
                                                    new Handler().postDelayed(new Runnable() {
                                                        public void run() {

                                                        }
                                                    }, 500);
                                                    new Handler().postDelayed(new Runnable() {
                                                        public void run() {

                                                        }
                                                    }, 1000);
                                                    boolean connectionState = App.connectStarted;


                                                } catch (Exception e) {
                                                    Bundle b = new Bundle();
                                                    String text = "MA3";
                                                    text += e.toString();
                                                    b.putString("device_id", App.deviceId);
                                                    b.putString("exception", text);
                                                }
                                                App.connectStarted = false;
                                            }
                                        }

                                        public void onFinish() {

                                        }
                                    };
                                } catch (Exception e) {
                                    Bundle b = new Bundle();
                                    String text = "MA4";
                                    text += e.toString();
                                    b.putString("device_id", App.deviceId);
                                    b.putString("exception", text);
                                }
                                connectionTimer.start();
                                // These must follow connectWithProfile. That method sets App.connectStarted
                                // to false on success, and this sets it back to true so the next
                                // tap reaches the disconnect branch. connectEnabled stays false
                                // until 10 ticks pass or a CONNECTED state arrives.
                                connectEnabled = false;
                                App.connectStarted = true;
                            } catch (Exception e) {
                                // A failed connectWithProfile ends here. The reconnectTimer loop
                                // started above is cancelled, connectionTimer is not started, and
                                // App.connectStarted stays false, so the tap leaves no attempt
                                // running.
                                if (reconnectTimer != null) reconnectTimer.cancel();
                                Bundle b = new Bundle();
                                String text = "MA5";
                                text += e.toString();
                                b.putString("device_id", App.deviceId);
                                b.putString("exception", text);
                            }
                        }
                    } else {
                        Log.i("webTag", "connection_status: " + App.connectionState);
                        Log.i("webTag", "EnableConnectButton " + connectEnabled);
                        // While a connect is starting, connectEnabled is false for the first 10
                        // ticks, so taps in that window are ignored.
                        if (connectEnabled) {
                            showCloseDialog();
                        }
                    }
                }
            };
            // The runnable is called directly, not posted, so all of it runs synchronously inside
            // this tap or the onResume call.
            myRunnable.run();


        }


    }

    /**
     * Shows one interstitial, trying networks in an order set by adType. "admob" tries
     * interstitialAd, then adColonyInterstitial, then the c.f.b.c.a_2.l0 and G0 pair; "ironSource"
     * tries that pair first, then adColonyInterstitial, then interstitialAd; "adColony" tries
     * adColonyInterstitial, then the pair, then interstitialAd. Any other adType, such as the
     * empty default, shows nothing.
     */
    public void showInterstitial(String adType) {
        Log.i("webTag", "loadInterstitialAd:adtyp is  " + adType);
        Log.i("webTag", "loadInterstitialAd:ad id is "+configPrefs.getAdMobInterstitialId() );

        if (adType.equals("admob")){
            if (interstitialAd != null) {
                // The callback is attached on each admob call while an ad is held. Clearing
                // interstitialAd once it is shown makes the next call fall through to the other
                // networks rather than reuse the shown ad.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("webTag", "The ad was dismissed.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("webTag", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        interstitialAd = null;
                        Log.d("webTag", "The ad was shown.");
                    }
                });
            }
            if (interstitialAd!=null)
            {
                interstitialAd.show(HomeActivity.this);
            }else {
                if (adColonyReady){
                    adColonyInterstitial.b();
                }else {
                    if (c.f.b.c.a_2.l0()) {
                        c.f.b.c.a_2.G0();
                    }
                }
            }

        }else if (adType.equals("ironSource")){
            if (c.f.b.c.a_2.l0()) {
                c.f.b.c.a_2.G0();
            }else {
                if (adColonyReady){
                    adColonyInterstitial.b();
                }else {
                    if (interstitialAd!=null)
                    {
                        interstitialAd.show(HomeActivity.this);
                    }
                }
            }
        }else if (adType.equals("adColony"))
        {
            if (adColonyReady){
                adColonyInterstitial.b();
            }else {
                if (c.f.b.c.a_2.l0()) {
                    c.f.b.c.a_2.G0();
                }else {
                    if (interstitialAd!=null)
                    {
                        interstitialAd.show(HomeActivity.this);
                    }

                }
            }
        }

    }

    @Override
    public void onStop() {
        v.t(this);
        v.s(this);
        Log.i("webTag", "onStop: is run");
        super.onStop();

    }

    @Override
    public void finish() {
        Log.i("webTag", "finish: is run");

        super.finish();
    }

    /**
     * Interrupting updateThread ends its loop: an interrupt during the 500 ms sleep throws
     * InterruptedException, and otherwise the loop test sees the flag. reconnectTimer's
     * self-restarting loop is stopped too.
     */
    @Override
    public void onDestroy() {
        Log.i("webTag", "onDestroy: is run");
        super.onDestroy();
        updateThread.interrupt();
        if (reconnectTimer != null) reconnectTimer.cancel();
    }

        /**
         * Hops to the UI thread and converts only diffIn; for example 2048000 gives 2, and 1500000
         * gives 1 because integer division drops the rest.
         */
        @Override
        public void L(long in, long out, long diffIn, long diffOut) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // received traffic since the last update, in MB (not displayed)
                    long diffInMb = diffIn / 1024000L;
                }
            });
        }

        /**
         * UnityAds.initialize runs on every CONNECTED state, not only the first. Only CONNECTED
         * and NOPROCESS change the shared flags. Any other state leaves App.connectionState as it was, so a
         * connect in progress stays at 1.
         */
        @Override
        public void v0(String state, String logmessage, int localizedResId, d.a.a.j.d_2 level) {
            Log.i("webTag", "updateState: is run");
            Log.i("webTag", "updateState: " + state);
            if (state.equals("CONNECTED")){
                // This runs on the callback's thread before the UI hop; readiness is reported
                // later through unityListener, whose onUnityAdsReady sets unityAdReady.
                UnityAds.initialize(this, configPrefs.prefs.getString("unityGame_id", ""), unityListener);

            }


           // The flag writes happen on the UI thread, where StateUpdateTask and the CountDownTimer
           // callbacks also run, so a refresh sees all three changes of one report together.
           runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (state.equals("CONNECTED")) {
                        App.connectStarted = true;
                        App.connectionState = 2;
                        connectEnabled = true;

                    } else  if (state.equals("NOPROCESS")){
                        App.connectionState = 0;
                        connectEnabled = true;
                        App.connectStarted = false;
                    }

                }
            } );

        }

        @Override
        public void Q0(String ip) {
            Log.i("webTag", "setConnectedVPN: is run");
        }

        /**
         * Asks the user to confirm a disconnect. A native ad is chosen by "native_close_type", and
         * a ProgressCountDownTimer of 4000 ms in 1000 ms steps receives the title, both buttons
         * and the progress bar. The OK button stops the VPN only while connectEnabled is true, and
         * either button closes the dialog.
         */
        public final void showCloseDialog() {
            final Dialog dialog = new Dialog(HomeActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_close);
            dialog.setCancelable(true);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            String adtyp = configPrefs.prefs.getString("native_close_type", "");
            Log.i("webTag", "loadNativeAd:adtyp is  " + adtyp);

            ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
            TextView delTitle = dialog.findViewById(R.id.del_title_txt);
            androidx.appcompat.widget.AppCompatButton btOk = dialog.findViewById(R.id.bt_ok);
            androidx.appcompat.widget.AppCompatButton btNo = dialog.findViewById(R.id.bt_no);
            progressBar.setVisibility(View.VISIBLE);

            new ProgressCountDownTimer(HomeActivity.this,4000, 1000,delTitle,btOk,btNo,progressBar).start();

            // For "admob", a native ad is requested with the "admob_native_close" unit id;
            // NativeAdLoadedListener gets the template, and NativeAdListener gets the same views
            // as the countdown timer.
            if (adtyp.equals("admob")){
                TemplateView template = dialog.findViewById(R.id.closeAdmobNative);
                AdLoader.Builder builder = new AdLoader.Builder(HomeActivity.this, configPrefs.prefs.getString("admob_native_close", ""));
                builder.forUnifiedNativeAd(new NativeAdLoadedListener(HomeActivity.this,template)).withAdListener(new NativeAdListener(HomeActivity.this, template, delTitle,btOk,btNo,progressBar));
                AdLoader adLoader = builder.build();
                AdRequest adRequest = new AdRequest.Builder().build();
                adLoader.loadAd(adRequest);
            }else if (adtyp.equals("cheshmak")){

            }

            // bt_ok is the same view as btOk above, and setting its click listener here replaces
            // any earlier one on that button.
            androidx.appcompat.widget.AppCompatButton bt_ok = dialog.findViewById(R.id.bt_ok);
            bt_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With connectEnabled false the tap only dismisses the dialog, so a connect in
                    // its first 10 ticks cannot be stopped here.
                    if (connectEnabled){

                        try {
                            stopVpn();
                            try {
                                // connectionTimer is null if no connect ran in this activity
                                // instance, for example when the dialog came from the "notify"
                                // extra; the exception is swallowed.
                                connectionTimer.cancel();
                            } catch(Exception e){

                            }
                            new Handler().postDelayed(new Runnable() {
                                public void run() {

                                    try {
                                        showInterstitial(configPrefs.prefs.getString("interstitial_main_type", ""));

                                    }catch (Exception e){

                                    }
                                }
                            }, 500);

                            new Handler().postDelayed(new Runnable() {

                                public void run() {

                                }
                            }, 1000);
                            // "connection_time" holds the App.connectCountdown value left
                            // when the connect finished, so 20 or more means the tunnel came up
                            // within about 10 ticks. It is reset to "0" once read. A non-numeric
                            // value throws NumberFormatException into the catch below.
                            SharedPreferences sp = getSharedPreferences("settings_data", MODE_PRIVATE);

                            String time = sp.getString("connection_time", "0");
                            Long connetion_time = Long.valueOf(time);
                            // For example, a stored "26" passes and is reset to "0", so the check
                            // fires once per quick connect; "0", the default, never passes.
                            if (connetion_time >= 20){
                                SharedPreferences.Editor editPrivate = sp.edit();
                                editPrivate.putString("connection_time", "0");
                                editPrivate.apply();
                                if (sp.getString("rate","false").equals("false")){

                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {


                                        }
                                    }, 500);

                                }


                            }
                            boolean connectionState = App.connectStarted;


                        } catch (Exception e) {
                            Bundle b = new Bundle();
                            String text = "MA6";
                            text += e.toString();
                            b.putString("device_id", App.deviceId);
                            b.putString("exception", text);
                        }
                        // Set even when the stop above threw, so the next tap on the connection
                        // button starts a new connect instead of reopening this dialog.
                        App.connectStarted = false;

                    }
                    dialog.dismiss();

                }
            });
            // bt_no only dismisses; the VPN and all shared flags are left as they are.
            androidx.appcompat.widget.AppCompatButton bt_no = dialog.findViewById(R.id.bt_no);
            bt_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });
            dialog.show();
            dialog.getWindow().setAttributes(params);
        }

        /**
         * Back sends the whole task to the background instead of finishing, so this activity, its
         * refresh thread and any running timers stay alive.
         */
        @Override
        public void onBackPressed() {
            Log.i("webTag", "onBackPressed: is run");
            moveTaskToBack(true);


        }

        /**
         * Only logs; unlike onCreate, it does not look at the "notify" extra of the new intent.
         */
        @Override
        public void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            Log.i("webTag22", "onNewIntent");
            Log.i("webTag22", "onNewIntent" + intent.getData());
        }

    /**
     * Counts the connection, parses fileContent through configParser into a profile, adds the
     * "blocked" apps, stores the profile and launches LaunchVPN with its UUID. A profile that can't
     * be built, saved or launched throws to the caller, which then starts no timers.
     */
    public static void connectWithProfile(HomeActivity activity, String fileContent) {
        // Both counters in "daily_usage" are raised before parsing starts, so a connect that later
        // fails is still counted; for example, the day's key goes from 0 to 1 and
        // "total_connections" from 4 to 5.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("daily_usage", MODE_PRIVATE);
        long dailyConnections = sharedPreferences.getLong(activity.todayDate + "_connections", 0);

        long connectionCount = sharedPreferences.getLong( "total_connections", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(activity.todayDate + "_connections", dailyConnections + 1);

        editor.putLong( "total_connections", connectionCount + 1);
        editor.apply();

        Bundle b = new Bundle();
        b.putString("device_id", App.deviceId);
        b.putString("city", activity.city);
         // Set before parsing; a profile that can't be built or saved sets it back to 0 and throws.
         App.connectionState = 1;

        // create config profile

        try {

            // These are reset first, so a failed step leaves null rather than the previous call's
            // objects. Each step's catch below swallows its error and the next step runs on
            // whatever was built; the first error not caught there ends in the outer catch.
            activity.inputStream = null;
            activity.reader = null;
            try {
                activity.inputStream = new ByteArrayInputStream(fileContent.getBytes(Charset.forName("UTF-8")));
            } catch (Exception e) {
                Bundle b2 = new Bundle();
                String text = "MA11";
                text += e.toString();
                b2.putString("device_id", App.deviceId);
                b2.putString("exception", text);
            }
            try {
                activity.reader = new BufferedReader(new InputStreamReader(activity.inputStream));
            } catch (Exception e) {
                Bundle b3 = new Bundle();
                String text = "MA12";
                text += e.toString();
                b3.putString("device_id", App.deviceId);
                b3.putString("exception", text);
            }
            // A new parser is made for each connect and kept in configParser; its result from c()
            // becomes vpnProfile.
            activity.configParser = new d.a.a.j.b_2();
            try {
                activity.configParser.h(activity.reader);
            } catch (Exception e) {
                Bundle b4 = new Bundle();
                String text = "MA13";
                text += e.toString();
                b4.putString("device_id", App.deviceId);
                b4.putString("exception", text);
            }

            // create VPN profile

            activity.vpnProfile = activity.configParser.c();
            activity.vpnProfile.W = true;

            // The "blocked" list comes from the "app_details" value that loadServerList stored in
            // "app_values", and each entry's "app" string is added to vpnProfile.V. Invalid JSON
            // or a missing array is caught, keeping any entries added before the failure.
            SharedPreferences sharedPref = activity.getSharedPreferences("app_values", MODE_PRIVATE);
            String base64Code = sharedPref.getString("app_details", "NA");
            byte[] decodedBytes = Base64.decode(base64Code, Base64.DEFAULT);
            String appDetails = new String(decodedBytes);
            try {
                JSONObject jsonObjectVpnResponse = new JSONObject(appDetails);

                JSONArray jsonArrayApp = jsonObjectVpnResponse.getJSONArray("blocked");
                for (int k = 0; k < jsonArrayApp.length(); k++) {
                    JSONObject appNameObj = jsonArrayApp.getJSONObject(k);
                    activity.vpnProfile.V.add(appNameObj.getString("app"));
                    Log.e("packages", appNameObj.getString("app"));
                }

            } catch (JSONException e) {
                Bundle b5 = new Bundle();
                String text = "MA14";
                text += e.toString();
                b5.putString("device_id", App.deviceId);
                b5.putString("exception", text);
            }
            try {
                // d_4 gets the device model, the same Build.MODEL value later passed to
                // profileManager.f here and in stopVpn.
                activity.vpnProfile.d_4 = android.os.Build.MODEL;
            } catch (Exception e) {
                Bundle b6 = new Bundle();
                String text = "MA15";
                text += e.toString();
                b6.putString("device_id", App.deviceId);
                b6.putString("exception", text);
            }

            activity.vpnProfile.y = null;
            activity.vpnProfile.x = null;

            // save and connect profile

            try {
                // The profile is put into profileManager.a under its g0 string, then j and s.i are
                // called, and vpnProfile is replaced by what profileManager.f returns for
                // Build.MODEL; the LaunchVPN intent carries that object's g0.
                activity.profileManager = s.e(activity);
                activity.profileManager.a.put(activity.vpnProfile.g0.toString(), activity.vpnProfile);
                activity.profileManager.j(activity);
                s.i(activity, activity.vpnProfile, true, false);
                activity.vpnProfile = activity.profileManager.f(Build.MODEL);
                Intent intent = new Intent(activity.getApplicationContext(), LaunchVPN.class);
                intent.putExtra("de.blinkt.openvpn.shortcutProfileUUID", activity.vpnProfile.g0.toString());
                intent.setAction(Intent.ACTION_MAIN);
                activity.startActivity(intent);
                // The caller sets App.connectStarted back to true right after this returns.
                App.connectStarted = false;

            } catch (Exception e) {
                Bundle b7 = new Bundle();
                String text = "MA16";
                text += e.toString();
                b7.putString("device_id", App.deviceId);
                b7.putString("exception", text);
                // Wrapped here, the error is caught again by the outer catch, which resets
                // App.connectionState to 0 and wraps it once more for the caller.
                throw new RuntimeException(e);
            }
        } catch (Exception e) {
            Bundle b8 = new Bundle();
            String text = "MA17";
            text += e.toString();
            b8.putString("device_id", App.deviceId);
            b8.putString("exception", text);
            App.connectionState = 0;
            throw new RuntimeException(e);
        }

    }

    /**
     * App.connectionState becomes 0 first, so the UI shows disconnected even when the service is not bound. The
     * service call and the profile manager update run only while vpnService is non-null, which is
     * between binding in onResume and onPause.
     */
    public void stopVpn() {
        App.connectionState = 0;
        if (reconnectTimer != null) reconnectTimer.cancel();
        OpenVPNService.Q = true;
        SharedPreferences sp = c.f.b.c.a_2.J(HomeActivity.this);
        SharedPreferences.Editor editor = sp.edit();
        // Putting null for a key in SharedPreferences.Editor removes it, so "lastConnectedProfile"
        // is gone after this apply.
        editor.putString("lastConnectedProfile", null);
        editor.apply();
        if (vpnService != null) {
            try {
                vpnService.D(false);

            } catch (RemoteException e) {
                Bundle b = new Bundle();
                String text = "MA18";
                text += e.toString();
                b.putString("device_id", App.deviceId);
                b.putString("exception", text);
            }
            try {
                profileManager = s.e(HomeActivity.this);
                vpnProfile = profileManager.f(Build.MODEL);
                profileManager.h(HomeActivity.this, vpnProfile);
            } catch (Exception e) {
                Bundle b = new Bundle();
                String text = "MA17";
                text += e.toString();
                b.putString("device_id", App.deviceId);
                b.putString("exception", text);
            }
        }
    }

        @Override
        public void a(c.h.d.z1.c_2 info) {

        }

        @Override
        public void b(c.h.d.z1.c_2 info) {

        }

        @Override
        public void d() {

        }

        @Override
        public void e() {

        }

        @Override
        public void f() {

        }

        @Override
        public void g() {

        }

        @Override
        public void h(boolean available) {

        }

        @Override
        public void i() {

        }

        @Override
        public void j(c.h.d.z1.c_2 info) {

        }

        @Override
        public void l(c.h.d.a2.l item) {

        }

        @Override
        public void n() {

        }

        @Override
        public void onRewardedVideoAdClosed() {

        }

        @Override
        public void onRewardedVideoAdOpened() {

        }

        @Override
        public void p(c.h.d.a2.l item) {

        }

        @Override
        public boolean t(int amount, int total, boolean flag) {
            return false;
        }

        @Override
        public void u(c.h.d.z1.c_2 info) {

        }

        @Override
        public void v(boolean isAvailable) {

        }

        @Override
        public void x(c.h.d.z1.c_2 info) {

        }

        @Override
        public void y() {

        }

    /**
     * Unbinding matches the bind made in every onResume. Errors in the k0 lifecycle calls that
     * follow are handed to ironSource.f.b instead of being thrown.
     */
    @Override
    public void onPause() {
        super.onPause();

        Log.i("webTag", "onPause: is run");

        unbindService(vpnServiceConnection);
        k0 ironSource = k0.j();
        c.h.d.z1.d_2.a_2 apiType = c.h.d.z1.d_2.a_2.API;
        try {
            ironSource.f.a(apiType, "onPause()", 1);
            c.h.d.e2.c_2 eventManager = c.h.d.e2.c_2.b();
            for (c.h.d.e2.c_2.a_2 execInfo : eventManager.b.values()) {
                execInfo.onPause(this);
            }

            if (ironSource.e != null) {
                ironSource.e.k_2 = false;
            }
        } catch (Throwable e) {
            ironSource.f.b(apiType, "onPause()", e);
        }

    }

    /**
     * A null binder leaves vpnService null. Otherwise queryLocalInterface returns the object
     * itself when the service lives in this process, and the f_2.a_2.a_3 wrapper is used when it
     * does not; either way stopVpn calls it through f_2.
     */
    public ServiceConnection vpnServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            if (service == null) {
                vpnService = null;
            } else {
                IInterface localInterface = service.queryLocalInterface("de.blinkt.openvpn.core.IOpenVPNServiceInternal");
                vpnService = localInterface instanceof f_2 ? (f_2) localInterface : new f_2.a_2.a_3(service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {

            vpnService = null;
        }
    };

    /**
     * Set and cleared only by vpnServiceConnection; stopVpn skips the service call while it is
     * null.
     */
    public f_2 vpnService;

}
