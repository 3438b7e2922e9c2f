/*
 * Collects a student's nickname, sex and birthday in a dialog and posts them to the user-info
 * endpoint. initUI binds the views, sizes the two input fields and wires ten preset name labels.
 * regUIEvent sizes the window and wires the sex boxes, the birthday popup and the finish button.
 * The choices sit in msgsex, msgbrith and the name field until setupdateinfo checks, signs and
 * sends them; on success it copies them into the cached user info and closes. regUIEvent uses
 * views that findID assigns, so initUI has to run first.
 */
package cn.briroza.robot.edu.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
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
import cn.briroza.robot.utils.RequestData;
import cn.briroza.xframework.core.common.utils.SignUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogStudentInfo extends BaseDialog implements View.OnClickListener {

    TextView buttonfinish;
    DatePicker datePicker;
    StudentSchedueBean.Subscriptions schedules;
    MyClassBean bean;
    TextView name1;
    TextView name2;
    TextView name3;
    TextView name4;
    TextView name5;
    TextView name6;
    TextView name7;
    TextView name8;
    TextView name9;
    TextView name10;
    CheckBox cbboy, cbgirl;

    ItemOnclickListener itemOnclickListener;
    private backString backString;
    /**
     * 0 means no sex chosen yet; the boy box sets 1 and the girl box sets 2. setupdateinfo refuses
     * to send while it is 0.
     */
    int msgsex = 0;
    TextView tv_birth;
    /**
     * Stays empty until the date popup reports a value, and an empty value blocks submission.
     */
    String msgbrith = "";
    String msgname = "";
    private RelativeLayout no;
    private RelativeLayout yes;
    private TextView tips;
    private TextView classname;
    private TextView teachname;
    List<String> tags;
    private int selectposition = -1;
    private Activity mActivity;
    private String msg;
    private EditText tv_name;
    datapickpop datapickpop;

    public DialogStudentInfo(Activity context, String msg) {
        super(context);
        mActivity = context;
        this.msg = msg;
    }

    @Override
    public void initUI() {
        findID();
    }

    private void findID() {
        cbboy = findViewById(R.id.boy_icon);
        cbgirl = findViewById(R.id.girl_icon);
        tips = (TextView) findViewById(R.id.tips);
        tv_birth = findViewById(R.id.tv_birth);
        tv_name = findViewById(R.id.tv_name);
        ViewGroup.LayoutParams linearParams = (ViewGroup.LayoutParams) tv_birth.getLayoutParams(); //取控件textView当前的布局参数
        // Integer math on the screen width: at 1080 px, 1080 / 5 = 216 and 216 * 3 = 648 px. Both
        // fields are given the same params object, so they share that width.
        int cc = ScreenUtil.getScreenWidth(context) / 5;
        int length = cc * 3;
        linearParams.width = length;// 控件的宽强制设成

        tv_birth.setLayoutParams(linearParams); //使设置好的布局参数应用到控件textView

        tv_name.setLayoutParams(linearParams); //使设置好的布局参数应用到控件textView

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
        buttonfinish = findViewById(R.id.buttonfinish);


        // Each label routes to onClick below, which maps the view id back to its label.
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
     * Makes the dialog window four fifths of the screen width. At 1080 px that is 216 * 4 = 864
     * px, wider than the 648 px fields inside it.
     */
    void setWindow() {
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        int cc = ScreenUtil.getScreenWidth(context) / 5;
        int length = cc * 4;
        windowParams.width = length;
        getWindow().setAttributes(windowParams);
    }

    @Override
    public void regUIEvent() {
        setWindow();

        // The popup reports the picked date as text. It is shown in tv_birth and kept in msgbrith,
        // which is the value that gets sent.
        datapickpop = new datapickpop(mActivity, new datapickpop.poplistener() {
            @Override
            public void datachanged(String str) {
                tv_birth.setText(str);
                msgbrith = str;
            }

            @Override
            public void classhour() {

            }
        });
        // Only a check acts: it sets msgsex and clears the other box. Clearing the other box fires
        // that box's listener with false, which it ignores, so the pair do not loop. Unchecking
        // leaves msgsex as it was.
        cbboy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    msgsex = 1;
                    cbboy.setChecked(true);
                    cbgirl.setChecked(false);
                }
            }
        });
        cbgirl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    msgsex = 2;
                    cbboy.setChecked(false);
                    cbgirl.setChecked(true);
                }
            }
        });
        tv_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the date popup under the birthday label, 10 px down.
                datapickpop.showAsDropDown(tv_birth, 0, 10);
            }
        });
        buttonfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupdateinfo();
            }
        });

    }

    @Override
    public int getContentView() {
        return R.layout.dialog_studentinfo;
    }

    /**
     * Clicks on ids other than the ten name labels fall through the switch and do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.name1:
                setnameselector(name1);
                break;
            case R.id.name2:
                setnameselector(name2);
                break;
            case R.id.name3:
                setnameselector(name3);
                break;
            case R.id.name4:
                setnameselector(name4);
                break;
            case R.id.name5:
                setnameselector(name5);
                break;
            case R.id.name6:
                setnameselector(name6);
                break;
            case R.id.name7:
                setnameselector(name7);
                break;
            case R.id.name8:
                setnameselector(name8);
                break;
            case R.id.name9:
                setnameselector(name9);
                break;
            case R.id.name10:
                setnameselector(name10);
                break;
        }
    }

    /**
     * Keeps at most one label selected by clearing all ten before selecting the clicked one. It
     * then copies the label's text into the editable name field, where the user can still change
     * it before submitting.
     */
    private void setnameselector(TextView checked) {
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
        checked.setSelected(true);
        tv_name.setText(checked.getText());
    }

    public interface backString {
        void backResult(String result);
    }


    public interface ItemOnclickListener {
        void itemOnclick(int postion);
    }

    public void setRvItemOnclickListener(ItemOnclickListener onItemClickListener) {
        this.itemOnclickListener = onItemClickListener;
    }

    /**
     * Parses a yyyy-MM-dd string in the default time zone and returns epoch milliseconds. Any
     * exception, including one from null input, is swallowed and the result is 0. SimpleDateFormat
     * is lenient by default, so an out-of-range month rolls into the next year instead of failing.
     */
    public Long getLongTimeOfYMD(String time) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = dateFormat.parse(time);
            return date.getTime();
        } catch (Exception e) {
        }
        return 0L;
    }

    /**
     * Checks the name, then the sex, then the birthday, and stops with a long toast at the first
     * one that is missing. Only when all three are set does it build and send the request.
     */
    public void setupdateinfo() {
        msgname = tv_name.getText().toString();
        if (msgname.equals("")) {
            Toast.makeText(context, "请填写昵称", Toast.LENGTH_LONG).show();
            return;
        }
        if (msgsex == 0) {
            Toast.makeText(context, "请选择性别", Toast.LENGTH_LONG).show();
            return;
        }
        if (msgbrith.equals("")) {
            Toast.makeText(context, "请选择生日", Toast.LENGTH_LONG).show();
            return;
        }
        // Needs a logged-in session, because the token comes from the stored login info.
        String token = APPDataPersistent.getInstance().getLoginInfoBean().getToken();
        String timestamp = System.currentTimeMillis() + "";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sex", msgsex);
            jsonObject.put("nickname", msgname);
            jsonObject.put("birthday", msgbrith);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Joins the three values, the timestamp and Const.FORMALKEY with '&'. For example, name
        // Amy, sex 2, birthday B and timestamp T give "Amy&2&B&T&" followed by the key. The same
        // timestamp string is passed to the request below.
        String temp = msgname + "&" + msgsex + "&" + msgbrith + "&" + timestamp + "&" + Const.FORMALKEY;
        String sign = SignUtil.getSign(temp);
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        RequestData.OKHttpPostJson(Const.UPDATEUSERINFO, timestamp, token, sign, body, new RequestData.CallBackResult() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONObject object = jsonObject.optJSONObject("data");
                Toast.makeText(context, "保存成功", Toast.LENGTH_LONG).show();
                // The cached user info takes the values just sent, and then the dialog closes.
                APPInfoData.getInstance().getmUserInfobean().setSex(msgsex);
                APPInfoData.getInstance().getmUserInfobean().setBirthday(msgbrith);
                APPInfoData.getInstance().getmUserInfobean().setNickname(msgname);
                dismiss();

            }

            // On failure the dialog stays open with the entered values.
            @Override
            public void onFailure(JSONObject jsonObject) {
            }
        });
    }
}
