/*
 * Collects free-text feedback and posts it, with the stored login token, through the NoHttp
 * request queue. The submit button's handler checks the isApplyed flag and the text, then
 * applyFeedback builds the request and execute wraps the listener in a DefaultResponseListener
 * before queueing it. On success the screen shows a toast, sets the flag and closes itself; on
 * failure it only shows a toast, so the user can submit again.
 */
package cn.briroza.robot.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.xframework.core.common.http.AbstractRequest;
import cn.briroza.xframework.core.common.http.DefaultResponseListener;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;

import com.yanzhenjie.nohttp.NoHttp;

public class AdvicebackActivity extends Activity {
    EditText editText;
    ImageView apply;
    /**
     * Set only after a successful submit; while it is true, taps on the submit button show a
     * warning instead of sending again.
     */
    boolean isApplyed;
    RelativeLayout back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉当前Activity的标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置状态栏透明，内容区域全屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The translucent status and navigation bar flags are added only from KitKat on, the
            // API level that introduced them.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_adviceback);
        editText=(EditText)findViewById(R.id.edit);
        apply=(ImageView)findViewById(R.id.apply);
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isApplyed){
                    // Only an empty string is refused; text made of spaces alone is still sent.
                    if(!editText.getText().toString().isEmpty()){
                        applyFeedback(editText.getText().toString());
                    }else{
                        Toast.makeText(AdvicebackActivity.this,getString(R.string.pleasetext),Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(AdvicebackActivity.this,getString(R.string.qingwuduocitijiao),Toast.LENGTH_SHORT).show();
                }
            }
        });
        back=(RelativeLayout)findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {finish();}
        });

    }
    private void applyFeedback(String context){
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        // The request goes to Const.APPLY_FEED_BACK with the text as the "opinion" parameter and
        // the token as a header.
        StringReqeust stringReqeust = new StringReqeust(Const.APPLY_FEED_BACK);
        stringReqeust.add("opinion", context);
        stringReqeust.addHeader("token", token);
        execute(stringReqeust, new ResponseListener<String>() {
            @Override
            public void onSucceed(int what, Result<String> response) {
                super.onSucceed(what, response);
                Toast.makeText(AdvicebackActivity.this,"已提交",Toast.LENGTH_SHORT).show();
                isApplyed=true;
                AdvicebackActivity.this.finish();

            }
            @Override
            public void onFailed(int what, String url) {
                super.onFailed(what, url);
                Toast.makeText(AdvicebackActivity.this,"提交失败",Toast.LENGTH_SHORT).show();
            }
        });

    }


    protected <T> void execute(AbstractRequest<T> request, ResponseListener<T> listener) {
        // Queues the request on NoHttp's shared queue with what-code 0, so the callbacks for this
        // screen's request receive what = 0.
        NoHttp.getRequestQueueInstance().add(0,request, new DefaultResponseListener<>(request, listener));
    }

}
