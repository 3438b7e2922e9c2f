/*
 * Drives a pending-payment screen for a course order: it either shows an order passed in the
 * launching Intent or creates a new order on the server, then shows the order details with a
 * countdown to the order's expiry and hands payment to the WeChat SDK. The constructor picks the
 * path. createpay posts the order, stores its trade number in createOrderBean and TradeNo, and
 * chains into getpayinfo, which either redraws the details or leaves for the result screen when
 * the order status is not 1. The pay button reads that shared trade number, getpay fetches the
 * signed payment parameters and WXpay sends them. The Handler mhandler and the timecount field
 * together form the countdown, which each detail load restarts.
 */
package cn.briroza.robot.edu.logic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Toast;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.databinding.EduPaywaitActivityBinding;
import cn.briroza.robot.edu.adapter.classhourAdapter;
import cn.briroza.robot.edu.bean.CreateOrderBean;
import cn.briroza.robot.edu.bean.PAYlistBean;
import cn.briroza.robot.edu.bean.PayBean;
import cn.briroza.robot.edu.bean.PayinfoBean;
import cn.briroza.robot.edu.bean.Teacherlistbean;
import cn.briroza.robot.edu.ui.PayoverActivity;
import cn.briroza.robot.edu.ui.ServieceActivity;
import cn.briroza.robot.logic.BasicLogic;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.GlideUtils;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;
import cn.briroza.xframework.core.common.utils.DateUtil;

import com.alibaba.fastjson.JSON;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买页面逻辑
 */
