/*
 * A popup window listing songs, with a label and icon for the current play mode. The constructor
 * stores the list and a start position, creates the inner BaseAdapter, then calls init. init
 * inflates the layout, looks up the views, attaches the adapter and the caller's item click
 * listener to the ListView, and makes the close button dismiss the popup. setshuffle maps one of
 * three mode codes to a label and icon, and setpos passes a position to both the popup and its
 * adapter.
 */
package cn.briroza.robot.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.Songlistbean;
import cn.briroza.xframework.core.common.utils.DateUtil;

import java.util.List;

public class PlaylistAdapter extends PopupWindow {

    private ListView mListView;
    private LayoutInflater inflater;
    private MyAdapter mAdapter;
    private List<Songlistbean> list;
    Context mcontext;
    RelativeLayout close;
    ImageView shuffleIv;
    TextView shufflemode;
    int pos;
    /**
     * Mode codes read by setshuffle; any other value leaves the label and icon unchanged.
     */
    int MODE_LOOP = 1;
    int MODE_REPEAT = 2;
    int MODE_RANDOM = 3;

    /**
     * getCount and getView read this list on each call, so rows follow its contents whenever the
     * ListView redraws.
     */
    public PlaylistAdapter(Context context, List<Songlistbean> list, AdapterView.OnItemClickListener onItemClickListener, int position) {
        super(context);
        this.mcontext = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        pos = position;
        // The adapter must exist before init, because init hands it to the ListView.
        this.mAdapter = new MyAdapter(position);
        init(onItemClickListener);
    }

    public void setpos(int position) {
        pos = position;
        this.mAdapter.setpos(position);

    }

    /**
     * Depends on init having set shufflemode and shuffleIv, which the constructor does before
     * returning.
     */
    public void setshuffle(int mode) {
        if (mode == MODE_LOOP) {
            shufflemode.setText(mcontext.getString(R.string.playloop));
            shuffleIv.setImageResource(R.drawable.playing_icon_order);
        } else if (mode == MODE_RANDOM) {
            shufflemode.setText(mcontext.getString(R.string.playrandom));
            shuffleIv.setImageResource(R.drawable.playing_icon_random);
        } else if (mode == MODE_REPEAT) {
            shufflemode.setText(mcontext.getString(R.string.playsingle));
            shuffleIv.setImageResource(R.drawable.playing_icon_singleplay);
        }
    }

    private void init(AdapterView.OnItemClickListener onItemClickListener) {
        // Inflated with a null parent, so the root's layout size is ignored; the popup is sized by
        // the WRAP_CONTENT width and height below.
        View view = inflater.inflate(R.layout.activity_timeclock, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes input focus, so the back key goes to the popup rather than the
        // window beneath it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        shufflemode = (TextView) view.findViewById(R.id.shuffletv);
        shuffleIv = (ImageView) view.findViewById(R.id.shuffleiv);
        mListView = (ListView) view.findViewById(R.id.songlist_rv);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(onItemClickListener);
        close = (RelativeLayout) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private class MyAdapter extends BaseAdapter {
        int pos;

        public void setpos(int p) {
            this.pos = p;
        }

        MyAdapter(int p) {
            pos = p;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just its position in the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated and its views are cached in a ViewHolder tag; a recycled row
            // reuses that holder. Both branches bind the same three fields.
            if (convertView == null) {
                ViewHolder vh = new ViewHolder();
                convertView = inflater.inflate(R.layout.albumrv_item_normal, null);
                vh.tvName = (TextView) convertView.findViewById(R.id.tv_songname);
                vh.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                vh.item_num = (TextView) convertView.findViewById(R.id.item_num);
                vh.tvName.setText(list.get(position).getProgramName());
                // Rows are numbered from 1, so position 0 shows "1".
                vh.item_num.setText((position + 1) + "");
                // Appending "000" to the string form of the duration multiplies it by 1000; a
                // duration of 215 becomes "215000", passed as milliseconds. parseInt throws
                // NumberFormatException if that string is not a number that fits in an int.
                vh.tv_time.setText(DateUtil.millisToMMss(Integer.parseInt(list.get(position).getDuration()+"000")));
                convertView.setTag(vh);
            } else {
                ViewHolder vh = (ViewHolder) convertView.getTag();
                vh.tvName.setText(list.get(position).getProgramName());
                vh.item_num.setText((position + 1) + "");
                vh.tv_time.setText(DateUtil.millisToMMss(Integer.parseInt(list.get(position).getDuration()+"000")));
            }
            return convertView;
        }
    }

    /**
     * Holds row views found once at inflation and stored as the row's tag, so reused rows skip
     * findViewById.
     */
    private class ViewHolder {
        private TextView tvName;
        private TextView tv_time;
        private ImageView imageView;
        private LinearLayout item_layout;
        private TextView item_num;
    }

}
