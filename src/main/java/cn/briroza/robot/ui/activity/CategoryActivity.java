/*
 * Shows the albums under one category. It reads labelId, parentId and title from the launching
 * intent, requests the child labels of parentId with the stored login token, parses the JSON reply
 * into AlbumBean objects, and fills the RecyclerView with them. The list is set up only when the
 * request succeeds; a failure is only logged. The back icon closes the screen.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.AlbumBean;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestUtil;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class CategoryActivity extends Activity{
    RelativeLayout icback;
    @BindView(R.id.bbtv_title)TextView bbtv_title;
   @BindView(R.id.categoryrvv)RecyclerView categoryrvv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or Android throws when the
        // feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Translucent status and navigation bars are applied only from API 19 up.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_category);
        // Binding runs after setContentView so the @BindView fields find their views; the request
        // callback later uses categoryrvv.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // label appears only in the debug log; the request sends parentId alone.
        int label = bundle.getInt("labelId");
        int parentId = bundle.getInt("parentId");
        getlabel(label,parentId);
        bbtv_title.setText(bundle.getString("title"));
        icback= (RelativeLayout) findViewById(R.id.iv_back);
        icback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Builds a new adapter and a vertical linear layout manager on every call, replacing whatever
     * the list showed before.
     */
    private void initRv(List<AlbumBean> albumBeen) {
        CategoryRvAdapter categoryRvAdapter = new CategoryRvAdapter(this,albumBeen);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        categoryrvv.setLayoutManager(linearLayoutManager);
        categoryrvv.setAdapter(categoryRvAdapter);
    }

    public void getlabel(int label,int parentId) {
        // The token comes from the persisted login info and is sent as the "token" header.
        LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
        long timeStamp = System.currentTimeMillis();
        String token = loginInfoBean.getToken();
        StringReqeust stringReqeust = new StringReqeust(Const.GET_LABLE_CHILD);
        stringReqeust.add("parentId" , parentId );
        LogUtil.debug("label"+label+"parentId"+parentId);
        stringReqeust.addHeader("token" , token);
        RequestUtil.execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                LogUtil.debug("推送验证 onsucceed" + response.getResult().toString());
                // The reply text is parsed as a JSON array of AlbumBean; a reply of "[]" gives an
                // empty list and an empty RecyclerView.
                List<AlbumBean> albumBeen = JSON.parseArray(response.getResult().toString(), AlbumBean.class);
                initRv(albumBeen);
            }

            @Override
            public void onFailed(int what, String url) {
                super.onFailed(what, url);
                LogUtil.debug("推送验证 onFinish" + what + url);
            }
        });
    }
}
