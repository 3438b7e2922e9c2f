/*
 * Part of the stand-in server: what the Me tab asks beyond the profile calls of AccountArea
 * (unregistering the account).
 */
package server;

import cn.briroza.robot.common.Const;

public class MeArea implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        server.on(Const.USER_UNREGISTER, this::unregister);
    }

    /** Removes the logged-in user with all of its logins. */
    private Object unregister(Call call) throws Refused {
        State.User user = call.user();
        call.state().users.remove(user.uid);
        call.state().tokens.values().removeIf(user.uid::equals);
        return null;
    }
}
