/*
 * Part of the stand-in server: the online-class state. Each student's class hours with their log,
 * bookings and orders; the teachers' time slots. Endpoints and tests read it.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EduState {

    /** Refusal code of a booking on a class hour with none left; the app then offers the advisor. */
    public static final int NO_CLASS_HOURS = 52020;

    /** Class hours of one course a student holds. courseType: 1 topic, 2 other, 3 major. */
    public static class Classhour {
        public int id;
        public int courseId;
        public String courseName;
        public int courseType;
        public int totalNum;
        public int surplusNum;
        public long expireAt;
    }

    /** One change of a student's class hours. */
    public static class Log {
        public int id;
        public int courseType;
        public String courseName;
        public String content;
        public int num;
        public long createTime;
    }

    /** A booked class: one teacher's slot, paid with one class hour. */
    public static class Subscription {
        public int subscribeId;
        public int scheduleId;
        public int classhourId;
        public int courseId;
        public String courseName;
        public int courseType;
        public int teachingMode = 1;
        public int teacherId;
        public String teacherName;
        public String teacherIcon;
        public long startTime;
        public long subTime;
        public int section;
        public String sectionName;
        public String videoUrl;
        public int commentCount;
    }

    /** A teacher's bookable time. */
    public static class Slot {
        public int id;
        public int teacherId;
        public long startTime;
    }

    /** What one student has. */
    public static class Student {
        public final List<Classhour> classhours = new ArrayList<>();
        public final List<Log> logs = new ArrayList<>();
        public final List<Subscription> subscriptions = new ArrayList<>();
        /** Orders in the form the app reads (PayinfoBean), oldest first. */
        public final List<JSONObject> orders = new ArrayList<>();
    }

    /** This area's seed: timing rules, class-hour cards. */
    public final JSONObject seed;

    /** The classes home's seed: teachers and topics. */
    private final JSONObject mHome;

    public final Map<String, Student> students = new ConcurrentHashMap<>();

    public final Map<Integer, Slot> slots = new ConcurrentHashMap<>();

    private final Map<String, Integer> mSlotIds = new HashMap<>();

    private int mNextId = 1;

    EduState(JSONObject seed) {
        this.seed = seed.getJSONObject("eduschedule");
        mHome = seed.getJSONObject("eduhome");
    }

    public Student student(String uid) {
        return students.computeIfAbsent(uid, k -> new Student());
    }

    /** Milliseconds of a seed setting given in minutes. */
    public long minutes(String name) {
        return seed.getLongValue(name) * 60000L;
    }

    public JSONObject teacher(int teacherId) {
        for (Object teacher : mHome.getJSONArray("teachers")) {
            if (((JSONObject) teacher).getIntValue("id") == teacherId) {
                return (JSONObject) teacher;
            }
        }
        return null;
    }

    /** The teacher's slots of the days from dayStart: one each interval from its first to last hour. */
    public List<Slot> slots(int teacherId, long dayStart, int days) {
        List<Slot> list = new ArrayList<>();
        for (int day = 0; day < days; day++) {
            long start = dayStart + day * 86400000L + seed.getIntValue("firstHour") * 3600000L;
            long end = dayStart + day * 86400000L + seed.getIntValue("lastHour") * 3600000L;
            for (long time = start; time <= end; time += minutes("interval")) {
                String key = teacherId + "@" + time;
                Integer id = mSlotIds.get(key);
                if (id == null) {
                    Slot slot = new Slot();
                    slot.id = id = mNextId++;
                    slot.teacherId = teacherId;
                    slot.startTime = time;
                    slots.put(id, slot);
                    mSlotIds.put(key, id);
                }
                list.add(slots.get(id));
            }
        }
        return list;
    }

    public boolean full(Slot slot) {
        for (Student student : students.values()) {
            for (Subscription subscription : student.subscriptions) {
                if (subscription.scheduleId == slot.id) {
                    return true;
                }
            }
        }
        return false;
    }

    public Classhour classhour(String uid, int classhourId) {
        for (Classhour classhour : student(uid).classhours) {
            if (classhour.id == classhourId) {
                return classhour;
            }
        }
        return null;
    }

    /** Gives the student num class hours of a course for days days. */
    public Classhour grant(String uid, int courseId, String courseName, int courseType, int num, int days) {
        Classhour classhour = new Classhour();
        classhour.id = mNextId++;
        classhour.courseId = courseId;
        classhour.courseName = courseName;
        classhour.courseType = courseType;
        classhour.totalNum = num;
        classhour.surplusNum = num;
        classhour.expireAt = System.currentTimeMillis() + days * 86400000L;
        student(uid).classhours.add(classhour);
        log(uid, classhour, "购买课时", num);
        return classhour;
    }

    public void log(String uid, Classhour classhour, String content, int num) {
        Log log = new Log();
        log.id = mNextId++;
        log.courseType = classhour.courseType;
        log.courseName = classhour.courseName;
        log.content = content;
        log.num = num;
        log.createTime = System.currentTimeMillis();
        student(uid).logs.add(log);
    }

    /** Books the slot with one of the class hour, under the booking rules. */
    public Subscription book(String uid, int scheduleId, int classhourId) throws Refused {
        Slot slot = slots.get(scheduleId);
        Classhour classhour = classhour(uid, classhourId);
        long now = System.currentTimeMillis();
        if (slot == null || classhour == null) {
            throw new Refused(Refused.BAD_REQUEST, "没有这节课或这份课时");
        }
        if (full(slot)) {
            throw new Refused(Refused.TAKEN, "这个时间已被预约");
        }
        if (slot.startTime - now < minutes("early")) {
            throw new Refused(Refused.BAD_REQUEST, "已过预约时间");
        }
        if (classhour.surplusNum <= 0 || classhour.expireAt < now) {
            throw new Refused(NO_CLASS_HOURS, "课时不足");
        }
        Student student = student(uid);
        for (Subscription booked : student.subscriptions) {
            if (Math.abs(booked.startTime - slot.startTime) < minutes("subInterval")) {
                throw new Refused(Refused.BAD_REQUEST, "不能连续约课");
            }
        }
        JSONObject teacher = teacher(slot.teacherId);
        Subscription subscription = new Subscription();
        subscription.subscribeId = mNextId++;
        subscription.scheduleId = slot.id;
        subscription.classhourId = classhour.id;
        subscription.courseId = classhour.courseId;
        subscription.courseName = classhour.courseName;
        subscription.courseType = classhour.courseType;
        subscription.teacherId = slot.teacherId;
        subscription.teacherName = teacher == null ? null : teacher.getString("name");
        subscription.teacherIcon = teacher == null ? null : teacher.getString("headIcon");
        subscription.startTime = slot.startTime;
        subscription.subTime = now;
        for (Subscription booked : student.subscriptions) {
            if (booked.courseId == classhour.courseId) {
                subscription.section++;
            }
        }
        subscription.section++;
        student.subscriptions.add(subscription);
        classhour.surplusNum--;
        log(uid, classhour, "预约课程", -1);
        return subscription;
    }

    /** Cancels a booking not yet too close to its start; its class hour comes back. */
    public void cancel(String uid, int subscribeId) throws Refused {
        Student student = student(uid);
        for (Subscription subscription : student.subscriptions) {
            if (subscription.subscribeId == subscribeId) {
                if (subscription.startTime - System.currentTimeMillis() < minutes("leastUnsub")) {
                    throw new Refused(Refused.BAD_REQUEST, "距离上课时间太近，不能取消");
                }
                student.subscriptions.remove(subscription);
                Classhour classhour = classhour(uid, subscription.classhourId);
                if (classhour != null) {
                    classhour.surplusNum++;
                    log(uid, classhour, "取消预约", 1);
                }
                return;
            }
        }
        throw new Refused(Refused.BAD_REQUEST, "没有这个预约");
    }

    /** The bookings not yet over (finished false) or over (true), by start time. */
    public List<Subscription> subscriptions(String uid, boolean finished) {
        long end = System.currentTimeMillis() - minutes("classLength");
        List<Subscription> list = new ArrayList<>();
        for (Subscription subscription : student(uid).subscriptions) {
            if ((subscription.startTime <= end) == finished) {
                list.add(subscription);
            }
        }
        list.sort(Comparator.comparingLong(s -> s.startTime));
        return list;
    }

    /** The student's coming classes as the timetable and the learn plan read them; null for none. */
    public JSONObject schedule(String uid) {
        List<Subscription> coming = subscriptions(uid, false);
        if (coming.isEmpty()) {
            return null;
        }
        JSONObject schedule = new JSONObject(true);
        schedule.put("leastUnsub", minutes("leastUnsub"));
        schedule.put("subscriptions", JSONArray.toJSON(coming));
        return schedule;
    }

    /**
     * A new unpaid order of one product, a topic (courseType 1, by comboId) or a class-hour card (2),
     * expiring after orderExpiry.
     */
    public JSONObject createOrder(State.User user, int productId, int courseType) throws Refused {
        JSONObject product = null;
        for (Object item : courseType == 1 ? mHome.getJSONArray("themes") : seed.getJSONArray("cards")) {
            JSONObject candidate = (JSONObject) item;
            if (courseType == 1 && candidate.getIntValue("comboId") == productId) {
                product = new JSONObject(candidate);
                product.put("courseId", productId);
                product.put("courseName", candidate.getString("name"));
            } else if (courseType == 2 && candidate.getIntValue("id") == productId) {
                product = candidate;
            }
        }
        if (product == null) {
            throw new Refused(Refused.BAD_REQUEST, "没有这个商品");
        }
        long now = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JSONObject order = new JSONObject(true);
        order.put("id", mNextId++);
        order.put("productId", productId);
        order.put("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + order.getIntValue("id"));
        order.put("comboName", product.getString("name"));
        order.put("orderBody", product.getString("name"));
        order.put("courseType", courseType);
        order.put("courseId", product.getIntValue("courseId"));
        order.put("courseName", product.getString("courseName"));
        order.put("totalFee", product.getString("price"));
        order.put("realityFee", product.getString("price"));
        order.put("originalPrice", product.getString("originalPrice"));
        order.put("couponFee", "0");
        order.put("couponId", "");
        order.put("userId", Integer.parseInt(user.uid));
        order.put("userMobile", user.mobile);
        order.put("payType", 1);
        order.put("payWay", "APP");
        order.put("classHour", product.getIntValue("classHour"));
        order.put("productDay", product.getIntValue("productDay"));
        order.put("orderStatus", 1);
        order.put("payOrderno", "");
        order.put("payTime", "");
        order.put("createTime", format.format(new Date(now)));
        order.put("updateTime", format.format(new Date(now)));
        order.put("orderExpiryTime", now + minutes("orderExpiry"));
        order.put("orderExpirydate", format.format(new Date(now + minutes("orderExpiry"))));
        order.put("courseIcon", product.getString("icon"));
        student(user.uid).orders.add(order);
        return order;
    }

    /** The order with its status as of now: an unpaid order past its expiry is void (4). */
    public JSONObject order(String uid, String orderNo) throws Refused {
        for (JSONObject order : student(uid).orders) {
            if (order.getString("orderNo").equals(orderNo)) {
                if (order.getIntValue("orderStatus") == 1 && order.getLongValue("orderExpiryTime") < System.currentTimeMillis()) {
                    order.put("orderStatus", 4);
                }
                return order;
            }
        }
        throw new Refused(Refused.BAD_REQUEST, "没有这个订单");
    }

    /**
     * For tests only (no endpoint reaches it): the payment service reports the order paid; the
     * student gets its class hours.
     */
    public void markPaid(String orderNo) {
        for (Map.Entry<String, Student> entry : students.entrySet()) {
            for (JSONObject order : entry.getValue().orders) {
                if (order.getString("orderNo").equals(orderNo)) {
                    order.put("orderStatus", 2);
                    order.put("payTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    order.put("payOrderno", "wx" + orderNo);
                    grant(entry.getKey(), order.getIntValue("courseId"), order.getString("courseName"),
                            order.getIntValue("courseType"), order.getIntValue("classHour"), order.getIntValue("productDay"));
                }
            }
        }
    }
}
