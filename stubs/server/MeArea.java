/*
 * Part of the stand-in server: what the Me tab asks beyond the profile calls of AccountArea
 * (unregistering the account), and the identities a user may take toward a device.
 */
package server;

import cn.briroza.robot.common.Const;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class MeArea implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        server.on(Const.USER_UNREGISTER, this::unregister);
    }

    /** The identities (UserType: key, name) of the seed. */
    static JSONArray userTypes(State state) {
        return state.seed.getJSONObject("me").getJSONArray("userTypes");
    }

    /** The identity of key; refuses an unknown key. */
    static JSONObject userType(State state, String key) throws Refused {
        for (Object type : userTypes(state)) {
            if (((JSONObject) type).getString("key").equals(key)) {
                return (JSONObject) type;
            }
        }
        throw new Refused(Refused.BAD_REQUEST, "没有这个身份");
    }

    /** Removes the logged-in user with all of its logins and bindings. */
    private Object unregister(Call call) throws Refused {
        State.User user = call.user();
        call.state().users.remove(user.uid);
        call.state().tokens.values().removeIf(user.uid::equals);
        for (State.Device device : call.state().devices.values()) {
            device.users.remove(user.uid);
        }
        return null;
    }
}
