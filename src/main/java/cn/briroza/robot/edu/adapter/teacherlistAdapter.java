/*
 * Lists teachers with name, teaching years, round avatar, up to two tags, a five-star rating and
 * an action button. Tapping a row opens TeacherInfoActivity with the teacher's id; tapping the
 * button reports the position and view to a listener set from outside. Each holder saves the
 * default look of its stars and button when created, and each bind restores that look before
 * applying the row's data.
 */
package cn.briroza.robot.edu.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.Teacherlistbean;
import cn.briroza.robot.edu.ui.TeacherInfoActivity;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class teacherlistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    List<Teacherlistbean.Teachers> datas;
    Context mContext;

    public teacherlistAdapter(Context mContext, List<Teacherlistbean.Teachers> datas) {
        this.datas = datas;
        this.mContext = mContext;
    }

    /**
     * Swaps the list reference, not its contents, then rebinds every row.
     */
    public void updata(List<Teacherlistbean.Teachers> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(View.inflate(UIUtils.getContext(), R.layout.teacherlist_itemlayout, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, final int position) {

        NormalHolder holder = (NormalHolder) hold;

        holder.teachname.setText(datas.get(position).getName());
        // Wraps the years in a fixed label, so 5 shows as 教龄： 5年.
        holder.year.setText("教龄： " + datas.get(position).getTeachingYears() + "年");
        GlideUtils.loadRoundImageView(mContext, datas.get(position).getHeadIcon(), holder.headiv);

        // Hides both tags, then shows one per tag in order; three tags show only the first two,
        // and none leaves both hidden.
        for (TextView tag : holder.tagsum) {
            tag.setVisibility(View.GONE);
        }
        for (int i = 0; i < datas.get(position).getTags().size(); i++) {
            if (holder.tagsum.size() > i) {
                holder.tagsum.get(i).setVisibility(View.VISIBLE);
                holder.tagsum.get(i).setText((CharSequence) datas.get(position).getTags().get(i));
            }
        }

        // Restores all five saved star backgrounds, then marks the first getStars() with star_s.
        // For example, 3 fills start1 to start3 and leaves start4 and start5 at their default. A
        // count above five indexes past starsum and throws.
        for (int i = 0; i < holder.starsum.size(); i++) {
            holder.starsum.get(i).setBackgroundDrawable(holder.starbg.get(i));
        }

        for (int i = 0; i < datas.get(position).getStars(); i++) {
            holder.starsum.get(i).setBackgroundResource(R.drawable.star_s);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, TeacherInfoActivity.class);
                // The context may not be an activity, so starting the activity needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("teacherid", datas.get(position).getId());
                mContext.startActivity(intent);
            }
        });

        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time; the listener must be set before a tap.
                mRvItemOnclickListener.RvItemOnclick(position, v);
            }
        });

        // Status 2 makes a disabled grey button reading 不可预约; any other status restores the saved
        // look and re-enables it, undoing an earlier status-2 bind.
        if (datas.get(position).getStatus() == 2) {
            holder.button.setBackgroundResource(R.drawable.grayroundbutton);
            holder.button.setText("不可预约");
            holder.button.setTextColor(0xFF9FACBF);
            holder.button.setEnabled(false);
        } else {
            holder.button.setBackgroundDrawable(holder.buttonbg);
            holder.button.setText(holder.buttontext);
            holder.button.setTextColor(holder.buttoncolor);
            holder.button.setEnabled(true);
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    RvItemOnclickListener mRvItemOnclickListener;

    public interface RvItemOnclickListener {
        void RvItemOnclick(int position, View view);
    }

    public void setRvItemOnclickListener(RvItemOnclickListener mRvItemOnclickListener) {
        this.mRvItemOnclickListener = mRvItemOnclickListener;
    }


    /**
     * Each position is its own view type, so holders are only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class NormalHolder extends RecyclerView.ViewHolder {
        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Slot order is fixed: tagsum index i shows tag i, and starsum index i is star i+1.
            tagsum.add(tag1);
            tagsum.add(tag2);

            starsum.add(start1);
            starsum.add(start2);
            starsum.add(start3);
            starsum.add(start4);
            starsum.add(start5);

            // Snapshots the layout's star backgrounds and button look before any bind changes
            // them; onBindViewHolder restores from these.
            for (ImageView star : starsum) {
                starbg.add(star.getBackground());
            }
            buttonbg = button.getBackground();
            buttontext = button.getText();
            buttoncolor = button.getTextColors();
        }

        List<TextView> tagsum = new ArrayList<>();
        List<ImageView> starsum = new ArrayList<>();
        List<Drawable> starbg = new ArrayList<>();
        Drawable buttonbg;
        CharSequence buttontext;
        ColorStateList buttoncolor;

        @BindView(R.id.teachname)
        TextView teachname;
        @BindView(R.id.year)
        TextView year;
        @BindView(R.id.headiv)
        ImageView headiv;
        @BindView(R.id.tag1)
        TextView tag1;
        @BindView(R.id.tag2)
        TextView tag2;
        @BindView(R.id.start1)
        ImageView start1;
        @BindView(R.id.start2)
        ImageView start2;
        @BindView(R.id.start3)
        ImageView start3;
        @BindView(R.id.start4)
        ImageView start4;
        @BindView(R.id.start5)
        ImageView start5;
        @BindView(R.id.button)
        TextView button;
    }

    @OnClick(R.id.shanchu)
    public void onClick() {
    }
}
