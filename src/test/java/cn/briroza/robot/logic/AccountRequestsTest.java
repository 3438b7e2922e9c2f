package cn.briroza.robot.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.briroza.robot.common.Const;
import cn.briroza.robot.logic.bean.LoginInfoBean;
import cn.briroza.robot.logic.persistent.APPDataPersistent;
import cn.briroza.robot.utils.RequestData;
import cn.briroza.xframework.core.common.http.AbstractRequest;
import cn.briroza.xframework.core.common.http.DefaultResponseListener;
import cn.briroza.xframework.core.common.http.EntityRequest;
import cn.briroza.xframework.core.common.http.ResponseListener;
import cn.briroza.xframework.core.common.http.Result;
import cn.briroza.xframework.core.common.http.StringReqeust;
import cn.briroza.xframework.core.common.utils.SignUtil;
import cn.finalteam.toolsfinal.coder.MD5Coder;

import com.yanzhenjie.nohttp.NoHttp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Registration with an SMS code and login, through the request classes as RegisterLogic builds
 * them, against the in-process stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountRequestsTest {

    private static final String SALT = "PASSWORD_SALT_PLACEHOLDER";
    private static final String CHANNEL = "1001-3001-3001";
    private static final String MOBILE = "13800000001";

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        Const.setServer(server.setting());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void userRegisteredWithCodeLogsInAndLoginIsKept() throws Exception {
        sendCode(MOBILE);
        Outcome<String> register = execute(registerRequest(MOBILE, "secret1", server.state.codes.get(MOBILE)));
        assertNull(register.message);

        Outcome<LoginInfoBean> login = execute(loginRequest(MOBILE, "secret1"));
        assertNull(login.message);
        APPDataPersistent.getInstance().setLoginInfoBean(login.result);

        LoginInfoBean kept = APPDataPersistent.getInstance().getLoginInfoBean();
        assertTrue(kept.hasLogin());
        assertEquals(MOBILE, server.state.userByToken(kept.getToken()).mobile);
        assertEquals(server.state.userByMobile(MOBILE).uid, kept.getUid());
    }

    @Test
    public void wrongCodeAndWrongPasswordAreRefusedWithTheServersMessage() throws Exception {
        sendCode(MOBILE);
        String code = server.state.codes.get(MOBILE);
        String wrongCode = code.equals("000000") ? "111111" : "000000";

        Outcome<String> refused = execute(registerRequest(MOBILE, "secret1", wrongCode));
        assertEquals("验证码错误", refused.message);
        assertNull(server.state.userByMobile(MOBILE));

        assertNull(execute(registerRequest(MOBILE, "secret1", code)).message);
        Outcome<LoginInfoBean> login = execute(loginRequest(MOBILE, "secret2"));
        assertEquals("密码错误", login.message);
        assertTrue(server.state.tokens.isEmpty());
    }

    /** As RegisterLogic.sendcode sends it. */
    private void sendCode(String mobile) throws Exception {
        String timestamp = "" + System.currentTimeMillis();
        JSONObject body = new JSONObject().put("imei", mobile).put("client", 2).put("mobile", mobile)
                .put("contentType", 1).put("channelId", CHANNEL);
        String sign = SignUtil.getSign(mobile + "&2&" + Const.CODEKEY + "&" + mobile + "&" + timestamp + "&1&" + CHANNEL);
        final Outcome<JSONObject> outcome = new Outcome<>();
        RequestData.OKHttpPostJson(Const.SEND_CODE, timestamp, sign,
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()),
                new RequestData.CallBackResult() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        outcome.done(json, null);
                    }

                    @Override
                    public void onFailure(JSONObject json) {
                        outcome.done(json, json.optString("msg"));
                    }
                });
        outcome.await();
        assertNull(outcome.message);
        assertNotNull(server.state.codes.get(mobile));
    }

    private static StringReqeust registerRequest(String mobile, String password, String code) {
        StringReqeust request = new StringReqeust(Const.USER_REGISTER);
        request.add("mobile", mobile);
        request.add("password", MD5Coder.getMD5Code(password + SALT));
        request.add("code", code);
        request.add("channelId", CHANNEL);
        return request;
    }

    private static EntityRequest<LoginInfoBean> loginRequest(String mobile, String password) {
        EntityRequest<LoginInfoBean> request = new EntityRequest<>(Const.URL_LOGIN, LoginInfoBean.class);
        request.add("mobile", mobile);
        request.add("password", MD5Coder.getMD5Code(password + SALT));
        request.add("imei", mobile);
        request.add("channelId", CHANNEL);
        request.add("os", "android");
        return request;
    }

    /** As BasicLogic.execute runs a request. */
    private static <T> Outcome<T> execute(AbstractRequest<T> request) throws InterruptedException {
        final Outcome<T> outcome = new Outcome<>();
        NoHttp.getRequestQueueInstance().add(0, request, new DefaultResponseListener<>(request, new ResponseListener<T>() {
            @Override
            public void onSucceed(int what, Result<T> result) {
                outcome.done(result.getResult(), null);
            }

            @Override
            public void onFailed(int what, String message) {
                outcome.done(null, message);
            }
        }));
        outcome.await();
        return outcome;
    }

    /** An answer delivered on the main looper: the result, or the failure message. */
    private static class Outcome<T> {
        T result;
        String message;
        boolean done;

        void done(T result, String message) {
            this.result = result;
            this.message = message;
            done = true;
        }

        void await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (!done) {
                assertTrue("no answer within 10 s", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
        }
    }
}
