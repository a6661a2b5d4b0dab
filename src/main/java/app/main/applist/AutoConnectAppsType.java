package app.main.applist;

import app.main.model.AppInfo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Its getType() is the Type used for the duplicate-check parse. The adapter argument is not kept.
 */
public class AutoConnectAppsType extends TypeToken<List<AppInfo>> {
    public AutoConnectAppsType(AppListAdapter adapter) {}
}
