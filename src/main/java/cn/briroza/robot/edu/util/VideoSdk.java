/*
 * Builds the join parameters for a training session from the classroom address and password. The
 * nickname comes from the logged-in user's mobile number.
 */
package cn.briroza.robot.edu.util;

import android.app.Activity;
import android.widget.Toast;

import cn.briroza.robot.edu.bean.ClassRoomBean;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;

import com.gensee.common.ServiceType;
import com.gensee.entity.InitParam;

//GS业务类
public class VideoSdk {
    private Activity mActivity;
    private InitParam getInitParam(ClassRoomBean classRoomBean) {

        LoginInfoBean loginInfoBean = APPDataPersistent.getInstance().getLoginInfoBean();
        String phone = loginInfoBean.getMobile();
        String address = classRoomBean.getAddress();
        // If "/s/" is absent the index is -1, so the substring starts at the third character.
        int index = address.lastIndexOf("/s/");
        String joinUrl = address.substring(index + 3);
        String pwd = classRoomBean.getPassword();
        String mPhone = phone;
        // Keeps the first three and everything from index seven, so "12345678901" becomes
        // "123****8901"; shorter numbers throw.
        String nickName = mPhone.substring(0, 3) + "****" + mPhone.substring(7);
        // An empty room number returns null; the toast appears only when an activity is set.
        if("".equals(joinUrl) ){
            if (mActivity != null) {
                Toast.makeText(mActivity, "域名和编号都不能为空", Toast.LENGTH_LONG).show();
            }
            return null;
        }
        InitParam param = new InitParam();
        param.setDomain("training.example");
        param.setNumber(joinUrl);
        param.setNickName(nickName);
        param.setJoinPwd(pwd);
        param.setServiceType(ServiceType.TRAINING);
        param.setUserId(2000000000123L);
        return param;
    }
}
