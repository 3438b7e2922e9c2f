/*
 * Part of the stand-in for the Gensee live SDK (not served): its rooms, one per domain and number,
 * in this process. Members get each other's joins, leaves, room data, video switches and questions
 * on the main thread; there is no media (blank video, no sound).
 */
package com.gensee.room;

import android.os.Handler;
import android.os.Looper;

import com.gensee.entity.InitParam;
import com.gensee.qa.QaQuestion;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Room {

    private static final Map<String, Room> ROOMS = new HashMap<>();

    private static final Map<String, InitParam> READY = new HashMap<>();

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String mName;

    final List<RtSimpleImpl> members = new ArrayList<>();

    final Map<String, Long> data = new LinkedHashMap<>();

    final long start = System.currentTimeMillis();

    long activeVideo;

    private int mQuestions;

    private Room(String name) {
        mName = name;
    }

    /** Keeps who joins where; gives the key joinWithParam takes. */
    public static String register(InitParam param) {
        String key = UUID.randomUUID().toString();
        READY.put(key, param);
        return key;
    }

    /** The users in the room of domain and number, by their ids. */
    public static List<Long> users(String domain, String number) {
        List<Long> users = new ArrayList<>();
        Room room = ROOMS.get(domain + "/" + number);
        if (room != null) {
            for (RtSimpleImpl member : room.members) {
                users.add(member.mUserId);
            }
        }
        return users;
    }

    static void join(RtSimpleImpl impl, String key) {
        InitParam param = READY.remove(key);
        if (param == null) {
            MAIN.post(() -> impl.onRoomJoin(1, null, false));
            return;
        }
        String name = param.getDomain() + "/" + param.getNumber();
        Room room = ROOMS.get(name);
        if (room == null) {
            room = new Room(name);
            ROOMS.put(name, room);
        }
        UserInfo user = new UserInfo(param.getUserId(), param.getNickName(), false);
        List<RtSimpleImpl> others = new ArrayList<>(room.members);
        Map<String, Long> data = new LinkedHashMap<>(room.data);
        impl.mRoom = room;
        impl.mUserId = user.getId();
        room.members.add(impl);
        MAIN.post(() -> {
            impl.onJoin(true);
            impl.onRoomJoin(0, user, false);
            for (Map.Entry<String, Long> entry : data.entrySet()) {
                impl.onRoomData(entry.getKey(), entry.getValue());
            }
            for (RtSimpleImpl other : others) {
                impl.onRoomUserJoin(other.mSelf);
                other.onRoomUserJoin(user);
            }
        });
    }

    void leave(RtSimpleImpl impl) {
        members.remove(impl);
        impl.mRoom = null;
        if (members.isEmpty()) {
            ROOMS.remove(mName);
        }
        UserInfo user = impl.mSelf;
        for (RtSimpleImpl other : members) {
            MAIN.post(() -> other.onRoomUserLeave(user));
        }
        MAIN.post(() -> impl.onRelease(0));
    }

    void setData(String key, long value) {
        data.put(key, value);
        for (RtSimpleImpl member : members) {
            MAIN.post(() -> member.onRoomData(key, value));
        }
    }

    void activeVideo(long userId, boolean active) {
        if (active) {
            activeVideo = userId;
        } else if (activeVideo == userId) {
            activeVideo = 0;
        }
        for (RtSimpleImpl member : members) {
            if (member.mUserId == userId) {
                for (RtSimpleImpl other : members) {
                    MAIN.post(() -> other.onVideoActived(member.mSelf, active));
                }
            }
        }
    }

    /** The question goes to every member, the asker too. */
    void ask(UserInfo owner, String content) {
        QaQuestion question = new QaQuestion(mName + "#" + (++mQuestions), content, owner.getName(),
                System.currentTimeMillis() / 1000);
        for (RtSimpleImpl member : members) {
            if (member.getRtSdk().qaCallback != null) {
                MAIN.post(() -> member.getRtSdk().qaCallback.onQaQuestion(question, 0));
            }
        }
    }

    static void done(OnTaskRet ret, boolean ok, int value) {
        if (ret != null) {
            MAIN.post(() -> ret.onTaskRet(ok, value, null));
        }
    }
}
