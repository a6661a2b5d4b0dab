package app.main.applist;

import app.main.model.AppInfo;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Its getType() is the Type used to parse the stored app list. The adapter argument is not kept.
 */
public class SelectedAppsListType extends TypeToken<List<AppInfo>> {
    public SelectedAppsListType(AppListAdapter adapter) {}
}
