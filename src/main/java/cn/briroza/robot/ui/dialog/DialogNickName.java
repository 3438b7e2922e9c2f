/*
 * Asks the user for a name in a dialog whose layout comes from getContentView and whose views are
 * wired in initUI. Confirming passes the typed text to the backString callback, if one was given,
 * and then closes the dialog. Cancelling just closes it. With the one-argument constructor there
 * is no callback, so confirming only dismisses.
 */
package cn.briroza.robot.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.robot.edu.dialog.BaseDialog;

import java.util.List;

/**
 * Description 输入昵称的dialog
 */

public class DialogNickName extends BaseDialog {
    private Activity mActivity;//activity
    private RelativeLayout yes;//确定
    private RelativeLayout no;//取消
    private int selectposition = -1;
    private TextView tips;
    private EditText et_mn_input;
    private TextView classname, teachname;
    private String msg;
    private backString backString;

    public DialogNickName(Activity context) {
        super(context);
        this.mActivity = context;
        this.msg = msg;
    }

    public DialogNickName(Activity context, backString backString) {
        super(context);
        this.mActivity = context;
        this.msg = msg;
        this.backString = backString;
    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {
        et_mn_input = (EditText) findViewById(R.id.editview);


        yes = (RelativeLayout) findViewById(R.id.yes);
        no = (RelativeLayout) findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so whatever is in the field at that moment is
                // passed on unchanged, even if it is empty.
                if (backString != null) {
                    backString.backResult(et_mn_input.getText().toString());
                }
                dismiss();
            }
        });
    }
    public void setRvItemOnclickListener(ItemOnclickListener listener) {
        this.itemOnclickListener = listener;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_nickname;
    }

    @Override
    public void regUIEvent() {

    }

    ItemOnclickListener itemOnclickListener;
    List<String> tags;

    /**
     * Receives the entered text once for each confirm press.
     */
    public interface backString {
        void backResult(String msg);
    }

    public interface ItemOnclickListener {
        /**
         * 点击事件方法
         */
        void itemOnclick(int position);
    }
}
