package app.main.applist;

import app.main.model.AppInfo;

import c.f.d.b0.a_2;

import java.util.List;

/**
 * Its b field is the Type used to parse the stored app list. The adapter argument is not kept.
 */
public class SelectedAppsListType extends a_2<List<AppInfo>> {
    public SelectedAppsListType(AppListAdapter adapter) {}
}
