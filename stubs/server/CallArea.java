/*
 * Part of the stand-in server: the records of video calls and monitor sessions the app sends.
 */
package server;

import cn.briroza.robot.common.Const;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class CallArea implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        server.on(Const.USER_SAVE_CALL_RECORD, call -> record(call, call.state().callRecords, "fromType", "toType"));
        server.on(Const.USER_SAVE_MONITOR_RECORD, call -> record(call, call.state().monitorRecords));
    }

    /**
     * Keeps a record of the logged-in user (from, to, status, start and talk time, and the fields
     * named) and answers it.
     */
    private Object record(Call call, List<JSONObject> records, String... fields) throws Refused {
        State.User user = call.user();
        if (!user.uid.equals(call.param("fromId"))) {
            throw new Refused(Refused.BAD_REQUEST, "只能记录自己的通话");
        }
        JSONObject record = new JSONObject(true);
        record.put("fromId", user.uid);
        record.put("toId", call.require("toId", "缺少对方"));
        record.put("status", Integer.parseInt(call.require("status", "缺少状态")));
        record.put("talkTime", Long.parseLong(call.require("talkTime", "缺少时长")));
        record.put("startTime", call.param("startTime"));
        for (String field : fields) {
            record.put(field, call.param(field));
        }
        records.add(record);
        return record;
    }
}
