/*
 * Shows a two-button prompt whose texts come from string resources. The yes handler sends the user
 * to the system overlay permission settings for this app on API 23 and above. The no handler
 * stores true under the "suoping" preference key. Both handlers take a View and finish the screen.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.briroza.robot.R;
import cn.briroza.robot.netty.SharedPreferencesUtils;

public class SmallSuoPingTipsActivity extends Activity {
    TextView no, yes;
    TextView tv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_small_parent_tip);
        getIntent();
        tv = (TextView) findViewById(R.id.text);

        no = (TextView) findViewById(R.id.tvcancel);
        yes = (TextView) findViewById(R.id.tvok);
        tv.setText(getResources().getString(R.string.xipinglaidian));
        no.setText(getResources().getString(R.string.meiyougaiquanxian));
        yes.setText(getResources().getString(R.string.qushezhi) );
    }

    public void yes(View view) {
        try {
            // Below API 23 no settings screen is opened, so the button only closes the prompt.
            if (Build.VERSION.SDK_INT >= 23) {
                Toast.makeText(this, "请开启锁屏显示", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                // finish() follows straight after, so no result comes back here; the catch keeps a
                // failure to open the settings screen from crashing the app.
                startActivityForResult(intent, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    public void no(View view) {
        // The value is saved through SharedPreferencesUtils before the screen closes.
        SharedPreferencesUtils.setParam(this, "suoping", true);
        finish();
    }
}
