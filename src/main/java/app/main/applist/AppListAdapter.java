/*
 * Shows installed apps from a list of AppInfo, each row with a label, an icon and a switch. Every
 * bind gives the row an AppSwitchListener, which writes the switch state into AppInfo.selected,
 * and an AppRowClickListener, which flips the switch and updates the stored auto-connect list. The
 * listeners change the AppInfo objects themselves, so a selection survives when a row scrolls away
 * and is bound again.
 */
package app.main.applist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.model.AppInfo;

import free.vpn.unblock.proxy.hotvpn.pro.R;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter {

    public Context context;

    /**
     * The list is kept by reference, and getItemCount reads its size on each call.
     */
    public ArrayList<AppInfo> apps;

    public AppListAdapter(Context con, ArrayList<AppInfo> data) {
        context = con;
        apps = data;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }


    /**
     * Rows are recycled, so each bind replaces both listeners with ones tied to the current app,
     * then shows the app's stored selection on the switch.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rowHolder, int i) {
        AppInfo app = apps.get(i);
        AppViewHolder holder = (AppViewHolder) rowHolder;

        holder.nameView.setText(app.label);
        holder.iconView.setImageDrawable(app.icon);
        // The new listener must be attached before setChecked. Otherwise the setChecked call would
        // fire the listener left over from the app this recycled row showed before, and write this
        // app's state into that other app.
        holder.enableSwitch.setOnCheckedChangeListener(new AppSwitchListener(this, app));
        holder.enableSwitch.setChecked(app.selected);
        holder.selectAppView.setOnClickListener(new AppRowClickListener(this, holder, app));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        // The parent is passed so the row gets the right layout params, but attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.app, viewgroup, false);
        return new AppViewHolder(view);
    }


    /**
     * Looks up the row's views once per inflated row, so binds only fill them in.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout selectAppView;
        public ImageView iconView;
        public TextView nameView;
        public Switch enableSwitch;

        public AppViewHolder(View v) {
            super(v);
            selectAppView = (RelativeLayout) v.findViewById(R.id.select_app);
            iconView = (ImageView) v.findViewById(R.id.icon);
            nameView = (TextView) v.findViewById(R.id.name);
            enableSwitch = (Switch) v.findViewById(R.id.enable);
        }


    }

}
