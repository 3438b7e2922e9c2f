package cn.briroza.robot.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.briroza.robot.R;

import java.util.List;

/**
 * The sleep-timer popup: one row per choice, the current one checked. A row's index is the
 * choice sent to the robot.
 */
public class clockTimeAdapter extends PopupWindow {

    private final ListView mListView;

    public clockTimeAdapter(Context context, List<String> list, AdapterView.OnItemClickListener onItemClickListener, int position) {
        super(context);
        View view = View.inflate(context, R.layout.activity_timeclock, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) view.findViewById(R.id.shuffletv)).setText(R.string.timeclock);
        view.findViewById(R.id.shuffleiv).setVisibility(View.GONE);
        mListView = view.findViewById(R.id.songlist_rv);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, list));
        mListView.setOnItemClickListener(onItemClickListener);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setpos(position);
    }

    public void setpos(int position) {
        mListView.setItemChecked(position, true);
    }
}
