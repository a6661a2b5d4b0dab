/*
 * Opens HomeActivity straight away with a "notify" extra set to "1".
 */
package free.vpn.unblock.proxy.hotvpn.pro;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TestActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        Intent serverIntent = new Intent(TestActivity.this, HomeActivity.class);
        serverIntent.putExtra("notify", "1");

        startActivity(serverIntent);
        // Passing 0 for both animations turns off the enter and exit transition for this switch.
        overridePendingTransition(0, 0);


    }
}
