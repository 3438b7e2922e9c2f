/*
 * Part of the stand-in server: its in-memory state, seeded from server/seed.json. Tests read it.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class State {

    /** A user account. */
    public static class User {
        public String uid;
        public String mobile;
        /** The password hash the app sent when the account was made or reset. */
        public String password;
        public String nickname;
        public int sex;
        public String birthday;
        public String headPicUrl;
        public String openId;
        public String openType;
        public String relatDefined;
        public JSONObject userType;
        /** The device the user controls now, in the form of the app's DeviceBean; null for none. */
        public JSONObject device;
    }

    /** The seed data, by area. */
    public final JSONObject seed;

    /** The last code "sent" by SMS to each mobile number. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();

    /** Users by uid. */
    public final Map<String, User> users = new ConcurrentHashMap<>();

    /** Logged-in tokens and their uid. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();

    /** Uploaded pictures by the name in their URL. */
    public final Map<String, byte[]> pictures = new ConcurrentHashMap<>();

    /** A robot the server knows: its DeviceBean fields and the uids of the users bound to it. */
    public static class Device {
        public final JSONObject bean;
        public final List<String> users = new CopyOnWriteArrayList<>();

        public Device(JSONObject bean) {
            this.bean = bean;
        }
    }

    /** Devices in the order of their mid. */
    public final Map<String, Device> devices = new ConcurrentSkipListMap<>();

    public final List<JSONObject> feedback = new CopyOnWriteArrayList<>();

    /** Splash logs and usage data the app reported. */
    public final List<JSONObject> reports = new CopyOnWriteArrayList<>();

    /** Favourite songs (type 2) and albums (type 1) of each uid, in the order they were added. */
    public final Map<String, List<JSONObject>> favourites = new ConcurrentHashMap<>();

    /** What was pushed to each robot (by mid), oldest first. */
    public final Map<String, List<JSONObject>> pushRecords = new ConcurrentHashMap<>();

    /** Call and monitor records the app sent, each with the uid of its sender. */
    public final List<JSONObject> callRecords = new CopyOnWriteArrayList<>();

    public final List<JSONObject> monitorRecords = new CopyOnWriteArrayList<>();

    /** The online-class state (class hours, bookings, orders). */
    public final EduState edu;

    /** The classes home of each user by uid: "enterCount" (times opened), "grade" and "enbasis" of the trial taken. */
    public final Map<String, JSONObject> eduHome = new ConcurrentHashMap<>();

    /** Students' comments on teachers, seeded; each has its "teacherId". */
    public final List<JSONObject> teacherComments = new CopyOnWriteArrayList<>();

    /** Live class rooms by scheduleId: id, address, password. */
    public final Map<Integer, JSONObject> classRooms = new ConcurrentHashMap<>();

    /** Live class enter (behavior 1) and leave (2) reports as sent, with uid and time. */
    public final List<JSONObject> classVisits = new CopyOnWriteArrayList<>();

    /** The teachers' remarks on booked classes by subscribeId, as TeachercommentBean. */
    public final Map<Integer, JSONObject> teacherRemarks = new ConcurrentHashMap<>();

    /** The students' ratings of their teachers by subscribeId: stars, content, checkStatus, uid. */
    public final Map<Integer, JSONObject> ratings = new ConcurrentHashMap<>();

    private final SecureRandom mRandom = new SecureRandom();

    State() {
        try (InputStream in = State.class.getResourceAsStream("/server/seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("server/seed.json", e);
        }
        edu = new EduState(seed);
    }

    /** "Sends" a new six-digit code to mobile. */
    public String newCode(String mobile) {
        String code = String.format("%06d", mRandom.nextInt(1000000));
        codes.put(mobile, code);
        return code;
    }

    public User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        String uid = token == null ? null : tokens.get(token);
        return uid == null ? null : users.get(uid);
    }

    public User newUser(String mobile) {
        User user = new User();
        user.uid = String.valueOf(10001 + users.size());
        user.mobile = mobile;
        users.put(user.uid, user);
        return user;
    }

    /** Gives user a new token. */
    public String login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.uid);
        return token;
    }
}
