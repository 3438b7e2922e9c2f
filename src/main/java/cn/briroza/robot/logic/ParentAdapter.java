/*
 * Shows one row per ParentBean in the given list, with the app name and an on/off switch. The list
 * is held by reference, so a toggled switch writes its new status into the same bean the caller
 * holds. NettyManager then sends that app's package name and new state to the robot. Rows are
 * recycled, which is why each bind clears the old listener before setting the switch.
 */
package cn.briroza.robot.logic;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.logic.bean.ParentBean;
import cn.briroza.robot.netty.NettyManager;

import java.util.List;

/**
 * The robot's apps under parent control, each with its switch; turning one sends the robot the
 * new state of that app (140000).
 */
public class ParentAdapter extends RecyclerView.Adapter<ParentAdapter.Holder> {

    private final Activity mActivity;

    private final List<ParentBean> mDatas;

    public ParentAdapter(Activity activity, List<ParentBean> datas) {
        mActivity = activity;
        mDatas = datas;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(mActivity.getLayoutInflater().inflate(R.layout.item_parent, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ParentBean bean = mDatas.get(position);
        holder.appname.setText(bean.getAppname());
        // A recycled holder still carries the previous row's listener. Without clearing it,
        // setChecked below would fire that listener and send a control change for the wrong app.
        holder.status.setOnCheckedChangeListener(null);
        // Status 1 shows as on. Any other value, such as 0, shows as off.
        holder.status.setChecked(bean.getStatus() == 1);
        holder.status.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bean.setStatus(isChecked ? 1 : 0);
                NettyManager.getmInstance().sendParentControl(bean.getPackageName(), isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView appname;
        final Switch status;

        Holder(View itemView) {
            super(itemView);
            appname = itemView.findViewById(R.id.appname);
            status = itemView.findViewById(R.id.status);
        }
    }
}
