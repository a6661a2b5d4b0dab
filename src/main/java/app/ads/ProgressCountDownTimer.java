/*
 * Countdown that holds a title, two buttons and a progress bar. When time runs out it shows the
 * title and both buttons and removes the progress bar from the layout. Nothing happens on each
 * tick.
 */
package app.ads;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import free.vpn.unblock.proxy.hotvpn.pro.HomeActivity;

public class ProgressCountDownTimer extends CountDownTimer {

    public final TextView titleView;
    public final AppCompatButton firstButton,secondButton;
    public final ProgressBar progressBar;

    /**
     * Both durations go straight to CountDownTimer, and counting begins only when the caller calls
     * start().
     */
    public ProgressCountDownTimer(HomeActivity activity, long millisInFuture, long countDownInterval,TextView titleView,AppCompatButton firstButton,AppCompatButton secondButton,ProgressBar progressBar) {
        super(millisInFuture, countDownInterval);
        this.titleView=titleView;
        this.firstButton=firstButton;
        this.secondButton=secondButton;
        this.progressBar=progressBar;
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {
        titleView.setVisibility(View.VISIBLE);
        firstButton.setVisibility(View.VISIBLE);
        secondButton.setVisibility(View.VISIBLE);
        // GONE frees the bar's space in the layout, unlike INVISIBLE.
        progressBar.setVisibility(View.GONE);
    }
}
