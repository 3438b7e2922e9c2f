/*
 * Asks the user to accept the user agreement and the privacy policy. The body text is a
 * SpannableString whose two bracketed titles are underlined, coloured blue and clickable. Each
 * title opens ServieceActivity with a type extra that names its document. The dialog ignores
 * touches outside it, so the user has to press agree or cancel, and each button reports to the
 * backlisten callback before closing.
 */
package cn.briroza.robot.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.dialog.BaseDialog;
import cn.briroza.robot.edu.ui.ServieceActivity;

/**
 * Description 用户协议与隐私政策的dialog
 */

public class DialogProtocol extends BaseDialog {

    private Activity mActivity;//activity
    private RelativeLayout yes;//同意
    private RelativeLayout no;//取消

    TextView textView;
    private EditText et_mn_input;
    /**
     * Required: both button handlers call it without a null check.
     */
    private backlisten backlisten;


    private String nickname;

    public DialogProtocol(Activity context, backlisten backlisten) {
        super(context);
        this.mActivity = context;
        this.backlisten = backlisten;
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {
        textView = (TextView) findViewById(R.id.content);
        textView.setText(getClickableSpan());
        // Without LinkMovementMethod the ClickableSpans would still be drawn but would not receive
        // taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        yes = (RelativeLayout) findViewById(R.id.yes);
        no = (RelativeLayout) findViewById(R.id.no);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the dialog is still showing while the
                // caller reacts.
                backlisten.yes();
                dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backlisten.no();
                dismiss();
            }
        });
    }


    private SpannableString getClickableSpan() {
        // The offsets below count chars in this exact string, one per Chinese character or
        // punctuation mark. If the wording changes, the indices shift and the spans cover the
        // wrong text.
        SpannableString spanableInfo = new SpannableString("感谢您的信任与支持！根据最新的法律法规和监管政策，请您认真阅读并同意《用户协议》和《隐私政策》。");

        // The end is exclusive, so this range covers indices 35 to 39. It begins with the first
        // character of the user-agreement title, just after the 《 at index 34.
        spanableInfo.setSpan(new UnderlineSpan(), 35, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, ServieceActivity.class);
                // The type value is the only thing that distinguishes this link's intent from the
                // privacy link's intent.
                intent.putExtra("type", "user-agreement");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intent);
            }

        }, 35, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 这一步是关键，通过ClickableSpan设置点击效果，第一个是起始位置，第二个是结束位置
        spanableInfo.setSpan(new ForegroundColorSpan(Color.BLUE),//设置文本颜色，调用ForegroundColorSpan
                35, 40,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Covers indices 42 to 45, the four characters of the privacy-policy title between the 《
        // at 41 and the 》 at 46.
        spanableInfo.setSpan(new UnderlineSpan(), 42, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, ServieceActivity.class);
                intent.putExtra("type", "privacy-agreement");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intent);
            }

        }, 42, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 这一步是关键，通过ClickableSpan设置点击效果，第一个是起始位置，第二个是结束位置
        spanableInfo.setSpan(new ForegroundColorSpan(Color.BLUE),//设置文本颜色，调用ForegroundColorSpan
                42, 46,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * Builds the same sentence in traditional characters. It has the same char count, so the same
     * offsets line up, and each link also passes a url extra.
     */
    private SpannableString getWudiClickableSpan() {
        SpannableString spanableInfo = new SpannableString("感謝您的信任與支持！根據最新的法律法規和監管政策，請您認真閱讀並同意《用戶協議》和《隱私政策》。");

        spanableInfo.setSpan(new UnderlineSpan(), 35, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, ServieceActivity.class);
                intent.putExtra("type", "user-agreement");
                intent.putExtra("url", "https://www.vendor.example/zh-tw/Member/member/UserRight");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intent);
            }

        }, 35, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 这一步是关键，通过ClickableSpan设置点击效果，第一个是起始位置，第二个是结束位置
        spanableInfo.setSpan(new ForegroundColorSpan(Color.BLUE),//设置文本颜色，调用ForegroundColorSpan
                35, 40,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanableInfo.setSpan(new UnderlineSpan(), 42, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, ServieceActivity.class);
                intent.putExtra("type", "privacy-agreement");
                intent.putExtra("url", "https://www.vendor.example/zh-tw/Page/privacy");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intent);
            }

        }, 42, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 这一步是关键，通过ClickableSpan设置点击效果，第一个是起始位置，第二个是结束位置
        spanableInfo.setSpan(new ForegroundColorSpan(Color.BLUE),//设置文本颜色，调用ForegroundColorSpan
                42, 46,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }


    @Override
    public int getContentView() {
        return R.layout.dialog_protocol;
    }

    @Override
    public void regUIEvent() {

    }


    /**
     * Each button press calls exactly one of these methods.
     */
    public interface backlisten {
        void yes();

        void no();
    }

}
