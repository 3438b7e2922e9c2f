/*
 * Part of the stand-in server: the classes home and its catalogue (banners, topics with their
 * tags, majors, teachers and their comments), the first-visit count and the new user's trial; the
 * learn plan is the student's coming classes of EduState.
 * Pictures are made here: a seed value "pic:RRGGBB-WxH" is answered as the URL of a plain picture
 * of that colour and size; "video:NAME" as the URL of a video here, of which there are none.
 */
package server;

import cn.briroza.robot.common.Const;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import javax.imageio.ImageIO;

public class EduHomeArea implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        server.state.teacherComments.addAll(server.state.seed.getJSONObject("eduhome").getJSONArray("comments").toJavaList(JSONObject.class));
        server.on(Const.EDUREADY, this::ready);
        server.on(Const.EDUBANNER, call -> list(call, "banners"));
        server.on(Const.EDUOTHERBANNER, this::otherBanner);
        server.on(Const.EDUGETBANNERSLIST, this::bannerList);
        server.on(Const.EDUHOMETOPIC, this::homeTopics);
        server.on(Const.EDUGETTOPICTAG, this::tags);
        server.on(Const.EDUMORETOPIC, this::topics);
        server.on(Const.EDUGETMAJORSCLASS, this::homeMajors);
        server.on(Const.EDUGETMAJORSMORE, this::majors);
        server.on(Const.EDUHOMETEACHER, this::homeTeachers);
        server.on(Const.EDUTEACHERLIST, this::teachers);
        server.on(Const.EDUTEACHERINFO, this::teacher);
        server.on(Const.EDUSTUREMARK, this::comments);
        server.on(Const.EDUGETLEARNPLAN, call -> pictures(call, call.state().edu.schedule(call.user().uid)));
        server.on(Const.EDUGETNEWUSER, this::newUser);
        server.on(Const.EDUGETEXPERIENCE, this::experience);
        server.on(Const.BASE_URL + "edu/picture/", this::picture);
    }

    private static JSONObject seed(Call call) {
        return call.state().seed.getJSONObject("eduhome");
    }

    private static int intParam(Call call, String name) {
        String value = call.param(name);
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** The classes home of the call's user. */
    private static JSONObject home(Call call) throws Refused {
        return call.state().eduHome.computeIfAbsent(call.user().uid, uid -> new JSONObject());
    }

    /** A copy of value with its "pic:" pictures as URLs of this server. */
    static Object pictures(Call call, Object value) {
        if (value instanceof String && ((String) value).matches("(?s).*(pic|video):.*")) {
            return ((String) value).replaceAll("pic:([0-9A-F]{6}-\\d+x\\d+)", call.baseUrl() + "edu/picture/$1.png")
                    .replaceAll("video:(\\w+)", call.baseUrl() + "edu/video/$1.mp4");
        } else if (value instanceof Map) {
            JSONObject copy = new JSONObject(true);
            for (Map.Entry<String, Object> entry : ((JSONObject) value).entrySet()) {
                copy.put(entry.getKey(), pictures(call, entry.getValue()));
            }
            return copy;
        } else if (value instanceof JSONArray) {
            JSONArray copy = new JSONArray();
            for (Object item : (JSONArray) value) {
                copy.add(pictures(call, item));
            }
            return copy;
        }
        return value;
    }

    /** {name: items}, the pictures as URLs. */
    private static JSONObject list(Call call, String name, Object items) {
        JSONObject data = new JSONObject(true);
        data.put(name, pictures(call, items));
        return data;
    }

    private static JSONObject list(Call call, String name) {
        return list(call, name, seed(call).getJSONArray(name));
    }

    /** Counts each opening of the classes home: the first answers enterCount 0. */
    private Object ready(Call call) throws Refused {
        JSONObject home = home(call);
        JSONObject ready = new JSONObject(true);
        ready.put("enterCount", home.getIntValue("enterCount"));
        ready.put("freeCount", home.containsKey("grade") ? 1 : 0);
        ready.put("presentCount", 0);
        int paid = 0;
        for (JSONObject order : call.state().edu.student(call.user().uid).orders) {
            paid += order.getIntValue("orderStatus") == 2 ? 1 : 0;
        }
        ready.put("payCount", paid);
        home.put("enterCount", home.getIntValue("enterCount") + 1);
        return ready;
    }

    private Object otherBanner(Call call) throws Refused {
        call.user();
        JSONObject data = list(call, "buttons");
        data.put("tel", seed(call).getString("tel"));
        return data;
    }

    private Object bannerList(Call call) {
        JSONArray banners = seed(call).getJSONObject("bannerLists").getJSONArray(call.param("type"));
        return list(call, "banners", banners == null ? new JSONArray() : banners);
    }

    private Object homeTopics(Call call) throws Refused {
        call.user();
        JSONArray themes = new JSONArray();
        for (Object theme : seed(call).getJSONArray("themes")) {
            if (((JSONObject) theme).getBooleanValue("home")) {
                themes.add(theme);
            }
        }
        return list(call, "themes", themes);
    }

    private Object tags(Call call) {
        int type = intParam(call, "tagType");
        JSONArray tags = new JSONArray();
        for (Object tag : seed(call).getJSONArray("tags")) {
            if (((JSONObject) tag).getIntValue("type") == type) {
                tags.add(tag);
            }
        }
        return list(call, "tags", tags);
    }

    /** The topics with the tag tagId, from the next-th on, maxSize at most; null for none. */
    private Object topics(Call call) {
        int tagId = intParam(call, "tagId");
        JSONArray themes = new JSONArray();
        for (Object theme : seed(call).getJSONArray("themes")) {
            if (((JSONObject) theme).getJSONArray("tagIds").contains(tagId)) {
                themes.add(theme);
            }
        }
        JSONArray page = page(themes, intParam(call, "next"), call.param("maxSize") == null ? 10 : intParam(call, "maxSize"));
        return page.isEmpty() ? null : list(call, "themes", page);
    }

    private Object homeMajors(Call call) throws Refused {
        call.user();
        return list(call, "majors", page(seed(call).getJSONArray("majors"), 0, seed(call).getIntValue("homeMajors")));
    }

    private Object majors(Call call) throws Refused {
        call.user();
        JSONArray page = page(seed(call).getJSONArray("majors"), intParam(call, "next"), 10);
        return page.isEmpty() ? null : list(call, "majors", page);
    }

    private static JSONArray page(JSONArray items, int from, int size) {
        JSONArray page = new JSONArray();
        for (int i = from; i < items.size() && page.size() < size; i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private Object homeTeachers(Call call) throws Refused {
        call.user();
        JSONArray teachers = new JSONArray();
        for (Object teacher : seed(call).getJSONArray("teachers")) {
            JSONObject row = new JSONObject(true);
            row.put("id", ((JSONObject) teacher).get("id"));
            row.put("name", ((JSONObject) teacher).get("name"));
            row.put("headIcon", ((JSONObject) teacher).get("headIcon"));
            teachers.add(row);
        }
        return list(call, "teachers", teachers);
    }

    private Object teachers(Call call) {
        JSONArray page = page(seed(call).getJSONArray("teachers"), intParam(call, "next"), 10);
        return page.isEmpty() ? null : list(call, "teachers", page);
    }

    private Object teacher(Call call) throws Refused {
        call.user();
        int teacherId = intParam(call, "teacherId");
        for (Object teacher : seed(call).getJSONArray("teachers")) {
            if (((JSONObject) teacher).getIntValue("id") == teacherId) {
                return pictures(call, teacher);
            }
        }
        throw new Refused(Refused.BAD_REQUEST, "没有这位老师");
    }

    /** The teacher's comments, newest first, from the next-th on; null for none. */
    private Object comments(Call call) throws Refused {
        call.user();
        int teacherId = intParam(call, "teacherId");
        JSONArray comments = new JSONArray();
        for (JSONObject comment : call.state().teacherComments) {
            if (comment.getIntValue("teacherId") == teacherId) {
                comments.add(comment);
            }
        }
        comments.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("time"), ((JSONObject) a).getLongValue("time")));
        JSONArray page = page(comments, intParam(call, "next"), 10);
        return page.isEmpty() ? null : list(call, "comments", page);
    }

    private Object newUser(Call call) throws Refused {
        call.user();
        JSONObject data = new JSONObject(true);
        data.put("content", pictures(call, seed(call).getJSONObject("newUser")));
        return data;
    }

    /** Grants the one free trial class of a user, for a grade and an English basis. */
    private Object experience(Call call) throws Refused {
        JSONObject home = home(call);
        if (home.containsKey("grade")) {
            throw new Refused(Refused.TAKEN, "你已领取过体验课");
        }
        int grade = intParam(call, "grade");
        int enbasis = intParam(call, "enbasis");
        if (grade < 1 || enbasis < 1) {
            throw new Refused(Refused.BAD_REQUEST, "请选择年级和基础");
        }
        home.put("grade", grade);
        home.put("enbasis", enbasis);
        JSONObject data = new JSONObject(true);
        data.put("freeCount", 1);
        return data;
    }

    /** A plain PNG for a name "RRGGBB-WxH.png". */
    private Object picture(Call call) throws Refused {
        String name = call.path().substring(call.path().lastIndexOf('/') + 1);
        if (!name.matches("[0-9A-F]{6}-\\d{1,4}x\\d{1,4}\\.png")) {
            throw new Refused(Refused.BAD_REQUEST, "没有这张图片");
        }
        String[] size = name.substring(7, name.length() - 4).split("x");
        BufferedImage image = new BufferedImage(Integer.parseInt(size[0]), Integer.parseInt(size[1]), BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(Integer.parseInt(name.substring(0, 6), 16)));
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
