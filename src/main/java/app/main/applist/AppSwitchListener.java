/*
 * Keeps an AppInfo's selected flag equal to its row switch by writing each checked change into the
 * model; the adapter is not kept.
 */
package app.main.applist;

import android.widget.CompoundButton;

import app.main.model.AppInfo;

public class AppSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final AppInfo app;

    public AppSwitchListener(AppListAdapter adapter, AppInfo app) {
        this.app = app;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        app.selected = b;
    }
}
