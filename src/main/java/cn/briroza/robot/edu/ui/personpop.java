/*
 * A wrap-sized popup of three rows: profile, class hours and orders. Each row's click calls the
 * matching poplistener method and leaves the popup open, so closing it is up to the caller or a
 * touch outside.
 */
package cn.briroza.robot.edu.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.briroza.robot.R;

/**
 * The personal menu of the classes home: profile, class hours and orders, each row forwarded to
 * one poplistener callback.
 */
public class personpop extends PopupWindow {

    public interface poplistener {
        void userinfo();

        void classhour();

        void listnum();
    }

    public personpop(Activity activity, final poplistener listener) {
        // Inflated without a parent, so the width and height set below decide the popup's size.
        View view = LayoutInflater.from(activity).inflate(R.layout.person_pop, null);
        setContentView(view);
        // Wrap content both ways, so the size follows the rows in person_pop.
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.userinfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.userinfo();
            }
        });
        view.findViewById(R.id.classhour).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.classhour();
            }
        });
        view.findViewById(R.id.listnum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.listnum();
            }
        });
        // Focusable with a transparent background, so a touch outside or back closes it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
