/*
 * A full-width popup holding a DatePicker that starts on today and cannot go past it. Each change
 * is sent at once as text to the listener, and the finish button only closes the popup.
 */
package cn.briroza.robot.edu.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import cn.briroza.robot.R;

import java.util.Calendar;

/**
 * A date picker for a birthday, up to today. Each change goes to poplistener.datachanged as
 * year-month-day without leading zeros, e.g. "2015-6-1"; the button closes it.
 */
public class datapickpop extends PopupWindow {

    public interface poplistener {
        void datachanged(String date);

        void classhour();
    }

    public datapickpop(Activity activity, final poplistener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.datapick_pop, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        DatePicker picker = view.findViewById(R.id.datapick);
        Calendar today = Calendar.getInstance();
        // Today is the upper limit, so no birthday in the future can be picked.
        picker.setMaxDate(today.getTimeInMillis());
        // DatePicker months run from 0 to 11, hence the +1: June 1 gives monthOfYear 5, and the
        // text carries 6. Only changes are reported, so closing without moving the picker sends
        // nothing.
        picker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        listener.datachanged(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                });
        view.findViewById(R.id.buttonfinish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing does not send the date again; the last change has already gone out.
                dismiss();
            }
        });
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
