/*
 * Handles a tap on an app row. It flips the row's switch, then adds the app to or removes it from
 * a JSON list of AppInfo. The list is read with PrefsReader.getPref under "auto_connect_apps" and
 * written back under the same key in the "data" preferences. Each tap parses the whole stored list
 * with Gson, edits it in memory and writes it back in full with commit, which waits until the
 * write finishes.
 */
package app.main.applist;

import android.content.Context;
import android.view.View;

import app.ads.PrefsReader;
import app.main.model.AppInfo;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AppRowClickListener implements View.OnClickListener {

    public final AppListAdapter adapter;
    public final AppListAdapter.AppViewHolder holder;
    public final AppInfo app;

    public AppRowClickListener(AppListAdapter adapter, AppListAdapter.AppViewHolder holder, AppInfo app) {
        this.adapter = adapter;
        this.holder = holder;
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        // The switch's change listener, set when the row was bound, writes the new value into
        // app.selected, so the branch below follows the switch's state.
        holder.enableSwitch.setChecked(!app.selected);
        if (holder.enableSwitch.isChecked()) {
            addInHome(app);
        } else {
            removeFromHome(app);
        }
    }

    public void addInHome(AppInfo app) {
        Gson gson = new Gson();
        String list1 = PrefsReader.getPref(adapter.context, "auto_connect_apps", "").trim();
        Type type1 = new SelectedAppsListType(adapter).getType();
        // An empty or missing stored string makes Gson return null, which the next line turns into
        // an empty list. The icon field is transient, so Gson neither writes nor reads it.
        ArrayList<AppInfo> selectedAppsList = gson.fromJson(list1, type1);
        if (selectedAppsList == null) selectedAppsList = new ArrayList<>();
        // Parses the same stored string a second time into a separate list that is used only for
        // the duplicate check; selectedAppsList is the list that gets saved.
        ArrayList<AppInfo> autoConnectAppList = new Gson().fromJson(PrefsReader.getPref(adapter.context, "auto_connect_apps", "").trim(),
                        new AutoConnectAppsType(adapter).getType());
        if (autoConnectAppList == null) autoConnectAppList = new ArrayList<>();

        boolean isDuplicate = false;
        // Apps are matched by packageName. If one is already stored, nothing is added, but the
        // list is still written back.
        for (int i = 0; i < autoConnectAppList.size(); i++) {
            if (autoConnectAppList.get(i).packageName.equals(app.packageName)) {
                isDuplicate = true;
                break;
            }
        }

        if (!isDuplicate) {
            selectedAppsList.add(app);
        }

        //save list
        adapter.context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("auto_connect_apps", gson.toJson(selectedAppsList))
                .commit();
    }

    public void removeFromHome(AppInfo app) {
        Gson gson = new Gson();
        String list1 = PrefsReader.getPref(adapter.context, "auto_connect_apps", "").trim();
        Type type1 = new SelectedAppsType(adapter).getType();
        ArrayList<AppInfo> selectedAppsList = gson.fromJson(list1, type1);
        // If nothing is stored, the list is empty and the save below writes "[]".
        if (selectedAppsList == null) selectedAppsList  = new ArrayList<>();

        //find app in list
        int index = -1;
        // Stops at the first entry with the same packageName, so one call removes at most one
        // entry.
        for (int i = 0; i < selectedAppsList.size(); i++) {
            if (selectedAppsList.get(i).packageName.equals(app.packageName)) {
                index = i;
                break;
            }
        }
        // if app is found in list
        if (index >= 0) {
            //remove from list
            selectedAppsList.remove(index);
        }
        //save list
        adapter.context.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("auto_connect_apps", gson.toJson(selectedAppsList))
                .commit();
    }
}
