/*
 * Feeds a RecyclerView with one row per student comment. Each row shows the user name, a formatted
 * time, the comment text, a round avatar and a five-star rating. Stars below the rating get the
 * filled drawable, and the rest get back the background each star had when its holder was built.
 * Tapping a row opens TeacherInfoActivity for the teacher id stored on that comment.
 */
package cn.briroza.robot.edu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.StudentcommentBean;
import cn.briroza.robot.edu.ui.TeacherInfoActivity;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.UIUtils;
import cn.briroza.xframework.core.common.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class studentcommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{


    /**
     * The constructor overwrites this empty list, so a null argument makes getItemCount throw.
     */
    List<StudentcommentBean.Comments> datas = new ArrayList<>();
    RvItemOnclickListener mRvItemOnclickListener;

    Context mContext;
    public studentcommentsAdapter(Context mContext, List<StudentcommentBean.Comments> datas){
        this.datas = datas;
        this.mContext = mContext;
    }

    /**
     * Replaces the list and redraws every row; row click listeners read the new list when tapped.
     */
    public void updata(List<StudentcommentBean.Comments> datas){

        this.datas = datas;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; RecyclerView applies its LayoutManager's default layout
        // params.
        View itemview = View.inflate(UIUtils.getContext(), R.layout.teacherstudentpj_item, null);
        return new NormalHolder(itemview);
    }


    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
         ((NormalHolder)holder).studentname.setText(datas.get(position).getUserName());
         ((NormalHolder)holder).time.setText(DateUtil.millisToYMDHMString(datas.get(position).getTime()));
         ((NormalHolder)holder).comment.setText(datas.get(position).getContent());
        // R.drawable.personbg is passed for both trailing drawable arguments of the avatar load.
        GlideUtils.loadRoundImageView(mContext,datas.get(position).getUserIcon(),((NormalHolder)holder).headiv,R.drawable.personbg,R.drawable.personbg);
        // starsum holds five views; 3 stars fills start1 to start3 and puts back the layout's
        // background on the others.
        for (int i = 0;i<((NormalHolder)holder).starsum.size();i++){
            // Stars are compared by index: a rating of 0 resets all five, and a rating of 5 or
            // more fills all five.
            if (i<datas.get(position).getStars()){
                ((NormalHolder)holder).starsum.get(i).setBackgroundResource(R.drawable.star_s);
            } else {
                ((NormalHolder)holder).starsum.get(i).setBackgroundDrawable(((NormalHolder)holder).starbg.get(i));
            }
        }
        // The listener is set on the whole row, replacing the one from any earlier bind of this
        // holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, TeacherInfoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The teacher id is read from the current list at tap time, using the position
                // captured at bind.
                intent.putExtra("teacherid", datas.get(position).getTeacherId());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
    /**
     * Target of the shanchu click that studentcommentsAdapter_ViewBinding attaches.
     */
    @OnClick(R.id.shanchu)
    public void onClick() {
    }
    public void setRvItemOnclickListener(RvItemOnclickListener l){
        this.mRvItemOnclickListener = l;
    }

    /**
     * Every position is a separate view type, so each holder is only ever rebound to its own
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // One row per comment; an empty list shows nothing.
        return datas.size();
    }




    class NormalHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.studentname)
        TextView studentname;
        @BindView(R.id.time)

        TextView time;
        @BindView(R.id.comment)

        TextView comment;
        @BindView(R.id.headiv)
        ImageView headiv;
        /**
         * The five star views in display order, filled in the constructor.
         */
        List<ImageView> starsum = new ArrayList<>();
        /**
         * Original background of each star, at the same index as in starsum, used to reset stars
         * above the rating.
         */
        List<Drawable> starbg = new ArrayList<>();
        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These adds must come after ButterKnife.bind, or starsum would hold five nulls.
            starsum.add(start1);
            starsum.add(start2);
            starsum.add(start3);
            starsum.add(start4);
            starsum.add(start5);
            // Captured once per holder, so this reflects the layout's own star background and not
            // a drawable set by a later bind.
            for (ImageView star : starsum) {
                starbg.add(star.getBackground());
            }
        }

    }



    public interface RvItemOnclickListener {

        void RvItemOnclick(int position, View v);
    }

}
