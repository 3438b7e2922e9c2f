/*
 * Shows a volume slider with a numeric label in a focusable popup window with a transparent
 * background. The label follows the slider on every change, but the caller's listener only hears
 * about it when a drag ends, giving one event per gesture. setprogress lets the caller set both
 * the slider and the label from outside; it relies on the views that the constructor found through
 * init.
 */
package cn.briroza.robot.ui.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.briroza.robot.R;

import java.util.List;

public class Nanervolumedapter extends PopupWindow   {
	private ListView mListView;

	private LayoutInflater inflater;
	private List<String> list;
	SeekBar seekBar;
	TextView textView;
	volumeseekbarlistener volumeSeekbar;
	public Nanervolumedapter(Context context, volumeseekbarlistener volumeSeekbar) {
		super(context);
		inflater = LayoutInflater.from(context);
		this.volumeSeekbar = volumeSeekbar;
		init();
	}


	/**
	 * Sets the label directly as well, so the text matches the slider whether or not the change
	 * callback fires.
	 */
	public void setprogress(int progress){
		seekBar.setProgress(progress);
		textView.setText(progress+"");
	}

	private void init() {
		View view = inflater.inflate(R.layout.volumepopwindow, null);
		setContentView(view);
		setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setFocusable(true);//表明这个popwindow能否获取Focus，一般来说都会设置为true，这样你才能通过Touch和Key与它进行交互。
		ColorDrawable cd = new ColorDrawable(0x00000000);
		setBackgroundDrawable(cd);

		textView = (TextView) view.findViewById(R.id.volume_text);
		seekBar = (SeekBar) view.findViewById(R.id.seekBar);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Runs for both user drags and programmatic changes, keeping the number in step
				// with the thumb.
				textView.setText(progress+"");
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// The caller reads the final value from the SeekBar passed in; the listener has to
				// be non-null because this call is not guarded.
				volumeSeekbar.onStopTrackingTouch(seekBar);
			}
		});

	}

	public interface volumeseekbarlistener {
		void onStopTrackingTouch(SeekBar seekBar);
	}


}
