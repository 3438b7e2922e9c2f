/*
 * Part of the stand-in server: the audio content endpoints (music home, categories, albums,
 * favourites, push records and play history), the picture-book page, and the Ximalaya catalogue
 * that the fmxos stand-in asks, all from the "content" section of the seed.
 */
package server;

import cn.briroza.robot.common.Const;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ContentArea implements StandInServer.Area {

    private static final int ALBUM = 1;
    private static final int SONG = 2;

    private int mNextCollection = 1;

    @Override
    public void register(StandInServer server) {
        server.on(Const.GET_PUSH_BANNER, this::banner);
        server.on(Const.GET_PUSH_HOMEPAGE, call -> content(call).getJSONArray("labels"));
        server.on(Const.GET_LABLE_CHILD, this::labelChild);
        server.on(Const.GET_ALBUM_COLLECTION, call -> songs(album(call, call.require("albumId", "缺少专辑"))));
        server.on(Const.PUSH_FAVOURITE_ALBUM, this::favouriteAlbum);
        server.on(Const.PUSH_FAVOURITE_SONG, this::favouriteSong);
        server.on(Const.GET_FAVOURITE_ALBUM, call -> favourites(call, ALBUM));
        server.on(Const.GET_FAVOURITE_SONG, call -> favourites(call, SONG));
        server.on(Const.DEL_FAVOURITE_SONG, this::delFavourite);
        server.on(Const.USER_PUSH_RECORD, this::pushRecord);
        server.on(Const.GET_DEVICE_RECORD, this::deviceRecord);
        server.on(Const.HUIBEN_DUSHU, this::huiben);
        server.on(Const.BASE_URL + "fmxos/albums", this::ximalaya);
        server.on(Const.BASE_URL + "fmxos/audioUrls", this::audioUrls);
    }

    private static JSONObject content(Call call) {
        return call.state().seed.getJSONObject("content");
    }

    private static JSONObject album(Call call, String albumId) throws Refused {
        for (Object album : content(call).getJSONArray("albums")) {
            if (((JSONObject) album).getString("albumId").equals(albumId)) {
                return (JSONObject) album;
            }
        }
        throw new Refused(Refused.BAD_REQUEST, "没有这个专辑: " + albumId);
    }

    /** An album as AlbumBean, its "pic:" icon as a picture of this server. */
    private static JSONObject albumBean(Call call, JSONObject album) {
        return new JSONObject(true).fluentPut("albumId", album.get("albumId")).fluentPut("albumName", album.get("albumName"))
                .fluentPut("icon", EduHomeArea.pictures(call, album.get("icon"))).fluentPut("info", album.get("info"));
    }

    /** Seed rows [id, name, seconds] as {id, nameKey: name, duration: seconds}, with the pairs of more. */
    private static JSONArray rows(JSONArray rows, String nameKey, Object... more) {
        JSONArray objects = new JSONArray();
        for (Object entry : rows) {
            JSONArray row = (JSONArray) entry;
            JSONObject object = new JSONObject(true).fluentPut("id", row.get(0)).fluentPut(nameKey, row.get(1))
                    .fluentPut("duration", row.get(2));
            for (int i = 0; i < more.length; i += 2) {
                object.put((String) more[i], more[i + 1]);
            }
            objects.add(object);
        }
        return objects;
    }

    /** An album's songs as Songlistbean. */
    private static JSONArray songs(JSONObject album) {
        return rows(album.getJSONArray("songs"), "programName", "albumId", album.get("albumId"), "albumName", album.get("albumName"));
    }

    private Object banner(Call call) throws Refused {
        JSONArray banner = new JSONArray();
        for (Object albumId : content(call).getJSONArray("banner")) {
            banner.add(albumBean(call, album(call, (String) albumId)));
        }
        return banner;
    }

    private Object labelChild(Call call) throws Refused {
        int parentId = Integer.parseInt(call.require("parentId", "缺少分类"));
        JSONArray albums = new JSONArray();
        for (Object album : content(call).getJSONArray("albums")) {
            if (((JSONObject) album).getJSONArray("categories").contains(parentId)) {
                albums.add(albumBean(call, (JSONObject) album));
            }
        }
        return albums;
    }

    private List<JSONObject> favouritesOf(Call call) throws Refused {
        State.User user = call.user();
        if (!user.uid.equals(call.param("userId")) && call.param("userId") != null) {
            throw new Refused(Refused.BAD_REQUEST, "用户不符");
        }
        return call.state().favourites.computeIfAbsent(user.uid, uid -> new CopyOnWriteArrayList<>());
    }

    /** Keeps entry as a favourite of its type unless one with the same key value is kept already. */
    private JSONObject addFavourite(List<JSONObject> favourites, JSONObject entry, int type, String key) {
        for (JSONObject favourite : favourites) {
            if (favourite.getIntValue("type") == type && favourite.getString(key).equals(entry.getString(key))) {
                return favourite;
            }
        }
        String collectionId = String.valueOf(mNextCollection++);
        entry.put("type", type);
        entry.put(type == ALBUM ? "id" : "collectionId", collectionId);
        favourites.add(entry);
        return entry;
    }

    private Object favouriteAlbum(Call call) throws Refused {
        List<JSONObject> favourites = favouritesOf(call);
        return addFavourite(favourites, albumBean(call, album(call, call.require("albumId", "缺少专辑"))), ALBUM, "albumId");
    }

    private Object favouriteSong(Call call) throws Refused {
        List<JSONObject> favourites = favouritesOf(call);
        String programId = call.require("programId", "缺少歌曲");
        for (Object album : content(call).getJSONArray("albums")) {
            for (Object song : songs((JSONObject) album)) {
                if (((JSONObject) song).getString("id").equals(programId)) {
                    return addFavourite(favourites, (JSONObject) song, SONG, "id");
                }
            }
        }
        throw new Refused(Refused.BAD_REQUEST, "没有这首歌: " + programId);
    }

    private Object favourites(Call call, int type) throws Refused {
        JSONArray list = new JSONArray();
        for (JSONObject favourite : favouritesOf(call)) {
            if (favourite.getIntValue("type") == type) {
                list.add(favourite);
            }
        }
        return list;
    }

    /** type 1 removes an album favourite, 2 a song favourite, by its collection id. */
    private Object delFavourite(Call call) throws Refused {
        int type = Integer.parseInt(call.require("type", "缺少类型"));
        String collectionId = call.require("collectionId", "缺少收藏");
        List<JSONObject> favourites = favouritesOf(call);
        for (JSONObject favourite : favourites) {
            if (favourite.getIntValue("type") == type
                    && collectionId.equals(favourite.getString(type == ALBUM ? "id" : "collectionId"))) {
                favourites.remove(favourite);
                return favourite;
            }
        }
        throw new Refused(Refused.BAD_REQUEST, "没有这个收藏");
    }

    private Object pushRecord(Call call) throws Refused {
        call.user();
        JSONObject record = new JSONObject(true);
        for (String name : new String[]{"mid", "albumId", "albumName", "contentName", "contentId", "contentTime",
                "contentType", "contentPrice", "channelId", "recordTime"}) {
            record.put(name, call.param(name));
        }
        call.state().pushRecords.computeIfAbsent(call.require("mid", "缺少设备"), mid -> new CopyOnWriteArrayList<>())
                .add(record);
        return record;
    }

    /** Page start (of size songs) of the robot's record, newest first, as recentBean. */
    private Object deviceRecord(Call call) throws Refused {
        call.user();
        List<JSONObject> records = new ArrayList<>(call.state().pushRecords.getOrDefault(
                call.require("mid", "缺少设备"), Collections.emptyList()));
        Collections.reverse(records);
        int size = Integer.parseInt(call.require("size", "缺少条数"));
        int from = Integer.parseInt(call.require("start", "缺少页码")) * size;
        JSONArray page = new JSONArray();
        for (JSONObject record : records.subList(Math.min(from, records.size()), Math.min(from + size, records.size()))) {
            boolean other = "percentage-002".equals(record.getString("channelId"));
            page.add(new JSONObject(true).fluentPut(other ? "thridProgramId" : "id", record.get("contentId"))
                    .fluentPut("programName", record.get("contentName")).fluentPut("duration", record.get("contentTime"))
                    .fluentPut("albumId", record.get("albumId")).fluentPut("albumName", record.get("albumName"))
                    .fluentPut("channelId", record.get("channelId")).fluentPut("recordTime", record.getLong("recordTime")));
        }
        return page;
    }

    /** The picture-book page with the books of the seed. */
    private Object huiben(Call call) {
        JSONArray books = new JSONArray();
        for (Object entry : content(call).getJSONArray("huiben")) {
            JSONObject book = (JSONObject) entry;
            JSONArray pages = rows(book.getJSONArray("pages"), "name");
            for (Object page : pages) {
                ((JSONObject) page).put("url", call.baseUrl() + "huiben/media/" + ((JSONObject) page).get("id") + ".mp3");
            }
            books.add(new JSONObject(true).fluentPut("ablumid", book.get("ablumid"))
                    .fluentPut("albumName", book.get("albumName")).fluentPut("pages", pages));
        }
        try (InputStream in = ContentArea.class.getResourceAsStream("/server/huiben.html")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("/*BOOKS*/[]", books.toJSONString())
                    .getBytes(StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("server/huiben.html", e);
        }
    }

    /** The Ximalaya albums with their tracks. */
    private Object ximalaya(Call call) {
        JSONArray albums = new JSONArray();
        for (Object entry : content(call).getJSONArray("ximalaya")) {
            JSONObject album = (JSONObject) entry;
            albums.add(new JSONObject(true).fluentPut("id", album.get("id")).fluentPut("title", album.get("title"))
                    .fluentPut("paid", album.get("paid")).fluentPut("tracks", rows(album.getJSONArray("tracks"), "title",
                            "albumId", album.get("id"), "albumTitle", album.get("title"))));
        }
        return albums;
    }

    /** Play addresses of the tracks of ids (comma separated), in that order; a paid album's are not given. */
    private Object audioUrls(Call call) throws Refused {
        JSONArray urls = new JSONArray();
        for (String id : call.require("ids", "缺少声音").split(",")) {
            JSONObject album = null;
            for (Object entry : content(call).getJSONArray("ximalaya")) {
                for (Object track : ((JSONObject) entry).getJSONArray("tracks")) {
                    album = id.equals(((JSONArray) track).get(0)) ? (JSONObject) entry : album;
                }
            }
            if (album == null || album.getBooleanValue("paid")) {
                throw new Refused(Refused.BAD_REQUEST, album == null ? "没有这个声音: " + id : "付费内容，请先购买");
            }
            urls.add(new JSONObject(true).fluentPut("id", id).fluentPut("playUrl", call.baseUrl() + "fmxos/audio/" + id + ".mp3"));
        }
        return urls;
    }
}
