/*
 * Lists servers and can filter them by city. The adapter keeps the full server list, a file list
 * that matches it index for index, and shownServers, which the rows display and which getFilter
 * replaces. Each row shows the city and a flag drawable found by name, marks the server whose id
 * matches "id" in the "connection_data" preferences, and gets a ConnectClickListener that saves
 * the chosen server and leaves the screen.
 */
package app.main.applist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.model.FileInfo;
import app.main.model.ServerItem;

import free.vpn.unblock.proxy.hotvpn.pro.R;

import java.util.ArrayList;
import java.util.List;

public class ServerListAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public Activity activity;
    /**
     * Never reassigned after construction. Filtering reads from it, and ConnectClickListener uses
     * a server's index here to pick its entry in allFiles.
     */
    public List<ServerItem> allServers;
    public List<FileInfo> allFiles;
    /**
     * The list the rows show; it starts as the same object as allServers.
     */
    public List<ServerItem> shownServers;
    /**
     * Key passed to DecryptResult.decrypt when a row is tapped.
     */
    public String configKey = "YOUR_CONFIG_KEY";

    /**
     * progressSignUp and serverInfo are accepted but not stored.
     */
    public ServerListAdapter(Context context, List<ServerItem> serverResponse, List<FileInfo> fileResponse,
                             Activity activity, Dialog progressSignUp, OnItemClickListener serverInfo) {
        //This list is not filtered to manage searching.
        this.context = context;
        allServers = serverResponse;
        allFiles = fileResponse;
        this.activity = activity;
        shownServers = serverResponse;
    }

    @Override
    public int getItemCount() {
        // If the constructor got null, both lists are null, so this returns 0 instead of throwing.
        if (allServers != null) {
            return shownServers.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        ServerViewHolder holder = (ServerViewHolder) vh;
        SharedPreferences prefs = context.getSharedPreferences("connection_data", Context.MODE_PRIVATE);

        holder.countryView.setText(shownServers.get(i).city);
        // The drawable name is built from the server's image field; for example, "us" looks up
        // ic_flag_us. getIdentifier returns 0 when no drawable has that name.
        holder.flagView.setImageResource(context.getResources().getIdentifier("ic_flag_" + shownServers.get(i).image, "drawable", context.getPackageName()));
        // A new listener with the current index is attached on each bind, because rows are
        // recycled.
        holder.itemLayout.setOnClickListener(new ConnectClickListener(this, i));

        Log.i("webTag", "onBindViewHolder: ConnectionDetails " + prefs.getString("id", "NA"));
        // "NA" is the default when nothing has been saved yet, so then no row is marked. Both
        // branches set the backgrounds, so a recycled row never keeps another server's mark.
        if (shownServers.get(i).id.equals(prefs.getString("id", "NA"))) {
            holder.signalView.setBackgroundResource(R.drawable.circle_full);
            holder.itemLayout.setBackgroundResource(R.drawable.server_bg);
        } else {
            holder.signalView.setBackgroundResource(R.drawable.circle_empty);
            holder.itemLayout.setBackgroundResource(R.drawable.server_bg);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.server_list_item_recycler, viewgroup, false);
        return new ServerViewHolder(v);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String serverName = constraint.toString();
                // This runs on a worker thread: only publishResults, on the UI thread, sets
                // shownServers.
                List<ServerItem> result;

                // An empty query returns allServers itself, which brings back the full list.
                if (serverName.isEmpty()) {
                    result = allServers;
                    Log.i("webTag", "performFiltering: " + result.size());
                } else {
                    List<ServerItem> filteredList = new ArrayList<>();

                    for (ServerItem server : allServers) {
                        Log.i("webTag", "performFiltering: " + server.city);
                        // Case-insensitive substring match on city, so "par" matches "Paris";
                        // lowercasing uses the default locale.
                        if (server.city.toLowerCase().contains(serverName.toLowerCase())) {
                            filteredList.add(server);
                            Log.i("webTag", "in if: " + server.city);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                Log.i("webTag", "result: " + filterResults);
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Replaces the shown list, then notifyDataSetChanged rebinds every row, so each
                // click listener gets its index in the new list.
                shownServers = (List<ServerItem>) filterResults.values;
                Log.i("webTag", "noti: " + filterResults);
                ServerListAdapter.this.notifyDataSetChanged();
            }
        };
    }

    public interface OnItemClickListener {
    }

    /**
     * Looks up the row's views once per inflated row.
     */
    public class ServerViewHolder extends RecyclerView.ViewHolder {
        public TextView countryView;
        public ImageView flagView, signalView;
        public LinearLayout itemLayout;

        public ServerViewHolder(View v) {
            super(v);

            countryView = (TextView) v.findViewById(R.id.tv_country);
            flagView = (ImageView) v.findViewById(R.id.iv_flag);
            signalView = (ImageView) v.findViewById(R.id.iv_signal_strength);
            itemLayout = (LinearLayout) v.findViewById(R.id.ll_item);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }
}
