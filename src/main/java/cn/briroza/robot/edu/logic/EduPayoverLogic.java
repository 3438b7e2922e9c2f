/*
 * Shows the result of one payment order, whose number arrives in the launching Intent. The
 * constructor wires clicks and calls getpayinfo, which shows a loading tip, posts the order
 * number, then fills the status, course, prices, order number, times and icon from the reply. A
 * second Intent extra decides whether a paid order also shows a button that opens MainActivity in
 * a new task and closes this screen and any open SingletopicActivity. Another button copies the
 * order-number text to the clipboard.
 */
package cn.briroza.robot.edu.logic;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Toast;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.EduPayoverActivityBinding;
import cn.briroza.robot.edu.bean.PayinfoBean;
import cn.briroza.robot.edu.ui.SingletopicActivity;
import cn.briroza.robot.logic.BasicLogic;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.ui.MainActivity;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EduPayoverLogic extends BasicLogic<EduPayoverActivityBinding> implements SwipeRefreshLayout
        .OnRefreshListener, View.OnClickListener {

    /**
     * Read from the "isshowOrder" extra, defaulting to false; the success handler reads it to
     * decide whether a paid order shows the order button.
     */
    boolean isshowOrder = false;

    public EduPayoverLogic(Activity activity,
            EduPayoverActivityBinding dataBinding) {
        super(activity, dataBinding);

        mDataBinding.setClickListener(this);

        getpayinfo(mActivity.getIntent().getStringExtra("orderNo"));
        isshowOrder = mActivity.getIntent().getBooleanExtra("isshowOrder", false);

    }

    public void getpayinfo(String orderNo) {
        QMUITipDialog dialog = new QMUITipDialog.Builder(mActivity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        // Touching outside dismisses the loading tip, and both callbacks dismiss it again when the
        // request ends.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        String timestamp = System.currentTimeMillis() + "";
        JSONObject paramObject = new JSONObject();
        try {
            paramObject.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramObject
                .toString());
        RequestData.OKHttpPostJson(Const.EDUPAYINFO, timestamp, token, "", requestBody, new RequestData
                .CallBackResult() {

            @Override
            public void onSuccess(JSONObject result) {
                dialog.dismiss();
                LogUtil.debug("getpayinfo onSuccess" + result.toString());
                JSONObject jsonObject = result.optJSONObject("data");
                PayinfoBean bean = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.toString(), PayinfoBean.class);
                //1.未支付，2.支付成功，3.支付失败，4.订单失效，5.退款中，6.退款成功，7.系统拒绝
                switch (bean.getOrderStatus()) {
                    case 1:
                        mDataBinding.paystatus.setText("未支付");
                        break;
                    case 2:
                        mDataBinding.paystatus.setText("支付成功");
                        // The order button appears only for a paid order (status 2) and only when
                        // the launching Intent asked for it.
                        if (isshowOrder) {
                            mDataBinding.order.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 3:
                        mDataBinding.paystatus.setText("支付失败");
                        break;
                    case 4:
                        mDataBinding.paystatus.setText("订单失效");
                        break;
                    case 5:
                        mDataBinding.paystatus.setText("退款中");
                        break;
                    case 6:
                        mDataBinding.paystatus.setText("退款成功");
                        break;
                    case 7:
                        mDataBinding.paystatus.setText("系统拒绝");
                        break;
                }
                mDataBinding.classname.setText("" + bean.getOrderBody());
                mDataBinding.classnum.setText("课时数  " + bean.getClassHour() + "节");
                mDataBinding.classtime.setText("有效期  " + bean.getProductDay() + "天");
                mDataBinding.factmoney.setText("实付  \u00a5" + bean.getRealityFee());
                mDataBinding.salebefore.setText("\u00a5" + bean.getOriginalPrice());
                // setFlags replaces all the paint's flags, so anti-aliasing is ORed back in next
                // to the strike-through that marks the original price.
                mDataBinding.salebefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint
                        .ANTI_ALIAS_FLAG);
                mDataBinding.salemoney.setText("\u00a5" + bean.getTotalFee());
                mDataBinding.listnum.setText("订单编号：" + bean.getOrderNo());
                mDataBinding.listtime.setText("下单时间：" + bean.getCreateTime());
                mDataBinding.paytime.setText("支付时间：" + bean.getPayTime());
                // An empty pay time hides the whole row, so an unpaid order shows no "支付时间：" label
                // with nothing after it.
                if (bean.getPayTime().equals("")) {
                    mDataBinding.paytime.setVisibility(View.GONE);
                }
                GlideUtils.loadRectImageView(mActivity, bean.getCourseIcon(), mDataBinding
                        .headIcon, R.drawable.topbaricon, R.drawable.topbaricon);
            }

            @Override
            public void onFailure(JSONObject result) {
                dialog.dismiss();
                LogUtil.debug("getpayinfo failed" + result.toString());
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.copy:
                // The copied string is the whole label text, including the "订单编号：" prefix that
                // getpayinfo added before the number.
                copyText(mDataBinding.listnum.getText().toString());
                break;
            case R.id.order:

                Intent intent = new Intent(mActivity, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK starts MainActivity in a new task, and the lines after it
                // close the topic screen, if one is still open, and then this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intent);
                if (SingletopicActivity.getInstance() != null) {
                    SingletopicActivity.getInstance().finish();
                }
                mActivity.finish();
                break;

        }
    }

    //    复制订单编号
    private void copyText(String content) {
        ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label (null) and holds the content as plain text, and the toast repeats
        // exactly what was copied.
        ClipData mClipData = ClipData.newPlainText(null, content);
        cm.setPrimaryClip(mClipData);
        Toast.makeText(mActivity, "已复制 " + content, Toast.LENGTH_LONG).show();
    }
}
