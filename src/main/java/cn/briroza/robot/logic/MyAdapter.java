/*
 * Lists BbRZBean rows through data binding, reusing a recycled row's binding. settimeSum supplies
 * the total against which each row's share is worked out. The list is the caller's own and is read
 * as it stands at each call.
 */
package cn.briroza.robot.logic;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.briroza.robot.databinding.ItemBaobaoRzBinding;
import cn.briroza.robot.logic.bean.BbRZBean;

import java.util.List;

/**
 * The rows of the usage log: each app with its time, times opened and share of the total time.
 */
public class MyAdapter extends BaseAdapter {

    private final Activity mActivity;

    private final List<BbRZBean> mDatas;

    /**
     * Zero until settimeSum is called, which leaves the share blank.
     */
    private int mTimeSum;

    public MyAdapter(Activity activity, List<BbRZBean> datas) {
        mActivity = activity;
        mDatas = datas;
    }

    /** The total time of the listed apps, of which each row shows its share. */
    public void settimeSum(int timeSum) {
        mTimeSum = timeSum;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its binding, so only a new row is inflated.
        ItemBaobaoRzBinding binding = convertView == null
                ? ItemBaobaoRzBinding.inflate(mActivity.getLayoutInflater(), parent, false)
                : DataBindingUtil.<ItemBaobaoRzBinding>getBinding(convertView);
        BbRZBean bean = mDatas.get(position);
        binding.setData(bean);
        // Integer percent, rounded down: a duration of 45 out of a total of 120 gives 4500 / 120 =
        // 37%.
        binding.percent.setText(mTimeSum == 0 ? "" : bean.getDuration() * 100 / mTimeSum + "%");
        // Binds now, so the returned row already shows this bean.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
