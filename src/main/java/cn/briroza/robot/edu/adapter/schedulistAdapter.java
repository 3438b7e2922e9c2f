/*
 * Feeds a RecyclerView with one row per finished class subscription. Each row shows the course,
 * the lesson, the start time and the teacher's round avatar. Each row also has three tap areas
 * that each start another screen: a teacher remark, a student remark and video playback. The row
 * decides whether to show the remark and video areas from the course type and from whether a video
 * URL is present. Click handlers read datas by the bound position when they fire, so they follow
 * any list swapped in through updata.
 */
package cn.briroza.robot.edu.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.ClassFinishBean;
import cn.briroza.robot.edu.ui.StudentRemarkActivity;
import cn.briroza.robot.edu.ui.TeacherRemarkActivity;
import cn.briroza.robot.edu.ui.VodPlayActivity;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class schedulistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{


    /**
     * One entry per row; a null list makes getItemCount throw.
     */
    List<ClassFinishBean.Subscriptions> datas;
    RvItemOnclickListener mRvItemOnclickListener;

    Context mContext;
    public schedulistAdapter(Context mContext, List<ClassFinishBean.Subscriptions> datas){
        this.datas = datas;
        this.mContext = mContext;
    }

    /**
     * Swaps in a new list and redraws all rows; listeners that are already attached look up the
     * new list when clicked.
     */
    public void updata(List<ClassFinishBean.Subscriptions> datas){

        this.datas = datas;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the RecyclerView's LayoutManager supplies default layout
        // params for the row.
        View itemview = View.inflate(UIUtils.getContext(), R.layout.eduschedule_item, null);
        return new NormalHolder(itemview);
    }


    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, final int position) {
        ((NormalHolder)holder).classname.setText(datas.get(position).getCourseName());
        // With a section name of "Colors" and section 3, the label reads "Lesson3-Colors"; without
        // a name the label is cleared, so no stale text stays behind.
        if (datas.get(position).getSectionName()==null){
            ((NormalHolder)holder).classnumber.setText("");
        }else{
            ((NormalHolder)holder).classnumber.setText("Lesson"+ datas.get(position).getSection()+"-"+datas.get(position).getSectionName());
        }

        // Pattern gives month.day, the abbreviated weekday in the default locale, and 24-hour
        // time. A new formatter is made on each bind.
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd E HH:mm");
        String stringTime = sdf.format(datas.get(position).getStartTime());
        ((NormalHolder)holder).time.setText(stringTime);
        GlideUtils.loadRoundImageView(mContext,datas.get(position).getTeacherIcon(),((NormalHolder)holder).headiv);
        // The rated label is set only when at least one comment exists; otherwise the layout's own
        // text is put back.
        if(datas.get(position).getCommentCount()>0){
            ((NormalHolder) holder).remarkteacher_tv.setText("已评价");
        }else{
            ((NormalHolder) holder).remarkteacher_tv.setText(((NormalHolder) holder).remarkteacherText);
        }

        ((NormalHolder) holder).getremark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    Intent intent = new Intent(mContext, TeacherRemarkActivity.class);
                    // The extras pass the subscription, teacher, course and time details of this
                    // row to TeacherRemarkActivity.
                    intent.putExtra("SubscribeId",datas.get(position).getSubscribeId());
                    intent.putExtra("teacherName",datas.get(position).getTeacherName());
                    intent.putExtra("teacherIcon",datas.get(position).getTeacherIcon());
                    intent.putExtra("classname",datas.get(position).getCourseName());
                    intent.putExtra("subTime",datas.get(position).getSubTime());
                    intent.putExtra("startTime",datas.get(position).getStartTime());

                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    mContext.startActivity(intent);
            }
        });

        ((NormalHolder) holder).remarkteacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, StudentRemarkActivity.class);
                intent.putExtra("SubscribeId",datas.get(position).getSubscribeId());
                intent.putExtra("teacherName",datas.get(position).getTeacherName());
                intent.putExtra("teacherIcon",datas.get(position).getTeacherIcon());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                mContext.startActivity(intent);
            }
        });


        // The video area is shown only for a URL that is neither null nor empty; the else branch
        // hides it again on a rebind.
        if (datas.get(position).getVideoUrl()!=null && !datas.get(position).getVideoUrl().equals("")){
            ((NormalHolder) holder).getvideo.setVisibility(View.VISIBLE);
        }else{
            ((NormalHolder) holder).getvideo.setVisibility(View.GONE);
        }

        // Course type 2 hides the teacher-remark area; every other value shows it.
        if(datas.get(position).getCourseType()==2){
            ((NormalHolder) holder).getremark.setVisibility(View.GONE);
        }else{
            ((NormalHolder) holder).getremark.setVisibility(View.VISIBLE);
        }



        ((NormalHolder) holder).getvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, VodPlayActivity.class);
                // VodPlayActivity receives the video URL under "address" and the course name under
                // "classname".
                intent.putExtra("address", datas.get(position).getVideoUrl());
                intent.putExtra("classname", datas.get(position).getCourseName());

                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Target of the shanchu click that schedulistAdapter_ViewBinding wires up.
     */
    @OnClick(R.id.shanchu)
    public void onClick() {
    }

    public void setRvItemOnclickListener(RvItemOnclickListener l){
        this.mRvItemOnclickListener = l;
    }

    /**
     * Returning the position makes every row a separate view type, so a holder is only rebound to
     * the position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // One row per subscription, with no header row.
        return datas.size();
    }




    class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.remarkteacher)
        RelativeLayout remarkteacher;
        @BindView(R.id.getremark)
        RelativeLayout getremark;
        @BindView(R.id.getvideo)
        RelativeLayout getvideo;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.classname)
        TextView classname;
        @BindView(R.id.headiv)
        ImageView headiv;
        @BindView(R.id.remarkteacher_tv)
        TextView remarkteacher_tv;
        @BindView(R.id.classnumber)
        TextView classnumber;
        /**
         * The label text as it was inflated from the layout, kept so the "rated" text can be
         * reverted when the comment count is zero.
         */
        CharSequence remarkteacherText;
        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This must follow ButterKnife.bind, because remarkteacher_tv is null before binding.
            remarkteacherText = remarkteacher_tv.getText();

        }

    }


    public interface RvItemOnclickListener {

        void RvItemOnclick(int position, View v);
    }

}
