package cn.briroza.robot.ui.activity;

import android.widget.PopupWindow;

/**
 * The drop-down of Wi-Fi names; WifiActivity keeps a field of this type and uses the spinner
 * instead.
 */
public class wifipulladapter extends PopupWindow {
}
