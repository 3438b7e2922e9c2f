/*
 * A popup built in code, without a layout, whose only content is a centred text on white that
 * names the robot's hotspot.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Tells the user to join the robot's hotspot (WifiActivity.WIFI_NAME) in the phone's Wi-Fi
 * settings; WifiActivity closes it once the phone is on it.
 */
public class wifiguide extends PopupWindow {

    public wifiguide(Activity activity) {
        super(activity);
        TextView text = new TextView(activity);
        text.setGravity(Gravity.CENTER);
        text.setPadding(32, 32, 32, 32);
        text.setBackgroundColor(0xFFFFFFFF);
        text.setText("请在手机的Wi-Fi设置中连接机器人的热点 " + WifiActivity.WIFI_NAME + "，连接后本页自动继续");
        setContentView(text);
        setBackgroundDrawable(new ColorDrawable(0));
        // With focus and outside touch on, a tap outside or the back key closes the guide; the
        // transparent background set above is what lets that happen.
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
