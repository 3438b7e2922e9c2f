/*
 * Selection dialog where the user picks one grade from eight buttons and one level from six, and
 * confirm reports both numbers to the listener. The dialog handles every grade and level tap in
 * its own onClick. That method stores the chosen number in classselectnum or levelselectnum and
 * marks only the tapped button as selected through setclassselect or setLevellect. Confirm refuses
 * to go on while either number is still 0 and shows a toast instead. initUI, run by the base
 * dialog, looks up all buttons before any tap can reach onClick.
 */
package cn.briroza.robot.edu.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.briroza.robot.R;
import cn.briroza.xframework.core.common.assist.Toastor;

import java.util.List;

public class DialogGetExperience extends BaseDialog implements View.OnClickListener {


    private TextView teachname;
    private TextView tips;
    private TextView classname;
    private RelativeLayout yes;
    private RelativeLayout no;
    private TextView class1;
    private TextView class4;
    private TextView class5;
    private TextView class6;
    private TextView class7;
    private TextView class8;
    private TextView class9;
    private TextView class10;
    private TextView level1;
    private TextView level2;
    private TextView level3;
    private TextView level4;
    private TextView level5;
    private TextView level6;

    ItemOnclickListener itemOnclickListener;
    List<String> tags;
    private backString backString;
    private String msg;
    private Activity mActivity;
    private int selectposition = -1;

    public DialogGetExperience(Activity context, String s) {
        super(context);
        this.mActivity = context;
        msg = s;
    }

    @Override
    public void initUI() {
        findID();
    }
    /**
     * Created in findID with the host activity and used for the validation toasts.
     */
    Toastor toastor;
    private void findID() {
        // Every grade and level view sends its taps to this dialog's onClick, which tells them
        // apart by view id.
        toastor=new Toastor(mActivity);
        class1 = (TextView) findViewById(R.id.class1);
        class1.setOnClickListener(this);
        class4 = (TextView) findViewById(R.id.class4);
        class4.setOnClickListener(this);
        class5 = (TextView) findViewById(R.id.class5);
        class5.setOnClickListener(this);
        class6 = (TextView) findViewById(R.id.class6);
        class6.setOnClickListener(this);
        class7 = (TextView) findViewById(R.id.class7);
        class7.setOnClickListener(this);
        class8 = (TextView) findViewById(R.id.class8);
        class8.setOnClickListener(this);
        class9 = (TextView) findViewById(R.id.class9);
        class9.setOnClickListener(this);
        class10 = (TextView) findViewById(R.id.class10);
        class10.setOnClickListener(this);

        level1 = (TextView) findViewById(R.id.level1);
        level1.setOnClickListener(this);
        level2 = (TextView) findViewById(R.id.level2);
        level2.setOnClickListener(this);
        level3 = (TextView) findViewById(R.id.level3);
        level3.setOnClickListener(this);
        level4 = (TextView) findViewById(R.id.level4);
        level4.setOnClickListener(this);

        level5 = (TextView) findViewById(R.id.level5);
        level5.setOnClickListener(this);
        level6 = (TextView) findViewById(R.id.level6);
        level6.setOnClickListener(this);

        yes = (RelativeLayout) findViewById(R.id.yes);


        tips = (TextView) findViewById(R.id.tips);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 marks an unset choice. Grade is checked first, and the checks stop at the
                // first missing choice and keep the dialog open. For example, with grade 7 chosen
                // but no level, only the level toast appears.
                if (classselectnum==0){
                    toastor.getSingletonToast("请选择年级").show();
                    return;
                }
                if (levelselectnum==0){
                    toastor.getSingletonToast("请选择基础").show();
                    return;
                }
                // A missing listener is tolerated here: the dialog still closes after a complete
                // choice.
                if (itemOnclickListener != null) {
                    itemOnclickListener.itemOnclick(classselectnum,levelselectnum);
                }

                dismiss();
            }
        });
    }

    /**
     * Keeps the grade buttons single-choice by clearing all eight before marking the tapped view.
     */
    private void setclassselect(View v){
        class1.setSelected(false);
        class4.setSelected(false);
        class5.setSelected(false);
        class6.setSelected(false);
        class7.setSelected(false);
        class8.setSelected(false);
        class9.setSelected(false);
        class10.setSelected(false);
        v.setSelected(true);
    }

    /**
     * Same single-choice reset for the six level buttons.
     */
    private void setLevellect(View v){
        level1.setSelected(false);
        level2.setSelected(false);
        level3.setSelected(false);
        level4.setSelected(false);
        level5.setSelected(false);
        level6.setSelected(false);
        v.setSelected(true);
    }
/**
 * Chosen grade number, 0 until a grade button is tapped; otherwise 1 or 4 through 10, as only
 * those buttons exist. Read by the confirm handler.
 */
int classselectnum=0;
    /**
     * Chosen level number, 0 until a level button is tapped, otherwise 1 through 6.
     */
    int levelselectnum=0;
    @Override
    public void onClick(View view) {
        // Each case maps a view id to its number and refreshes the selection. Tapping class7 and
        // then class9 leaves classselectnum at 9 with only class9 selected, and grade taps never
        // change levelselectnum. Ids without a case are ignored.
        switch (view.getId()) {
            case R.id.class1:
                classselectnum=1;
                setclassselect(view);
                break;
            case R.id.class10:
                classselectnum=10;
                setclassselect(view);
                break;
            case R.id.class4:
                classselectnum=4;
                setclassselect(view);
                break;
            case R.id.class5:
                classselectnum=5;
                setclassselect(view);
                break;
            case R.id.class6:
                classselectnum=6;
                setclassselect(view);
                break;
            case R.id.class7:
                classselectnum=7;

                setclassselect(view);
                break;
            case R.id.class8:
                classselectnum=8;
                setclassselect(view);
                break;
            case R.id.class9:
                classselectnum=9;
                setclassselect(view);
                break;
            case R.id.level1:
                levelselectnum=1;
                setLevellect(view);
                break;
            case R.id.level2:
                levelselectnum=2;
                setLevellect(view);
                break;
            case R.id.level3:
                levelselectnum=3;
                setLevellect(view);
                break;
            case R.id.level4:
                levelselectnum=4;
                setLevellect(view);
                break;
            case R.id.level5:
                levelselectnum=5;
                setLevellect(view);
                break;
            case R.id.level6:
                levelselectnum=6;
                setLevellect(view);
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_getexperiences;
    }

    @Override
    public void regUIEvent() {

    }

    public void setRvItemOnclickListener(ItemOnclickListener i) {
        itemOnclickListener = i;
    }

    public interface backString {

        void backResult(String result);

    }

    /**
     * Receives the grade number and the level number, both already checked to be nonzero.
     */
    public interface ItemOnclickListener {
        void itemOnclick(int classNum, int levelNum);
    }
}
