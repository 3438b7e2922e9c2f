/*
 * Plays a frame animation once the views are bound, logs how many frames the drawable has, and
 * closes itself on a timer.
 */
package cn.briroza.robot.edu.dialog;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.briroza.robot.R;
import cn.briroza.robot.utils.LogUtil;

public class Dialoggif extends BaseDialog {


    private backString backString;
    private RelativeLayout no;
    private RelativeLayout yes;
    private Activity mActivity;
    private String nickname;
    private EditText et_mn_input;


    public Dialoggif(Activity context) {
        super(context);
        mActivity = context;


    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {
        ImageView gif = findViewById(R.id.showgif);
        // The drawable is set as the background so that getBackground can be cast to
        // AnimationDrawable. A gifanim resource of any other type would fail that cast.
        gif.setBackgroundResource(R.drawable.gifanim);
        AnimationDrawable frameAnim = (AnimationDrawable) gif.getBackground();
        frameAnim.start();
        int num=frameAnim.getNumberOfFrames();
        LogUtil.eduvideo("getNumberOfFrames "+num);
        // A no-argument Handler posts to the Looper of the thread running findID. The 1900 ms
        // delay is fixed and does not depend on the frame count or frame durations.
        Handler mHandler=new Handler();
        // close the dialog once the animation has played
        mHandler.postDelayed(new Runnable() {
            public void run() {
                dismiss();
            }
        }, 1900L);


    }

    @Override
    public int getContentView() {
        return R.layout.dialog_gif;
    }

    @Override
    public void regUIEvent() {
    }

    public interface backString {
        void backResult(String result);
    }


}
