/*
 * Fills the tip text from the parenttip string with the appname and time extras, hides the cancel
 * button and relabels the ok button. Both yes and no simply close the screen.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.briroza.robot.R;

/**
 * Tells the parent that the child opened a controlled app on the robot (extras appname, time).
 */
public class SmallParentTipActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_parent_tip);
        ((TextView) findViewById(R.id.text)).setText(getString(R.string.parenttip,
                getIntent().getStringExtra("appname"), getIntent().getStringExtra("time")));
        // Only one button stays visible, and either handler ends the screen the same way.
        findViewById(R.id.tvcancel).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tvok)).setText(R.string.zhidaole);
    }

    public void yes(View view) {
        finish();
    }

    public void no(View view) {
        finish();
    }
}
