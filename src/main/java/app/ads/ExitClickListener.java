/*
 * Click handler that only shows a short toast with a fixed message. It doesn't finish the activity
 * or close the app itself.
 */
package app.ads;

import android.view.View;
import android.widget.Toast;

import free.vpn.unblock.proxy.hotvpn.pro.WelcomeActivity;

public class ExitClickListener implements View.OnClickListener {

    public final WelcomeActivity activity;

    public ExitClickListener(WelcomeActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity,"JUST CLOSED APP !!!",Toast.LENGTH_SHORT).show();
    }
}
