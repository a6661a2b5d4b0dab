/*
 * Records that the user chose to rate by saving "rate" as the string "true" in settings_data, then
 * opens this package's Play Store page.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;

public class RateAppClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public RateAppClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences preferences = activity.getSharedPreferences("settings_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Saved as a string, not a boolean, so readers must use getString; it is written before
        // the launch, so it stays set whatever the user does in the store.
        editor.putString("rate", "true");
        editor.apply();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
