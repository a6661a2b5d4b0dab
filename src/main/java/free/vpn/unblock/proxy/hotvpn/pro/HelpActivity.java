/*
 * Shows the help and FAQ layout; both the system back action and a tap on the go-back row finish
 * it with the same pair of slide animations.
 */
package free.vpn.unblock.proxy.hotvpn.pro;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

//the help and faq screen
public class HelpActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        finish();
        // Called right after finish() so the closing screen slides out to the right while the one
        // beneath slides in from the left.
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        ImageView back_button = findViewById(R.id.iv_faq_goback);

        LinearLayout goBack = findViewById(R.id.ll_faq_go_back);

        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
            }
        });

    }
}
