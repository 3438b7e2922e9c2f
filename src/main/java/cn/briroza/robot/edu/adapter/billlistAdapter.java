/*
 * Lists orders in edu_list_item rows, reusing classhourAdapter's holder for its title, content and
 * right text views. Each row shows the order body with the paid amount, the order number with the
 * creation time, and a status label looked up from the order's numeric status. updata swaps in a
 * new list and redraws every row.
 */
package cn.briroza.robot.edu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.bean.PAYlistBean;
import cn.briroza.robot.edu.ui.PaywaitActivity;
import cn.briroza.robot.edu.ui.PayoverActivity;

import java.util.List;

/**
 * Lists the user's orders. An unpaid order opens the pay page with the order as "paybean"; any
 * other opens its result page.
 */
public class billlistAdapter extends RecyclerView.Adapter<classhourAdapter.NormalHolder> {

    //1.未支付，2.支付成功，3.支付失败，4.订单失效，5.退款中，6.退款成功，7.系统拒绝
    private static final String[] STATUS = {"", "未支付", "支付成功", "支付失败", "订单失效", "退款中", "退款成功", "系统拒绝"};

    List<PAYlistBean.Order> datas;
    Activity mActivity;

    public billlistAdapter(Activity mActivity, List<PAYlistBean.Order> datas) {
        this.mActivity = mActivity;
        this.datas = datas;
    }

    public void updata(List<PAYlistBean.Order> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public classhourAdapter.NormalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new classhourAdapter.NormalHolder(LayoutInflater.from(mActivity).inflate(R.layout.edu_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(classhourAdapter.NormalHolder holder, int position) {
        final PAYlistBean.Order item = datas.get(position);
        holder.title.setText(item.getOrderBody() + "  ¥" + item.getRealityFee());
        holder.content.setText("订单编号：" + item.getOrderNo() + "\n下单时间：" + item.getCreateTime());
        int status = item.getOrderStatus();
        // The status indexes STATUS directly, and slot 0 is blank so codes 1 to 7 line up. A value
        // outside 1..7, such as 0 or 8, shows an empty label instead of throwing.
        holder.right.setText(status > 0 && status < STATUS.length ? STATUS[status] : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Reads the status at tap time from the captured order. Only status 1, unpaid,
                // goes to the pay page, which receives the whole order as an extra, so Order must
                // be Serializable or Parcelable. Every other status passes just the order number.
                if (item.getOrderStatus() == 1) {
                    intent = new Intent(mActivity, PaywaitActivity.class);
                    intent.putExtra("paybean", item);
                } else {
                    intent = new Intent(mActivity, PayoverActivity.class);
                    intent.putExtra("orderNo", item.getOrderNo());
                }
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
