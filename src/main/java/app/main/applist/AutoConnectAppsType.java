package app.main.applist;

import app.main.model.AppInfo;

import c.f.d.b0.a_2;

import java.util.List;

/**
 * Its b field is the Type used for the duplicate-check parse. The adapter argument is not kept.
 */
public class AutoConnectAppsType extends a_2<List<AppInfo>> {
    public AutoConnectAppsType(AppListAdapter adapter) {}
}
