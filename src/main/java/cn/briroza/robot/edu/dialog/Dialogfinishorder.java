/*
 * A confirmation dialog on the dialog_tryclass layout. findID fills the title and content with
 * fixed text, and the single button only closes the dialog.
 */
package cn.briroza.robot.edu.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;

public class Dialogfinishorder extends BaseDialog {


    private backString backString;
    private RelativeLayout no;
    private Activity mActivity;
    private String nickname;
    private EditText et_mn_input;
    private TextView buttonyueke;
    private TextView title;
    private TextView content;


    /**
     * Keeps only the activity, since every text shown is fixed in findID.
     */
    public Dialogfinishorder(Activity context) {
        super(context);
        mActivity = context;


    }
    @Override
    public void initUI() {
        findID();
    }
    private void findID() {

        // These texts are set in code after the layout is inflated, so they replace whatever the
        // layout itself holds.
        title = findViewById(R.id.title);
        title.setText("预约成功");
        content = findViewById(R.id.content);
        content.setText("可提前5分钟进入教室");
        buttonyueke = findViewById(R.id.buttonyueke);

        buttonyueke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_tryclass;
    }

    @Override
    public void regUIEvent() {
    }

    public interface backString {
        void backResult(String result);
    }


}
