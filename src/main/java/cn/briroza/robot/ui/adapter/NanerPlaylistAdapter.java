/*
 * Shows a list of songs in a focusable popup window, together with a play-mode label, a play-mode
 * icon and a close button. The constructor stores the song list and the position and builds the
 * inner adapter. It then calls init to inflate the layout and wire the views, so setshuffle and
 * setpos only work once construction has finished. The caller's item-click listener is attached
 * directly to the list, so row taps go straight to the caller, while the close area dismisses the
 * popup.
 */
package cn.briroza.robot.ui.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

import com.rich.czlylibary.bean.MusicInfo;

import java.util.List;

/**
 * 歌曲列表弹窗
 */
public class NanerPlaylistAdapter extends PopupWindow {
    /**
     * ListView控件
     */
    private ListView mListView;
    Context mcontext;
    /**
     * 适配器
     */
    private MyAdapter mAdapter;
    /**
     * Shared with the inner adapter, which reads it on every count and row bind; it is held by
     * reference, not copied.
     */
    private List<MusicInfo> list;
    private LayoutInflater inflater;

    TextView shufflemode;
    /**
     * Mode codes that setshuffle recognises; any other value leaves the label and icon exactly as
     * they were.
     */
    int MODE_LOOP = 1;//循环
    int MODE_REPEAT = 2;//单曲
    int MODE_RANDOM = 3;//随机

    ImageView shuffleIv;

    /**
     * Position given at construction or through setpos; it is kept in step with the adapter's own
     * copy.
     */
    int pos;

    RelativeLayout close;

    public NanerPlaylistAdapter(Context context, List<MusicInfo> list, AdapterView.OnItemClickListener ListlistenerPlayer, int pos) {
        super(context);
        this.mcontext = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.pos = pos;
        mAdapter = new MyAdapter(pos);

        init(ListlistenerPlayer);
    }


    /**
     * Updates both this popup's position and the adapter's copy, so the two values stay equal.
     */
    public void setpos(int position) {
        pos = position;
        mAdapter.setpos(position);
    }

    /**
     * Picks the matching string and drawable for the mode. It needs the views found in init, which
     * the constructor guarantees by calling init before returning.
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

    private void init(AdapterView.OnItemClickListener listener) {
        // Inflated with no parent because a popup window has no container view; the ids looked up
        // below must exist in this layout.
        View view = inflater.inflate(R.layout.activity_timeclock, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);//表明这个popwindow能否获取Focus，一般来说都会设置为true，这样你才能通过Touch和Key与它进行交互。
        // Alpha 0 gives a fully transparent background, so only the inflated layout itself is
        // visible.
        ColorDrawable cd = new ColorDrawable(0x00000000);
        setBackgroundDrawable(cd);

        shufflemode = (TextView) view.findViewById(R.id.shuffletv);
        shuffleIv = (ImageView) view.findViewById(R.id.shuffleiv);
        mListView = (ListView) view.findViewById(R.id.songlist_rv);
        // The adapter has to exist before this line, which is why the constructor creates it
        // before calling init.
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(listener);
        close = (RelativeLayout) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    // 适配器

    private class MyAdapter extends BaseAdapter {
        /**
         * The adapter's own copy of the position, changed only through setpos.
         */
        int pos;

        MyAdapter(int pos) {
            this.pos = pos;
        }

        public void setpos(int pos) {
            this.pos = pos;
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
            // The row id is just its index; for example, the third row has id 2.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated and its views cached in a holder only when no recycled view is
            // offered. Otherwise the holder stored in the tag is reused, so the findViewById
            // lookups run once per row view.
            if (convertView == null) {
                ViewHolder holder = new ViewHolder();
                View v = inflater.inflate(R.layout.albumrv_item_normal, null);
                holder.tvName = (TextView) v.findViewById(R.id.tv_songname);
                holder.tv_time = (TextView) v.findViewById(R.id.tv_time);
                holder.item_num = (TextView) v.findViewById(R.id.item_num);
                holder.tvName.setText(list.get(position).getMusicName());
                // Numbers shown are 1-based: position 0 displays "1".
                holder.item_num.setText((position + 1) + "");
                holder.tv_time.setText(list.get(position).getLength());

                v.setTag(holder);
                convertView = v;
            } else {
                ViewHolder holder = (ViewHolder) convertView.getTag();
                // A recycled row still shows the previous song's text, so all three fields are
                // overwritten here.
                holder.tvName.setText(list.get(position).getMusicName());
                holder.item_num.setText((position + 1) + "");
                holder.tv_time.setText(list.get(position).getLength());

            }

            return convertView;
        }

        private class ViewHolder {
            private LinearLayout item_layout;
            private TextView tvName;
            private TextView tv_time;
            private TextView item_num;
            private ImageView imageView;

        }
    }
}
