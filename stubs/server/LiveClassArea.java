/*
 * Part of the stand-in server: the live class and what follows a class (class rooms, enter and
 * leave reports, the teacher's remark, the student's rating of the teacher).
 */
package server;

import cn.briroza.robot.common.Const;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;

public class LiveClassArea implements StandInServer.Area {

    private final SecureRandom mRandom = new SecureRandom();

    @Override
    public void register(StandInServer server) {
        server.on(Const.EDUGETCLASSROOM, this::classRoom);
        server.on(Const.EDUMONITORCLASS, this::monitor);
        server.on(Const.EDUGETTEACHERCOMMENT, this::teacherRemark);
        server.on(Const.EDUGETSTUCOMMENT, this::rating);
        server.on(Const.EDUSTUPUBLISHCOMMENT, this::publishRating);
    }

    /**
     * The room of the booked class: one per schedule, made when first asked for. The class is
     * recorded: the booking gets the address of its replay.
     */
    private Object classRoom(Call call) throws Refused {
        EduState.Subscription subscription = subscription(call);
        int scheduleId = subscription.scheduleId;
        JSONObject room = call.state().classRooms.get(scheduleId);
        if (room == null) {
            room = new JSONObject(true);
            room.put("id", scheduleId);
            room.put("address", "http://" + call.header("Host") + "/training/class/s/" + scheduleId);
            room.put("password", String.format("%06d", mRandom.nextInt(1000000)));
            call.state().classRooms.put(scheduleId, room);
        }
        subscription.videoUrl = room.getString("address").replace("/s/", "/v/");
        return room;
    }

    /** Keeps an enter (behavior 1) or leave (2) report; answers the server's time. */
    private Object monitor(Call call) throws Refused {
        subscription(call);
        JSONObject visit = (JSONObject) call.json().clone();
        visit.put("uid", call.user().uid);
        visit.put("time", System.currentTimeMillis());
        call.state().classVisits.add(visit);
        JSONObject answer = new JSONObject();
        answer.put("curTime", visit.getLongValue("time"));
        return answer;
    }

    private Object teacherRemark(Call call) throws Refused {
        return call.state().teacherRemarks.get(subscription(call).subscribeId);
    }

    private Object rating(Call call) throws Refused {
        return call.state().ratings.get(subscription(call).subscribeId);
    }

    /** A rating waits for review (checkStatus 1) once published; a class is rated once. */
    private Object publishRating(Call call) throws Refused {
        EduState.Subscription subscription = subscription(call);
        int stars = Integer.parseInt(call.require("stars", "请给老师打分"));
        String content = call.require("content", "请写点内容");
        if (stars < 1 || stars > 5) {
            throw new Refused(Refused.BAD_REQUEST, "评分应为1到5星");
        }
        if (call.state().ratings.containsKey(subscription.subscribeId)) {
            throw new Refused(Refused.TAKEN, "这节课已经评价过了");
        }
        JSONObject rating = new JSONObject(true);
        rating.put("stars", stars);
        rating.put("content", content);
        rating.put("checkStatus", 1);
        rating.put("uid", call.user().uid);
        call.state().ratings.put(subscription.subscribeId, rating);
        subscription.commentCount++;
        return null;
    }

    /** The booked class the call names by subscribeId; refused unless the caller booked it. */
    private EduState.Subscription subscription(Call call) throws Refused {
        int subscribeId = Integer.parseInt(call.require("subscribeId", "缺少预约号"));
        for (EduState.Subscription subscription : call.state().edu.student(call.user().uid).subscriptions) {
            if (subscription.subscribeId == subscribeId) {
                return subscription;
            }
        }
        throw new Refused(Refused.BAD_REQUEST, "没有这节课的预约");
    }
}
