/*
 * A popup window that lists the sleep timer choices as a single-choice list. The caller passes the
 * labels, the listener that gets each tap with its index, and the index to mark first. The list
 * sits in the activity_timeclock layout, whose close button dismisses the popup, and setpos can
 * move the mark later.
 */
package cn.briroza.robot.ui.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.briroza.robot.R;

import java.util.List;

/**
 * Sleep timer popup: the timer choices, the current one marked; a pick goes to the caller's
 * listener with its index.
 */
public class clockTimeAdapter extends PopupWindow {
    private final ListView mListView;

    public clockTimeAdapter(Context context, List<String> list, AdapterView.OnItemClickListener listener, int pos) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.activity_timeclock, null);
        setContentView(view);
        setFocusable(true);
        // Fully transparent, so only the layout's own background shows, while the window still has
        // the background a focusable popup needs to close on back or on an outside touch.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        ((TextView) view.findViewById(R.id.shuffletv)).setText(R.string.timeclock_title);
        mListView = (ListView) view.findViewById(R.id.songlist_rv);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, list));
        mListView.setOnItemClickListener(listener);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setpos(pos);
    }

    public void setpos(int pos) {
        // In CHOICE_MODE_SINGLE, checking pos clears the previous mark; the caller keeps pos
        // within the list's range.
        mListView.setItemChecked(pos, true);
    }
}
