/*
 * Part of the stand-in server: the device endpoints (the user's devices, binding and unbinding,
 * who is bound, the P2P uid, parent control and the usage log), on the devices of seed "device".
 */
package server;

import cn.briroza.robot.common.Const;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceArea implements StandInServer.Area {

    private StandInServer mServer;

    @Override
    public void register(StandInServer server) {
        mServer = server;
        JSONArray devices = server.state.seed.getJSONObject("device").getJSONArray("devices");
        for (int i = 0; i < devices.size(); i++) {
            JSONObject bean = devices.getJSONObject(i);
            server.state.devices.put(bean.getString("mid"), new State.Device(bean));
        }
        server.on(Const.URL_EQUIPMENT_LIST, this::list);
        server.on(Const.URL_EQUIPMENT_SAVE, this::save);
        server.on(Const.URL_EQUIPMENT_GET, this::get);
        server.on(Const.URL_EQUIPMENT_UNBIND, this::unbind);
        server.on(Const.GETDEVICEBOUND, this::bound);
        server.on(Const.GET_TO_PEER_UID, this::peerUid);
        server.on(Const.LIST_BY_USER_TYPE, this::userTypes);
        server.on(Const.GET_PARENT_CONTROL, this::parentControl);
        server.on(Const.URL_BAOBAORZ, this::usageLog);
        server.on(Const.URL_NEWBAOBAORZ, this::usageLog);
    }

    /** The devices bound to the user. */
    private Object list(Call call) throws Refused {
        State.User user = call.user();
        JSONArray list = new JSONArray();
        for (State.Device device : call.state().devices.values()) {
            if (device.users.contains(user.uid)) {
                list.add(device.bean);
            }
        }
        JSONObject page = new JSONObject();
        page.put("list", list);
        return page;
    }

    /**
     * Binds the device to the user under the name given (relatDefined) and makes it the user's
     * current one; the robot comes on the relay.
     */
    private Object save(Call call) throws Refused {
        State.User user = call.user();
        State.Device device = device(call, call.require("mid", "缺少设备号"));
        String name = call.require("relatDefined", "设备名称不能为空");
        device.bean.put("midName", name);
        device.bean.put("modeName", call.param("aliasName"));
        if (!device.users.contains(user.uid)) {
            device.users.add(user.uid);
        }
        user.device = (JSONObject) device.bean.clone();
        user.device.put("relatDefined", user.relatDefined);
        mServer.relay.addRobot(device.bean.getString("mid"));
        return null;
    }

    private Object get(Call call) throws Refused {
        State.User user = call.user();
        JSONObject bean = (JSONObject) device(call, call.require("mid", "缺少设备号")).bean.clone();
        bean.put("userType", user.userType);
        bean.put("relatDefined", user.relatDefined);
        return bean;
    }

    private Object unbind(Call call) throws Refused {
        State.User user = call.user();
        String mid = call.require("mid", "缺少设备号");
        if (!device(call, mid).users.remove(user.uid)) {
            throw new Refused(Refused.BAD_REQUEST, "没有绑定这台设备");
        }
        if (user.device != null && mid.equals(user.device.getString("mid"))) {
            user.device = null;
        }
        return null;
    }

    /** The users bound to the device. */
    private Object bound(Call call) throws Refused {
        JSONArray users = new JSONArray();
        for (String uid : device(call, call.require("deviceUid", "缺少设备号")).users) {
            State.User user = call.state().users.get(uid);
            JSONObject entry = new JSONObject(true);
            entry.put("mobile", user.mobile);
            entry.put("icon", user.headPicUrl);
            entry.put("userType", user.userType);
            users.add(entry);
        }
        JSONObject answer = new JSONObject();
        answer.put("boundUsers", users);
        return answer;
    }

    /** The robot's P2P uid; signed by uid&token&timestamp&mid&type. */
    private Object peerUid(Call call) throws Refused {
        State.User user = call.user();
        String mid = call.require("id", "缺少设备号");
        call.checkSign(user.uid, call.header("token"), call.header("timestamp"), mid, call.param("type"));
        device(call, mid);
        JSONObject answer = new JSONObject();
        answer.put("peerUid", mServer.relay.addRobot(mid).ptopUid);
        return answer;
    }

    /** Every identity (MeArea), select marking those the device's users have taken. */
    private Object userTypes(Call call) throws Refused {
        State.Device device = device(call, call.require("mid", "缺少设备号"));
        JSONArray types = new JSONArray();
        for (Object identity : MeArea.userTypes(call.state())) {
            JSONObject type = (JSONObject) ((JSONObject) identity).clone();
            type.put("select", device.users.stream().map(uid -> call.state().users.get(uid).userType)
                    .anyMatch(taken -> taken != null && taken.getString("key").equals(type.getString("key"))));
            types.add(type);
        }
        return types;
    }

    /** The robot's apps, status 1 where the robot keeps them under control. */
    private Object parentControl(Call call) throws Refused {
        call.user();
        String mid = call.require("mid", "缺少设备号");
        device(call, mid);
        StandInRobot robot = mServer.relay.robot(mid);
        JSONArray apps = new JSONArray();
        JSONArray seeded = call.state().seed.getJSONObject("device").getJSONArray("apps");
        for (int i = 0; i < seeded.size(); i++) {
            JSONObject app = (JSONObject) seeded.getJSONObject(i).clone();
            boolean on = robot != null && Boolean.TRUE.equals(robot.parentControl.get(app.getString("packageName")));
            app.put("status", on ? 1 : 0);
            apps.add(app);
        }
        return apps;
    }

    /** The robot's time and openings per app from startTime (yyyy-MM-dd) to today. */
    private Object usageLog(Call call) throws Refused {
        call.user();
        String mid = call.require("mid", "缺少设备号");
        device(call, mid);
        LocalDate start = LocalDate.parse(call.require("startTime", "缺少开始日期"));
        Map<String, JSONObject> byApp = new LinkedHashMap<>();
        JSONArray usage = call.state().seed.getJSONObject("device").getJSONArray("usage");
        for (int i = 0; i < usage.size(); i++) {
            JSONObject day = usage.getJSONObject(i);
            if (!mid.equals(day.getString("mid")) || LocalDate.now().minusDays(day.getIntValue("daysAgo")).isBefore(start)) {
                continue;
            }
            JSONObject app = byApp.computeIfAbsent(day.getString("appName"),
                    name -> new JSONObject(true).fluentPut("appName", name).fluentPut("duration", 0).fluentPut("openNum", 0));
            app.put("duration", app.getIntValue("duration") + day.getIntValue("duration"));
            app.put("openNum", app.getIntValue("openNum") + day.getIntValue("openNum"));
        }
        return new JSONArray(new ArrayList<>(byApp.values()));
    }

    private static State.Device device(Call call, String mid) throws Refused {
        State.Device device = call.state().devices.get(mid);
        if (device == null) {
            throw new Refused(Refused.BAD_REQUEST, "设备不存在");
        }
        return device;
    }
}
