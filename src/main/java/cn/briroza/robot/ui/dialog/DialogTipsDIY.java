/*
 * Shows a message in a confirm dialog, with an optional cancel button and an optional callback.
 * The constructor chosen sets this up: the message-only form hides the cancel button, and the form
 * with a callback keeps both buttons and reports confirm. The context-only form keeps both buttons
 * and has no callback. initUI puts the message into the content view and wires the buttons, and
 * both buttons close the dialog.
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
 * Description 二次提醒的dialog来的
 */

public class DialogTipsDIY extends BaseDialog {

	private Activity mActivity;//activity
	private RelativeLayout yes;//确定
	private RelativeLayout no;
	private int selectposition = -1;

	private TextView tips;

	private EditText et_mn_input;

	private TextView classname, teachname;

	private String msg;

	private backString backString;

	/**
	 * True keeps the cancel button; only the message-only constructor sets it to false.
	 */
	private boolean NO_visibility=true;

	public DialogTipsDIY(Activity context) {
		super(context);
		this.mActivity = context;
		this.msg = msg;
	}
	public DialogTipsDIY(Activity context, String msg) {
		super(context);
		this.mActivity = context;
		this.msg = msg;
		this.NO_visibility = false;
	}
	public DialogTipsDIY(Activity context, String msg ,backString backString) {
		super(context);
		this.mActivity = context;
		this.msg = msg;
		this.backString = backString;
	}

	/**
	 * Turns off cancel-on-outside-touch, which no constructor does on its own.
	 */
	public void settouchoutside(){
		setCanceledOnTouchOutside(false);
	}

	@Override
	public void initUI() {
		findID();
	}

	private void findID() {
		tips = (TextView) findViewById(R.id.content);
		tips.setText(msg);

		yes = (RelativeLayout) findViewById(R.id.yes);
		no = (RelativeLayout) findViewById(R.id.no);
		// GONE rather than INVISIBLE, so the hidden button takes up no space in the layout.
		if(!NO_visibility){
			no.setVisibility(View.GONE);
		}
		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (backString != null) {
					// The callback carries no entered text, only the fact that the user confirmed.
					backString.backResult("");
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
		return R.layout.dialog_tipdiy;
	}

	@Override
	public void regUIEvent() {

	}

	ItemOnclickListener itemOnclickListener;
	List<String> tags;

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
