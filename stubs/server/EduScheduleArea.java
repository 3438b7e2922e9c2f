/*
 * Part of the stand-in server: the online-class timetable, booking, class-hour, order and payment
 * endpoints, on EduState. Payment is the WeChat billing service: an order stays unpaid here.
 */
package server;

import cn.briroza.robot.common.Const;

import cn.finalteam.toolsfinal.coder.MD5Coder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EduScheduleArea implements StandInServer.Area {

    private final SecureRandom mRandom = new SecureRandom();

    @Override
    public void register(StandInServer server) {
        server.on(Const.EDUTEACHERSCHE, this::teacherSchedule);
        server.on(Const.EDUGETSTUSCHEDULE, this::studentSchedule);
        server.on(Const.EDUORDERCLASS, this::orderClass);
        server.on(Const.EDUCANCELCLASS, this::cancelClass);
        server.on(Const.EDUCLASSFINISH, this::finishedClasses);
        server.on(Const.EDUMYCLASS, this::myClasshours);
        server.on(Const.EDUGETCLASSLOG, this::classhourLog);
        server.on(Const.EDUGETCLASSHOURLIST, this::cards);
        server.on(Const.EDUCREATEPAY, this::createPay);
        server.on(Const.EDUPAY, this::pay);
        server.on(Const.EDUPAYINFO, this::payInfo);
        server.on(Const.EDUPAYLIST, this::payList);
    }

    private static EduState edu(Call call) {
        return call.state().edu;
    }

    private static int intParam(Call call, String name) {
        String value = call.param(name);
        return value == null ? 0 : Integer.parseInt(value);
    }

    private static long longParam(Call call, String name) {
        String value = call.param(name);
        return value == null ? 0 : Long.parseLong(value);
    }

    private Object teacherSchedule(Call call) throws Refused {
        call.user();
        EduState edu = edu(call);
        int teacherId = intParam(call, "teacherId");
        if (edu.teacher(teacherId) == null) {
            throw new Refused(Refused.BAD_REQUEST, "没有这位老师");
        }
        JSONArray schedules = new JSONArray();
        for (EduState.Slot slot : edu.slots(teacherId, longParam(call, "startTime"), Math.max(1, intParam(call, "days")))) {
            JSONObject schedule = new JSONObject(true);
            schedule.put("id", slot.id);
            schedule.put("teachingMode", 1);
            schedule.put("startTime", slot.startTime);
            schedule.put("full", edu.full(slot) ? 1 : 0);
            schedules.add(schedule);
        }
        JSONObject day = new JSONObject(true);
        day.put("subInterval", edu.minutes("subInterval"));
        day.put("early", edu.minutes("early"));
        day.put("interval", edu.minutes("interval"));
        day.put("schedules", schedules);
        return day;
    }

    private Object studentSchedule(Call call) throws Refused {
        return EduHomeArea.pictures(call, edu(call).schedule(call.user().uid));
    }

    private Object orderClass(Call call) throws Refused {
        EduState.Subscription subscription = edu(call).book(call.user().uid, intParam(call, "scheduleId"), intParam(call, "classhourId"));
        JSONObject data = new JSONObject();
        data.put("subscribeId", subscription.subscribeId);
        return data;
    }

    private Object cancelClass(Call call) throws Refused {
        edu(call).cancel(call.user().uid, intParam(call, "subscribeId"));
        return null;
    }

    /** Finished classes, latest first, that started before next (0: from the latest). */
    private Object finishedClasses(Call call) throws Refused {
        List<EduState.Subscription> finished = edu(call).subscriptions(call.user().uid, true);
        Collections.reverse(finished);
        long next = longParam(call, "next");
        int maxSize = Math.max(1, intParam(call, "maxSize"));
        JSONArray page = new JSONArray();
        for (EduState.Subscription subscription : finished) {
            if ((next <= 0 || subscription.startTime < next) && page.size() < maxSize) {
                page.add(JSONObject.toJSON(subscription));
            }
        }
        return page.isEmpty() ? null : EduHomeArea.pictures(call, new JSONObject().fluentPut("subscriptions", page));
    }

    /** All class hours (show 1, for booking) or those of one type (show 2). */
    private Object myClasshours(Call call) throws Refused {
        EduState.Student student = edu(call).student(call.user().uid);
        int type = intParam(call, "type");
        JSONArray classhours = new JSONArray();
        for (EduState.Classhour classhour : student.classhours) {
            if (intParam(call, "show") != 2 || classhour.courseType == type) {
                classhours.add(JSONObject.toJSON(classhour));
            }
        }
        return classhours.isEmpty() ? null : new JSONObject().fluentPut("classhours", classhours);
    }

    /** Log entries of one class-hour type, latest first, ten a page, with ids below next. */
    private Object classhourLog(Call call) throws Refused {
        List<EduState.Log> logs = new ArrayList<>(edu(call).student(call.user().uid).logs);
        Collections.reverse(logs);
        int next = intParam(call, "next");
        int type = intParam(call, "type");
        JSONArray page = new JSONArray();
        for (EduState.Log log : logs) {
            if (log.courseType == type && (next <= 0 || log.id < next) && page.size() < 10) {
                page.add(JSONObject.toJSON(log));
            }
        }
        return page.isEmpty() ? null : new JSONObject().fluentPut("logs", page);
    }

    private Object cards(Call call) {
        return new JSONObject().fluentPut("cards", edu(call).seed.getJSONArray("cards"));
    }

    private Object createPay(Call call) throws Refused {
        JSONObject order = edu(call).createOrder(call.user(), intParam(call, "productId"), intParam(call, "courseType"));
        return new JSONObject().fluentPut("outTradeNo", order.getString("orderNo"));
    }

    /** The signed request the app hands to WeChat; paying happens there, not here. */
    private Object pay(Call call) throws Refused {
        JSONObject order = edu(call).order(call.user().uid, call.require("orderNo", "缺少订单号"));
        if (order.getIntValue("orderStatus") != 1) {
            throw new Refused(Refused.BAD_REQUEST, "订单不能支付");
        }
        JSONObject pay = new JSONObject(true);
        pay.put("partnerid", edu(call).seed.getString("partnerId"));
        // A real merchant server gets the prepayid from WeChat's unified-order API for this order.
        // This stub draws a random one instead, so WeChat has never issued it.
        pay.put("prepayid", "wx" + Long.toHexString(mRandom.nextLong()));
        pay.put("packageId", "Sign=WXPay");
        pay.put("noncestr", Long.toHexString(mRandom.nextLong()));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // WeChat's app-pay signature covers appid, noncestr, package, partnerid, prepayid and
        // timestamp, sorted by name with the merchant key appended. This stub hashes only four of
        // these values, joined by "&" and with no key, so WeChat would not accept the signature.
        pay.put("sign", MD5Coder.getMD5Code(pay.getString("partnerid") + "&" + pay.getString("prepayid") + "&"
                + pay.getString("noncestr") + "&" + pay.getString("timestamp")).toUpperCase());
        return pay;
    }

    private Object payInfo(Call call) throws Refused {
        return EduHomeArea.pictures(call, edu(call).order(call.user().uid, call.require("orderNo", "缺少订单号")));
    }

    /** One page of the user's orders, latest first. */
    private Object payList(Call call) throws Refused {
        String uid = call.user().uid;
        List<JSONObject> orders = new ArrayList<>(edu(call).student(uid).orders);
        Collections.reverse(orders);
        int size = Math.max(1, intParam(call, "pagSize"));
        int from = (Math.max(1, intParam(call, "page")) - 1) * size;
        JSONArray page = new JSONArray();
        for (int i = from; i < Math.min(orders.size(), from + size); i++) {
            page.add(edu(call).order(uid, orders.get(i).getString("orderNo")));
        }
        JSONObject list = new JSONObject(true);
        list.put("count", orders.size());
        list.put("order", page);
        return EduHomeArea.pictures(call, list);
    }
}
