/*
 * Part of the stand-in server: the start and account endpoints (config, logs, SMS codes,
 * registration, password reset, phone binding, login and logout, the user's profile, feedback).
 */
package server;

import cn.briroza.robot.common.Const;

import com.alibaba.fastjson.JSONObject;

public class AccountArea implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        server.on(Const.USERAGREEMENT, this::config);
        server.on(Const.UPLOADSPLASHLOG, this::report);
        server.on(Const.COLLECTDATA, this::report);
        server.on(Const.SEND_CODE, this::sendCode);
        server.on(Const.URL_SENDVALIDCODE, this::sendValidCode);
        server.on(Const.USER_REGISTER, this::register);
        server.on(Const.USER_RESETACCOUNT, this::resetAccount);
        server.on(Const.ACCOUNTREGISTER, this::accountRegister);
        server.on(Const.ACCOUNTBIND, this::accountBind);
        server.on(Const.USER_BINDPHONE, this::bindPhone);
        server.on(Const.URL_LOGIN, this::login);
        server.on(Const.URL_LOGOUT, this::logout);
        server.on(Const.URL_USER_UPDATE, this::update);
        server.on(Const.GETUSERINFO, this::userInfo);
        server.on(Const.UPDATEUSERINFO, this::updateUserInfo);
        server.on(Const.UPDATEHEADPHOTO, this::updateHeadPhoto);
        server.on(Const.BASE_URL + "picture/", this::picture);
        server.on(Const.APPLY_FEED_BACK, this::feedback);
    }

    private Object config(Call call) throws Refused {
        String key = call.require("key", "缺少配置名");
        JSONObject config = call.state().seed.getJSONObject("config").getJSONObject(key);
        if (config == null) {
            throw new Refused(Refused.BAD_REQUEST, "没有这项配置: " + key);
        }
        return config;
    }

    private Object report(Call call) {
        JSONObject report = (JSONObject) call.json().clone();
        report.put("path", call.path());
        call.state().reports.add(report);
        return null;
    }

    private Object sendCode(Call call) throws Refused {
        String mobile = call.require("mobile", "请输入手机号");
        call.checkSign(call.param("imei"), call.param("client"), Const.CODEKEY, mobile, call.header("timestamp"),
                call.param("contentType"), call.param("channelId"));
        call.state().newCode(mobile);
        return null;
    }

    private Object sendValidCode(Call call) throws Refused {
        call.state().newCode(call.require("mobile", "请输入手机号"));
        return null;
    }

    private Object register(Call call) throws Refused {
        String mobile = checkCode(call, "mobile", "code");
        State.User user = newUser(call, mobile);
        user.password = call.require("password", "请输入密码");
        call.state().codes.remove(mobile);
        return null;
    }

    private Object resetAccount(Call call) throws Refused {
        String mobile = checkCode(call, "mobile", "code");
        State.User user = knownUser(call, mobile);
        user.password = call.require("password", "请输入密码");
        call.state().codes.remove(mobile);
        return null;
    }

    private Object accountRegister(Call call) throws Refused {
        call.checkSign(call.param("account"), call.param("accountType"), call.param("password"), call.param("verifiCode"),
                Const.FORMALKEY, call.param("channelId"), call.header("timestamp"));
        String mobile = checkCode(call, "account", "verifiCode");
        State.User user = newUser(call, mobile);
        user.password = call.require("password", "请输入密码");
        setProfile(call, user);
        call.state().codes.remove(mobile);
        return null;
    }

    private Object accountBind(Call call) throws Refused {
        call.checkSign(call.param("openId"), call.param("openType"), call.param("account"), call.param("accountType"),
                call.header("timestamp"), call.param("verifiCode"), call.param("channelId"), Const.FORMALKEY);
        String mobile = checkCode(call, "account", "verifiCode");
        State.User user = call.state().userByMobile(mobile);
        if (user == null) {
            user = call.state().newUser(mobile);
        }
        user.password = call.require("password", "请输入密码");
        user.openId = call.param("openId");
        user.openType = call.param("openType");
        setProfile(call, user);
        call.state().codes.remove(mobile);
        return null;
    }

    private Object bindPhone(Call call) throws Refused {
        State.User user = call.user();
        String mobile = checkCode(call, "mobile", "code");
        State.User owner = call.state().userByMobile(mobile);
        if (owner != null && owner != user) {
            throw new Refused(Refused.TAKEN, "该手机号已被绑定");
        }
        user.mobile = mobile;
        user.password = call.require("password", "请输入密码");
        call.state().codes.remove(mobile);
        return null;
    }

    private Object login(Call call) throws Refused {
        State.User user = knownUser(call, call.require("mobile", "请输入手机号"));
        if (user.password == null || !user.password.equals(call.param("password"))) {
            throw new Refused(Refused.WRONG_PASSWORD, "密码错误");
        }
        JSONObject login = new JSONObject(true);
        login.put("uid", user.uid);
        login.put("token", call.state().login(user));
        login.put("mobile", user.mobile);
        login.put("name", user.nickname);
        login.put("headpic", user.headPicUrl);
        login.put("relatDefined", user.relatDefined);
        login.put("userType", user.userType);
        login.put("device", user.device);
        return login;
    }

    private Object logout(Call call) {
        String token = call.header("token");
        if (token != null) {
            call.state().tokens.remove(token);
        }
        return null;
    }

    /** Changes the mobile number, or the relation name to the device mid. */
    private Object update(Call call) throws Refused {
        State.User user = call.user();
        String mobile = call.param("mobile");
        if (mobile != null) {
            State.User owner = call.state().userByMobile(mobile);
            if (owner != null && owner != user) {
                throw new Refused(Refused.TAKEN, "该手机号已被绑定");
            }
            user.mobile = mobile;
        }
        String userType = call.param("userType");
        if (userType != null) {
            user.userType = MeArea.userType(call.state(), userType);
        }
        String relatDefined = call.param("relatDefined");
        if (relatDefined != null) {
            user.relatDefined = relatDefined;
            if (user.device != null && user.device.getString("mid").equals(call.param("mid"))) {
                user.device.put("relatDefined", relatDefined);
            }
        }
        return true;
    }

    private Object userInfo(Call call) throws Refused {
        State.User user = call.user();
        call.checkSign(call.header("token"), call.header("timestamp"), Const.FORMALKEY);
        return info(user);
    }

    /** Takes nickname, birthday or sex alone, or all three. */
    private Object updateUserInfo(Call call) throws Refused {
        State.User user = call.user();
        String nickname = call.param("nickname");
        String birthday = call.param("birthday");
        String sex = call.param("sex");
        String timestamp = call.header("timestamp");
        if (nickname != null && birthday != null && sex != null) {
            call.checkSign(nickname, sex, birthday, timestamp, Const.FORMALKEY);
        } else {
            String value = nickname != null ? nickname : birthday != null ? birthday : sex;
            call.checkSign(value, timestamp, Const.FORMALKEY);
        }
        if (nickname != null) {
            user.nickname = nickname;
        }
        if (birthday != null) {
            user.birthday = birthday;
        }
        if (sex != null) {
            user.sex = Integer.parseInt(sex);
        }
        return info(user);
    }

    private Object updateHeadPhoto(Call call) throws Refused {
        State.User user = call.user();
        call.checkSign(call.header("token"), call.header("timestamp"), Const.FORMALKEY);
        byte[] picture = call.part("picture");
        if (picture == null) {
            throw new Refused(Refused.BAD_REQUEST, "没有图片");
        }
        String name = user.uid + "-" + (call.state().pictures.size() + 1) + ".jpg";
        call.state().pictures.put(name, picture);
        user.headPicUrl = call.baseUrl() + "picture/" + name;
        JSONObject data = new JSONObject();
        data.put("headPicUrl", user.headPicUrl);
        return data;
    }

    private Object picture(Call call) throws Refused {
        String path = call.path();
        byte[] picture = call.state().pictures.get(path.substring(path.lastIndexOf('/') + 1));
        if (picture == null) {
            throw new Refused(Refused.BAD_REQUEST, "没有这张图片");
        }
        return picture;
    }

    private Object feedback(Call call) throws Refused {
        State.User user = call.user();
        JSONObject feedback = new JSONObject();
        feedback.put("uid", user.uid);
        feedback.put("opinion", call.require("opinion", "请填写意见"));
        feedback.put("time", System.currentTimeMillis());
        call.state().feedback.add(feedback);
        return null;
    }

    /** The mobile number of the call, once its code is the one last sent to it. */
    private static String checkCode(Call call, String mobileName, String codeName) throws Refused {
        String mobile = call.require(mobileName, "请输入手机号");
        String code = call.state().codes.get(mobile);
        if (code == null || !code.equals(call.param(codeName))) {
            throw new Refused(Refused.WRONG_CODE, "验证码错误");
        }
        return mobile;
    }

    private static State.User newUser(Call call, String mobile) throws Refused {
        if (call.state().userByMobile(mobile) != null) {
            throw new Refused(Refused.TAKEN, "该手机号已注册");
        }
        return call.state().newUser(mobile);
    }

    private static State.User knownUser(Call call, String mobile) throws Refused {
        State.User user = call.state().userByMobile(mobile);
        if (user == null) {
            throw new Refused(Refused.NO_ACCOUNT, "该手机号未注册");
        }
        return user;
    }

    private static void setProfile(Call call, State.User user) {
        user.nickname = call.param("nickname");
        user.birthday = call.param("birthday");
        String sex = call.param("sex");
        user.sex = sex == null ? 0 : Integer.parseInt(sex);
    }

    private static JSONObject info(State.User user) {
        JSONObject info = new JSONObject(true);
        info.put("headPicUrl", user.headPicUrl);
        info.put("nickname", user.nickname);
        info.put("birthday", user.birthday);
        info.put("sex", user.sex);
        return info;
    }
}