public class EduPaywaitLogic extends BasicLogic<EduPaywaitActivityBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    private classhourAdapter rvAdapter;


    private List<Teacherlistbean> teacherlistbean = new ArrayList<>();

    /**
     * Set only by a successful createpay; when non-null, its trade number takes precedence over
     * TradeNo on the pay button.
     */
    CreateOrderBean createOrderBean;
    /**
     * Order number of the order on screen; it stays empty until the Intent supplies an order or
     * createpay succeeds, and both getpayinfo() and the pay button refuse to proceed while it is
     * empty.
     */
    String TradeNo = "";

    public EduPaywaitLogic(Activity activity, EduPaywaitActivityBinding binding) {
        super(activity, binding);
        mDataBinding.setClickListener(this);

        // An existing order passed as the serializable extra "paybean" is shown directly without a
        // server round trip; otherwise a new order is created.
        if (mActivity.getIntent().getSerializableExtra("paybean") != null) {
            PAYlistBean.Order bean = (PAYlistBean.Order) mActivity.getIntent().getSerializableExtra("paybean");
            TradeNo = bean.getOrderNo();
            // Fields are filled from the Intent's order object; getpayinfo fills the same views
            // from server data.
            mDataBinding.classname.setText("" + bean.getOrderBody());
            mDataBinding.classnum.setText("课时数  " + bean.getClassHour() + "节");
            mDataBinding.classtime.setText("有效期  " + bean.getProductDay() + "天");
            mDataBinding.factmoney.setText("¥" + bean.getRealityFee());//实付
            mDataBinding.salebefore.setText("¥" + bean.getOriginalPrice());//原价
            // setFlags replaces the paint's flags, so anti-aliasing is set again alongside
            // strike-through to draw the original price crossed out.
            mDataBinding.salebefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            mDataBinding.salemoney.setText("¥" + bean.getTotalFee());

            mDataBinding.listnum.setText("订单编号：" + bean.getOrderNo());
            mDataBinding.listtime.setText("下单时间：" + bean.getCreateTime());

            GlideUtils.loadRoundImageView(mActivity, bean.getCourseIcon(), mDataBinding.headIcon);
            // Remaining time in milliseconds until expiry; for an order expiring 90000 ms from now
            // the countdown starts at 90000. A past expiry gives a negative value, which is shown
            // once and not rescheduled.
            timecount = bean.getOrderExpiryTime() - System.currentTimeMillis();
            mhandler.sendEmptyMessage(0);

        } else {
            // Any courseType other than 2, including a missing extra (default 0), creates the
            // order with type 1; a missing themeid is sent as product 0.
            if (mActivity.getIntent().getIntExtra("courseType", 0) == 2) {
                createpay(mActivity.getIntent().getIntExtra("themeid", 0), 2);
            } else {
                createpay(mActivity.getIntent().getIntExtra("themeid", 0), 1);
            }
        }


    }

    /**
     * Same request and success chain as createpay(int, int), but the body carries no courseType
     * field.
     */
    public void createpay(int productId) {
        final QMUITipDialog dialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        // The current time in milliseconds doubles as the request identifier passed to
        // RequestData.
        long requestID = System.currentTimeMillis();
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("productId", productId);//课程ID
            dataObject.put("number", 1); //课程个数
            dataObject.put("payWay", "APP");//支付方式
            dataObject.put("payType", 1);//支付渠道
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.debug("createpay " + dataObject.toString());
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, dataObject.toString());

        RequestData.OKHttpPostJson(Const.EDUCREATEPAY, requestID + "", token, "", body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject result) {
                dialog.dismiss();

                LogUtil.debug("createpay onSuccess" + result.toString());
                JSONObject dataObject = result.optJSONObject("data");
                createOrderBean = com.alibaba.fastjson.JSONObject.parseObject(dataObject.toString(), CreateOrderBean.class);
                TradeNo = createOrderBean.getOutTradeNo();
                getpayinfo(createOrderBean.getOutTradeNo());
            }

            @Override
            public void onFailure(JSONObject result) {
                dialog.dismiss();
                LogUtil.debug("createpay failed" + result.toString());
            }
        });
    }

    /**
     * Creates a one-item order for productId with course type type and shows a loading dialog
     * until the server answers. A failure only logs, leaving TradeNo and createOrderBean
     * unchanged, so the pay button then shows its empty-order message.
     */
    public void createpay(int productId, int type) {
        final QMUITipDialog dialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        long requestID = System.currentTimeMillis();
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("productId", productId);//课程ID
            dataObject.put("number", 1); //课程个数
            dataObject.put("payWay", "APP");//支付方式
            dataObject.put("payType", 1);//支付渠道
            dataObject.put("courseType", type);//课时类型
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.debug("createpay " + dataObject.toString());
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, dataObject.toString());

        RequestData.OKHttpPostJson(Const.EDUCREATEPAY, requestID + "", token, "", body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject result) {
                dialog.dismiss();

                LogUtil.debug("createpay onSuccess" + result.toString());
                // The response's data object is parsed into CreateOrderBean, its trade number
                // becomes TradeNo, and getpayinfo is called with it to load and display the new
                // order.
                JSONObject dataObject = result.optJSONObject("data");
                createOrderBean = com.alibaba.fastjson.JSONObject.parseObject(dataObject.toString(), CreateOrderBean.class);
                TradeNo = createOrderBean.getOutTradeNo();
                getpayinfo(createOrderBean.getOutTradeNo());
            }

            @Override
            public void onFailure(JSONObject result) {
                dialog.dismiss();
                LogUtil.debug("createpay failed" + result.toString());
            }
        });
    }


    /**
     * Asks the server for the payment parameters of orderNo, parses the data object into PayBean
     * and passes it to WXpay; no loading dialog is shown here, and a failure only logs.
     */
    public void getpay(String orderNo) {
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        long requestID = System.currentTimeMillis();
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("orderNo", orderNo);//订单号
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataObject.toString());

        RequestData.OKHttpPostJson(Const.EDUPAY, requestID + "", token, "", body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject result) {
                LogUtil.debug("getpay onSuccess" + result.toString());
                JSONObject dataObject = result.optJSONObject("data");
                PayBean paybean = com.alibaba.fastjson.JSONObject.parseObject(dataObject.toString(), PayBean.class);
                LogUtil.debug("getpay " + JSON.toJSONString(paybean));
                WXpay(paybean);
            }

            @Override
            public void onFailure(JSONObject result) {
                LogUtil.debug("getpay failed" + result.toString());
            }
        });
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Milliseconds left before the order expires, shared between the detail loaders that set it
     * and the Handler that counts it down.
     */
    long timecount = 0;

    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Dropping pending messages first keeps a single tick chain alive when
                    // sendEmptyMessage(0) is sent again, for example after getpayinfo reloads an
                    // order whose countdown is already running.
                    mhandler.removeCallbacksAndMessages(null);
                    mDataBinding.time.setText(DateUtil.millisToMMss((int) timecount));
                    timecount = timecount - 1000;
                    // Worked example: starting at 3500, the label shows 3500, 2500 and 1500 ms,
                    // after which timecount is 500 and no further tick is scheduled.
                    if (timecount > 1000) {
                        mhandler.sendEmptyMessageDelayed(0, 1000);
                    }
            }
        }

    };


    /**
     * Reloads the current order only when a trade number is known; with an empty TradeNo it does
     * nothing.
     */
    public void getpayinfo() {
        if (!TradeNo.equals("")) {
            getpayinfo(TradeNo);
        }
    }

    /**
     * Loads order details for orderNo behind a loading dialog; it runs after createpay succeeds
     * and from getpayinfo().
     */
    public void getpayinfo(String orderNo) {
        final QMUITipDialog dialog = new QMUITipDialog.Builder(mActivity)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        long requestID = System.currentTimeMillis();
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("orderNo", orderNo);//订单号
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), dataObject.toString());

        RequestData.OKHttpPostJson(Const.EDUPAYINFO, requestID + "", token, "", body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject result) {
                dialog.dismiss();
                LogUtil.debug("getpayinfo onSuccess" + result.toString());

                LogUtil.debug("getpayinfo onSuccess" + 91.0f);
                JSONObject dataObject = result.optJSONObject("data");
                PayinfoBean bean = com.alibaba.fastjson.JSONObject.parseObject(dataObject.toString(), PayinfoBean.class);
                // Any status other than 1 ends this screen: the result screen is opened for this
                // order number with isshowOrder set, and this activity finishes before any view is
                // filled.
                if (bean.getOrderStatus() != 1) {
                    Intent intent = new Intent(mActivity, PayoverActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    intent.putExtra("isshowOrder", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(intent);
                    mActivity.finish();
                    return;
                }
                mDataBinding.classname.setText("" + bean.getOrderBody());
                mDataBinding.classnum.setText("课时数  " + bean.getClassHour() + "节");
                mDataBinding.classtime.setText("有效期  " + bean.getProductDay() + "天");
                mDataBinding.factmoney.setText("实付  ¥" + bean.getRealityFee());//实付
                mDataBinding.salebefore.setText("¥" + bean.getOriginalPrice());//原价
                mDataBinding.salebefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                mDataBinding.salemoney.setText("¥" + bean.getTotalFee());

                mDataBinding.listnum.setText("订单编号：" + bean.getOrderNo());
                mDataBinding.listtime.setText("下单时间：" + bean.getCreateTime());

                GlideUtils.loadRectImageView(mActivity, bean.getCourseIcon(), mDataBinding.headIcon, R.drawable.topbaricon, R.drawable.topbaricon);
                // Restarts the countdown from server data; the handler's message removal prevents
                // a second parallel tick chain.
                timecount = bean.getOrderExpiryTime() - System.currentTimeMillis();
                mhandler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(JSONObject result) {
                dialog.dismiss();
                LogUtil.debug("getpayinfo failed" + result.toString());
            }
        });
    }

    /**
     * Checks that the WeChat client is installed, then copies the server-supplied partner, prepay
     * id, package, nonce, timestamp and signature into a PayReq and sends it through the SDK;
     * nothing here waits for the payment result.
     */
    public void WXpay(PayBean bean) {
        //拿到微信
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
        //判断当前手机有没有安装微信
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mActivity, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageId();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();

        api.sendReq(req);
    }


    /**
     * Time of the last accepted pay click, in milliseconds; starting at 0 means the first click
     * always passes the 5-second check.
     */
    long pushtime;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay:
                // The agreement checkbox must be ticked before any request is made.
                if (!mDataBinding.checkbox.isChecked()) {
                    Toast.makeText(mActivity, "请确认课程协议", Toast.LENGTH_LONG).show();
                    return;
                }
                // Clicks within 5000 ms of the last accepted one are rejected; for example, a
                // click 3000 ms after an accepted one is refused and does not reset the timer,
                // since pushtime is updated only after both checks pass.
                if (System.currentTimeMillis() - pushtime < 5000) {
                    Toast.makeText(mActivity, "请勿多次点击", Toast.LENGTH_LONG).show();
                    return;
                }
                pushtime = System.currentTimeMillis();
                // A trade number from createpay wins over one taken from the Intent; with neither,
                // a message is shown instead of a request.
                if (createOrderBean != null) {
                    getpay(createOrderBean.getOutTradeNo());
                } else if (!TradeNo.equals("")) {
                    getpay(TradeNo);
                } else {
                    Toast.makeText(mActivity, "订单信息为空", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.service:
                // Opens the agreement page; the type extra selects the course service agreement.
                Intent intent = new Intent(mActivity, ServieceActivity.class);
                intent.putExtra("type", "course-service-agreement");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intent);
                break;
        }
    }

}
