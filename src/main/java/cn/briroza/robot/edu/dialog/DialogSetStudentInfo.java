/*
 * Shows a dialog that edits one field of the logged-in user's profile, chosen by type: 1 for
 * nickname, 2 for birthday, 3 for sex. initUI must run before regUIEvent, because the listeners
 * wired there use the views that findID binds and sizes from the screen width. The user's choice,
 * whether a preset name label, a DatePicker or datapickpop date, or a checkbox, is kept in
 * msgname, msgbrith or msgsex. setupdateinfo checks that value, signs it and posts it. On success
 * it updates the cached user bean, notifies the caller's listener and closes the dialog.
 */
package cn.briroza.robot.edu.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.briroza.robot.R;
import cn.briroza.robot.common.Const;
import cn.briroza.robot.edu.bean.MyClassBean;
import cn.briroza.robot.edu.bean.StudentSchedueBean;
import cn.briroza.robot.edu.ui.datapickpop;
import cn.briroza.robot.edu.util.ScreenUtil;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.logic.persistent.APPInfoData;
import cn.briroza.robot.utils.LogUtil;
import cn.briroza.robot.utils.RequestData;
import cn.briroza.xframework.core.common.utils.SignUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogSetStudentInfo extends BaseDialog implements View.OnClickListener{


    private Activity mActivity;
    private String msg;
    /**
     * Selects the section shown and the field submitted: 1 nickname, 2 birthday, 3 sex.
     */
    int type;
    CheckBox cbboy;
    CheckBox cbgirl;
    /**
     * 0 means no sex chosen and blocks a type 3 submit; cbboy's listener sets 1, cbgirl's sets 2.
     */
    int msgsex  = 0;
    /**
     * Holds "year-month-day" without zero padding, from the DatePicker or datapickpop; while empty
     * it blocks a type 2 submit.
     */
    String msgbrith = "";
    String msgname  = "";
    StudentSchedueBean.Subscriptions schedules;
    MyClassBean bean;
    private backString backString;
    private TextView classname;
    private TextView teachname;
    private TextView tips;
    LinearLayout item_layout;
    ItemOnclickListener itemOnclickListener;
    mylistener listener;
    List<String> tags;

    TextView tv_birth;
    RelativeLayout datepickerlayout;
    DatePicker datePicker;
    private EditText tv_name;


    LinearLayout birthlayout;
    LinearLayout namelayout;
    LinearLayout sexlayout;
    datapickpop datapickpop;

    TextView     name1;
    TextView     name2;
    TextView     name3;
    TextView     name4;
    TextView     name5;
    TextView     name6;
    TextView     name7;
    TextView     name8;
    TextView     name9;
    TextView     name10;

    private RelativeLayout yes,no;
    TextView buttonfinish;


    public interface mylistener{
        void      disstory();
    }

    private int selectposition = -1;


    /**
     * The listener must be non-null, because the success path calls disstory on it without a
     * check.
     */
    public DialogSetStudentInfo(Activity mActivity, int type, mylistener listener) {
        super(mActivity);
        this.mActivity = mActivity;
        this.msg = msg;
        this.type = type;
        this.listener = listener;


    }


    @Override
    public void initUI() {
        findID();


    }

    private void findID() {
        item_layout = (LinearLayout) findViewById(R.id.item_layout);
        cbboy = (CheckBox) findViewById(R.id.boy_icon);
        cbgirl = (CheckBox) findViewById(R.id.girl_icon);
        tips = (TextView)  findViewById(R.id.tips);

        tv_birth = (TextView) findViewById(R.id.tv_birth);
        tv_name = (EditText) findViewById(R.id.tv_name);
        datepickerlayout = (RelativeLayout) findViewById(R.id.datepickerlayout);

        ViewGroup.LayoutParams cc = item_layout.getLayoutParams();
        // The division happens before the multiplication: on a 1080 px screen, 1080/5 = 216, and
        // 216 × 3.7 = 799.2, which truncates to 799.
        cc.width = (int) (ScreenUtil.getScreenWidth(context) / 5 * 3.7);
        item_layout.setLayoutParams(cc);

        ViewGroup.LayoutParams bb = tv_birth.getLayoutParams();
        ViewGroup.LayoutParams aa = datepickerlayout.getLayoutParams();

        // On a 1080 px screen both widths become 648. tv_name is also given bb, so the name field
        // and the birthday text share one LayoutParams object.
        bb.width =  ScreenUtil.getScreenWidth(context) / 5 * 3  ;
        aa.width = ScreenUtil.getScreenWidth(context) / 5 * 3   ;

        tv_birth.setLayoutParams(bb);
        tv_name.setLayoutParams(bb);
        datepickerlayout.setLayoutParams(aa);

        namelayout = (LinearLayout)findViewById(R.id.namelayout);
        birthlayout= (LinearLayout)findViewById(R.id.birthlayout);
        sexlayout  = (LinearLayout)findViewById(R.id.sexlayout);

        // Only types 1 to 3 reveal a section; any other value leaves all three as the layout
        // defines them.
        if(type == 1 ){
            namelayout.setVisibility(View.VISIBLE);
        }else if(type ==2){
            birthlayout.setVisibility(View.VISIBLE);
        }else if(type==3){
            sexlayout.setVisibility(View.VISIBLE);
        }

        datePicker = (DatePicker) findViewById(R.id.datapick);
        // Capping at the current time keeps the picker from offering a future birthday.
        datePicker.setMaxDate(System.currentTimeMillis());
        setDatePickerDividerColor(datePicker);
       resizePikcer(datePicker);

        // The picker starts at today, and the listener fires only on a change. So msgbrith stays
        // empty until the user moves the picker, and submitting untouched shows the toast.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {


            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {


                LogUtil.debug("您选择的日期是：" + year + "年" + (monthOfYear + 1) + "月" + dayOfMonth
                        + "日。");
                // monthOfYear is zero-based, hence the +1. For example, (2020, 2, 5) becomes
                // "2020-3-5".
                tv_birth.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

                msgbrith = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

            }
        });

        name1 = (TextView) findViewById(R.id.name1);
        name2 = (TextView) findViewById(R.id.name2);
        name3 = (TextView) findViewById(R.id.name3);
        name4 = (TextView) findViewById(R.id.name4);
        name5 = (TextView) findViewById(R.id.name5);
        name6 = (TextView) findViewById(R.id.name6);
        name7 = (TextView) findViewById(R.id.name7);
        name8 = (TextView) findViewById(R.id.name8);
        name9 = (TextView) findViewById(R.id.name9);
        name10 = (TextView) findViewById(R.id.name10);
        buttonfinish = (TextView) findViewById(R.id.buttonfinish);
        name1.setOnClickListener(this);
        name2.setOnClickListener(this);
        name3.setOnClickListener(this);
        name4.setOnClickListener(this);
        name5.setOnClickListener(this);
        name6.setOnClickListener(this);
        name7.setOnClickListener(this);
        name8.setOnClickListener(this);
        name9.setOnClickListener(this);
        name10.setOnClickListener(this);


    }



    /**
     * The window becomes 4/5 of the screen width: 864 px on a 1080 px screen, which is wider than
     * item_layout's 799.
     */
    void setWindow(){
        WindowManager.LayoutParams p = getWindow().getAttributes();

        p.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        getWindow().setAttributes(p);
    }

    @Override
    public void regUIEvent() {

        setWindow();

        // The popup is a second way to set the birthday; it writes the same text view and msgbrith
        // as the inline DatePicker.
        datapickpop = new datapickpop(mActivity, new datapickpop.poplistener() {
            @Override
            public void datachanged(String msgbrith) {

                tv_birth.setText(msgbrith);
                DialogSetStudentInfo.this.msgbrith    = msgbrith;

            }

            @Override
            public void classhour() {

            }
        });

        // Checking this box calls cbgirl.setChecked(false), which fires cbgirl's listener with
        // false, and that listener ignores it. Unchecking a box leaves msgsex at its last value.
        cbboy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    msgsex = 1;
                    cbboy.setChecked(true);
                    cbgirl.setChecked(false);
                }
            }
        });

        cbgirl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    msgsex = 2;
                    cbboy.setChecked(false);
                    cbgirl.setChecked(true);
                }
            }
        });



        // Each tap toggles the inline picker between shown and gone.
        tv_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (datepickerlayout.getVisibility() == View.GONE) {
                    datepickerlayout.setVisibility(View.VISIBLE);
                } else {
                    datepickerlayout.setVisibility(View.GONE);
                }



            }
        });

        buttonfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupdateinfo();
            }
        });




    }

    /**
     * All ten preset labels share one handler; clicks from any other id fall through the switch
     * and do nothing.
     */
    @Override
    public void onClick(View v) {

        switch(v.getId()){
            case R.id.name1:

                setnameselector(v);

                break;
            case R.id.name2:

                setnameselector(v);

                break;
            case R.id.name3:

                setnameselector(v);

                break;
            case R.id.name4:

                setnameselector(v);

                break;
            case R.id.name5:

                setnameselector(v);

                break;
            case R.id.name6:

                setnameselector(v);

                break;
            case R.id.name7:

                setnameselector(v);

                break;
            case R.id.name8:

                setnameselector(v);

                break;
            case R.id.name9:

                setnameselector(v);

                break;
            case R.id.name10:

                setnameselector(v);

                break;
        }


    }

    /**
     * Every label is cleared first so that at most one stays selected. Its text is then copied
     * into tv_name, which is what gets submitted unless the user edits it afterwards.
     */
    private void setnameselector(View v) {

        name1.setSelected(false);
        name2.setSelected(false);
        name3.setSelected(false);
        name4.setSelected(false);
        name5.setSelected(false);
        name6.setSelected(false);
        name7.setSelected(false);
        name8.setSelected(false);
        name9.setSelected(false);
        name10.setSelected(false);

        v.setSelected(true);

        TextView  textView = (TextView) v;
        tv_name.setText(textView.getText());


    }


    public interface ItemOnclickListener{
        void itemOnclick(int position);
    }

    public interface backString{
        void backResult(String result);
    }


    public void setRvItemOnclickListener(ItemOnclickListener itemOnclickListener){

        this.itemOnclickListener = itemOnclickListener;
    }

    /**
     * Any exception returns 0L, including a null input or text that does not match. "2020-3-5"
     * still parses, because SimpleDateFormat reads numeric fields of fewer digits when a separator
     * follows. The result is midnight in the default time zone.
     */
    public Long getLongTimeOfYMD(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(time).getTime();
        } catch (Exception e) {
            return 0L;
        }
    }


    /**
     * Submits the field for the current type. The timestamp is taken once and the same string is
     * used both in the signed text and as the request argument. The signed text is
     * "value&timestamp&key", where value is exactly what goes into the JSON body. Empty input
     * shows a toast and returns before any request is made.
     */
    public  void setupdateinfo (){

        // The token and timestamp are read before validation, so getLoginInfoBean must return a
        // bean even when validation later stops the submit.
        String tim_token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        String timestamp = System.currentTimeMillis() + "";
        String sign = "";
        JSONObject obj = new JSONObject();

        // The name is read for every type but used only when type is 1.
        msgname    = tv_name.getText().toString();
        if(type  == 1 ){


            if (msgname.equals("")){

                Toast.makeText(context, "请填写昵称", Toast.LENGTH_LONG).show();

                return;
            }

            try {
                obj.put("nickname", msgname);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            sign = msgname + "&" + timestamp + "&" + Const.FORMALKEY;


        }else if(type == 2) {

            if (msgbrith.equals("")){

                Toast.makeText(context, "请选择生日", Toast.LENGTH_LONG).show();

                return;
            }

            try {

                obj.put("birthday", msgbrith);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            sign = msgbrith + "&" + timestamp + "&" + Const.FORMALKEY;

        }else if(type == 3){

            if (msgsex == 0){
                Toast.makeText(context, "请选择性别", Toast.LENGTH_LONG).show();

                return;
            }

            try {
                // The JSON body carries sex as a number, while the signed text uses its decimal
                // form; for example, 2 gives "2&<timestamp>&<key>".
                obj.put("sex", msgsex);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            sign = msgsex + "&" + timestamp + "&" + Const.FORMALKEY;


        }

        // Only the digest from SignUtil is sent, never the raw text that holds the key.
        String signstring = SignUtil.getSign(sign);


        // The body is a JSON object with the single key for the chosen type.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), obj.toString());



        // The endpoint gets the same timestamp string that was signed, along with the token and
        // signature, so the server can rebuild the signed text from the body value.
        RequestData.OKHttpPostJson(Const.UPDATEUSERINFO, timestamp, tim_token, signstring, body, new RequestData.CallBackResult() {

            @Override
            public void onSuccess(JSONObject jobj) {

                JSONObject jo = jobj.optJSONObject("data");


                Toast.makeText(context, "设置成功", Toast.LENGTH_LONG).show();

                // On success the in-memory user bean is updated with the exact value that was
                // sent.
                if(type == 1){

                    APPInfoData.getInstance().getmUserInfobean().setNickname(msgname);


                }else if(type == 2){

                    APPInfoData.getInstance().getmUserInfobean().setBirthday(msgbrith);
                    birthlayout.setVisibility(View.VISIBLE);

                }else if(type == 3 ){

                    APPInfoData.getInstance().getmUserInfobean().setSex(msgsex);

                }


                // The caller is notified before the dialog closes.
                listener.disstory();

                DialogSetStudentInfo.this.dismiss();


            }

            // On failure nothing happens: the dialog stays open with the input intact, and no
            // message is shown.
            @Override
            public void onFailure(JSONObject jobj) {


            }
        });


    }

    /**
     * Reaches into the DatePicker's child layout and sets the private NumberPicker divider
     * drawable by reflection. This expects child 0 to be a LinearLayout whose child 0 holds only
     * NumberPickers; any other layout makes a cast throw ClassCastException.
     */
    private void setDatePickerDividerColor(DatePicker datePicker) {
        // Divider changing:

        LinearLayout llFirst = (LinearLayout) datePicker.getChildAt(0);


        // 获取 mSpinners
        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                // The loop stops at the first field with this name. If no field has this name,
                // that picker keeps its default divider.
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);

                    ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#cccccc"));

                    try {
                        pf.set(picker, colorDrawable);

                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                    break;
                }
            }
        }
    }


    /**
     * Resizes every NumberPicker that findNumberPicker returns.
     */
    private void resizePikcer(FrameLayout tp) {
        List<NumberPicker> npList = findNumberPicker(tp);
        for (NumberPicker np : npList) {
            resizeNumberPicker(np);
        }
    }

    /**
     * 得到viewGroup里面的numberpicker组件
     *
     * @param viewGroup
     * @return
     */
    private List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {
        // The search is depth-first. The first nested LinearLayout that yields pickers returns its
        // list at once, which drops any pickers already found at this level. A null group gives an
        // empty list.
        List<NumberPicker> npList = new ArrayList<NumberPicker>();
        View child = null;
        if (null != viewGroup) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                child = viewGroup.getChildAt(i);
                if (child instanceof NumberPicker) {
                    npList.add((NumberPicker) child);
                } else if (child instanceof LinearLayout) {
                    List<NumberPicker> result = findNumberPicker((ViewGroup) child);
                    if (result.size() > 0) {
                        return result;
                    }
                }
            }
        }
        return npList;
    }


    /**
     * 调整numberpicker大小
     *
     * @param np
     */
    private void resizeNumberPicker(NumberPicker np) {

        // Each column is 1/5 of the screen width, 216 px on a 1080 px screen, and 130 dp high.
        // Three columns total 648 px, exactly the width given to datepickerlayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(context)/5, ScreenUtil.dp2px(context, 130));
        params.setMargins(0, 0, 0, 0);
        np.setLayoutParams(params);
    }








    /**
     * Supplies the layout whose ids findID looks up.
     */
    @Override
    public int getContentView() {
        return R.layout.dialog_studentinfotype;
    }
}
