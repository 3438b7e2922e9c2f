/*
 * Shows an agreement in a WebView. A given url loads directly; otherwise a key is posted as JSON,
 * and the title and HTML that come back fill the page.
 */
package cn.briroza.robot.edu.ui;

import android.view.View;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.common.basic.BasicActivity;
import cn.briroza.robot.databinding.EduServiceBinding;
import cn.briroza.robot.utils.RequestData;
import cn.briroza.xframework.core.common.assist.Toastor;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An agreement page: the "url" extra when given, else the page of the "type" extra
 * (user-agreement, privacy-agreement, course-service-agreement) from the server's config by key.
 */
public class ServieceActivity extends BasicActivity<EduServiceBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.edu_service;
    }

    @Override
    protected void createViewBinding() {
        mViewDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A non-null url wins, and the return that follows skips the request entirely.
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            mViewDataBinding.webView.loadUrl(url);
            return;
        }
        JSONObject bodyjson = new JSONObject();
        try {
            // With no type extra the value is null, and org.json's put then leaves the key out, so
            // the body is {}.
            bodyjson.put("key", getIntent().getStringExtra("type"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The media type tells the server that the body is JSON in UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyjson.toString());
        // The second argument is the current time in milliseconds as text, so it is new on every
        // call.
        RequestData.OKHttpPostJson(Const.USERAGREEMENT, "" + System.currentTimeMillis(), "", body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject retObj) {
                JSONObject data = retObj.optJSONObject("data");
                mViewDataBinding.bbtvTitle.setText(data.optString("title"));
                // With a null base URL, relative links in the HTML do not resolve against any
                // site. The text/html and utf-8 pair tells the WebView how to read the string.
                mViewDataBinding.webView.loadDataWithBaseURL(null, data.optString("content"), "text/html", "utf-8", null);
            }

            @Override
            public void onFailure(JSONObject retObj) {
                // optString gives an empty string when msg is absent, so the toast can be blank.
                new Toastor(ServieceActivity.this).showToast(retObj.optString("msg"));
            }
        });
    }
}
