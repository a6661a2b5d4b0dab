/*
 * Settings screen with a go-back row and one auto-connect switch. The switch is first set from the
 * stored auto_connect value in ConfigPrefs, and each later toggle writes the new value back.
 */
package free.vpn.unblock.proxy.hotvpn.pro;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.ads.ConfigPrefs;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class SettingActivity extends AppCompatActivity {
    public ConfigPrefs preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        preferences = new ConfigPrefs(SettingActivity.this);
        // back button
        LinearLayout goBack = findViewById(R.id.ll_faq_go_back);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
            }
        });

        SwitchMaterial autoConnectBtn = findViewById(R.id.auto_connect);
        // The stored state is applied before the listener is attached, so loading it neither shows
        // a toast nor writes the preference again.
        autoConnectBtn.setChecked(preferences.isAutoConnect());
        autoConnectBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the log line can already show the new value if isAutoConnect()
                // reads the same preferences.
                if (b){
                    Toast.makeText(SettingActivity.this, "Auto Connect Enable", Toast.LENGTH_SHORT).show();
                    preferences.editor.putBoolean("auto_connect", true).apply();
                    Log.i("webTag", "onCreate: auto is "+preferences.isAutoConnect());
                } else {
                    Toast.makeText(SettingActivity.this, "Auto Connect Disable", Toast.LENGTH_SHORT).show();
                    preferences.editor.putBoolean("auto_connect", false).apply();
                    Log.i("webTag", "onCreate: auto is "+preferences.isAutoConnect());
                }
            }
        });
    }
}
