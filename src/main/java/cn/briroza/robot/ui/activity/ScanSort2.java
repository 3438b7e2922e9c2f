/*
 * A focusable popup of wrap-content size, built from popup_scansort. It hands its two taps, scan
 * and wifi, to the MyDeviceActivity.listener passed in, and does not dismiss itself on a tap.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.briroza.robot.R;

/**
 * The device list's add menu: add a device by its QR code, or set up a robot's Wi-Fi.
 */
public class ScanSort2 extends PopupWindow {

    public ScanSort2(Activity activity, final MyDeviceActivity.listener listener) {
        super(activity.getLayoutInflater().inflate(R.layout.popup_scansort, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background together with setOutsideTouchable lets a touch outside close
        // the popup; PopupWindow needs a background for that on older Android versions.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.scan();
            }
        });
        getContentView().findViewById(R.id.wifi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.wifi();
            }
        });
    }
}
