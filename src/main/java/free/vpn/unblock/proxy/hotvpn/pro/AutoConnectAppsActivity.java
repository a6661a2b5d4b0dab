/*
 * Lists every launcher app on the device, each flagged by whether it appears in the saved
 * auto-connect list. onCreate sets up the toolbar and RecyclerView, reads the saved list as JSON
 * from the data preferences, and then queries launcher activities. For each result it builds an
 * AppInfo with label, icon, package name and selection state. Finally the list is sorted with
 * AppNameComparator.
 */
package free.vpn.unblock.proxy.hotvpn.pro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import app.ads.AppNameComparator;
import app.main.applist.AppListAdapter;
import app.main.model.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AutoConnectAppsActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public AppListAdapter adapter;
    /**
     * Filled in onCreate from the launcher query; this is the list handed to the adapter.
     */
    public ArrayList<AppInfo> appList;
    /**
     * Entries read from preferences. Only their packageName is used here, to mark matching apps as
     * selected.
     */
    public ArrayList<AppInfo> autoConnectList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_connect_apps);

        setTitle(R.string.text24);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (RecyclerView) findViewById(R.id.apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(AutoConnectAppsActivity.this, RecyclerView.VERTICAL,false));
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);
        appList = new ArrayList<>();
        adapter = new AppListAdapter(AutoConnectAppsActivity.this, appList);
        recyclerView.setAdapter(adapter);

        SharedPreferences prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
        // A missing key yields the empty string, which Gson parses to null. The null check below
        // then replaces it with an empty list.
        String autoConnectApps = prefs.getString("auto_connect_apps", "").trim();
        Gson gson = new Gson();
        autoConnectList = gson.fromJson(autoConnectApps, new TypeToken<List<AppInfo>>() {}.getType());
        if (autoConnectList == null) {
            autoConnectList = new ArrayList<>();
        }

        try {

            final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // The query returns one entry per launcher activity, so a package with two launcher
            // activities appears twice in appList.
            List<ResolveInfo> pkgAppsList = getPackageManager().queryIntentActivities(mainIntent, 0);
            for (int i = 0; i < pkgAppsList.size(); i++) {
                AppInfo appInfo = new AppInfo();
                String packageName = pkgAppsList.get(i).activityInfo.packageName;
                String label = "";
                // If the package cannot be found, label stays empty and the app is still listed.
                try {
                    ApplicationInfo ai = getPackageManager().getApplicationInfo(packageName, 0);
                    label = getPackageManager().getApplicationLabel(ai).toString();
                } catch (final PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                appInfo.label = label;
                Drawable icon = null;
                // The package is looked up again for the icon; if it is not found, icon stays
                // null.
                try {
                    ApplicationInfo ai = getPackageManager().getApplicationInfo(packageName, 0);
                    icon = getPackageManager().getApplicationIcon(ai);
                } catch (final PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                appInfo.icon = icon;
                appInfo.packageName = packageName;
                boolean isSelected = false;
                // Linear scan, so building the list costs (launcher apps × saved entries) string
                // comparisons.
                for (int k = 0; k < autoConnectList.size(); k++) {
                    if (autoConnectList.get(k).packageName.equals(packageName)) {
                        isSelected = true;
                        break;
                    }
                }
                appInfo.selected = isSelected;
                appList.add(appInfo);
            }
            adapter.notifyDataSetChanged();
            Collections.sort(appList, new AppNameComparator(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            this.finish();
        }

        // false is returned for every item, including the home item after the activity is
        // finished.
        return false;
    }
}
