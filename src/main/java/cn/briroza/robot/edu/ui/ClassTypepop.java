/*
 * Full-width popup inflated from classtitle_item whose three rows forward taps to a poplistener:
 * scan calls major, wifi calls topic and userinfo calls other. The listener is captured once at
 * construction, and a null listener throws on the first tap.
 */
package cn.briroza.robot.edu.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.briroza.robot.R;

import java.util.ArrayList;

public class ClassTypepop extends PopupWindow {
    private LayoutInflater inflater;
    private RelativeLayout scan;
    private RelativeLayout wifi;
    private RelativeLayout useinfo;
    private ViewPager vpager_one;
    private ArrayList<View> aList;
   Button  dismiss;

    /**
     * Callbacks supplied by the caller; each runs on the UI thread from the click handler of its
     * row.
     */
    public interface poplistener {
        void major();

        void topic();

        void other();

    }

    Context context;

    public ClassTypepop(Context context, poplistener listener) {

        this.context = context;
        inflater = LayoutInflater.from(context);
        init(listener);
    }


    private void init(final poplistener listener) {
        View view = inflater.inflate(R.layout.classtitle_item, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        scan = (RelativeLayout) view.findViewById(R.id.scan);
        wifi = (RelativeLayout) view.findViewById(R.id.wifi);
        useinfo = (RelativeLayout) view.findViewById(R.id.userinfo);
        scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.major();
            }
        });
        wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.topic();
            }
        });
        useinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.other();
            }
        });

        // Being focusable with a non-null, fully transparent background lets a tap outside the
        // popup or the back key dismiss it without drawing any backdrop.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

}
