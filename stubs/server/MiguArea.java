/*
 * Part of the stand-in server: the Migu music catalogue the Migu SDK stand-in asks (columns,
 * rank lists, song look-ups and search), from the "migu" section of server/seed.json.
 */
package server;

import cn.briroza.robot.common.Const;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class MiguArea implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        server.on(Const.BASE_URL + "migu/radio", call -> catalogue(call.state()).getJSONArray("radio"));
        server.on(Const.BASE_URL + "migu/newSong", call -> catalogue(call.state()).getJSONArray("newSong"));
        server.on(Const.BASE_URL + "migu/rank", call -> catalogue(call.state()).getJSONArray("rank"));
        server.on(Const.BASE_URL + "migu/musicInfo", this::musicInfo);
        server.on(Const.BASE_URL + "migu/musicInfos", this::musicInfos);
        server.on(Const.BASE_URL + "migu/search", this::search);
    }

    private static JSONObject catalogue(State state) {
        return state.seed.getJSONObject("migu");
    }

    /** The song of musicId, or null. */
    static JSONObject song(State state, String musicId) {
        for (Object song : catalogue(state).getJSONArray("songs")) {
            if (((JSONObject) song).getString("musicId").equals(musicId)) {
                return (JSONObject) song;
            }
        }
        return null;
    }

    private Object musicInfo(Call call) throws Refused {
        JSONObject song = song(call.state(), call.require("musicId", "缺少歌曲"));
        if (song == null) {
            throw new Refused(Refused.BAD_REQUEST, "没有这首歌: " + call.param("musicId"));
        }
        return new JSONObject().fluentPut("musicInfo", song);
    }

    /** The songs found, in the order of ids; unknown ids are left out. */
    private Object musicInfos(Call call) throws Refused {
        JSONArray songs = new JSONArray();
        for (String id : call.require("ids", "缺少歌曲").split(",")) {
            JSONObject song = song(call.state(), id);
            if (song != null) {
                songs.add(song);
            }
        }
        return new JSONObject().fluentPut("musicInfos", songs);
    }

    /** One page of the songs whose name or singer holds text, each with its musicId as copyrightId. */
    private Object search(Call call) throws Refused {
        String text = call.require("text", "请输入歌名");
        int size = Integer.parseInt(call.require("pageSize", "缺少页大小"));
        int skip = (Integer.parseInt(call.require("pageNo", "缺少页码")) - 1) * size;
        JSONArray result = new JSONArray();
        for (Object o : catalogue(call.state()).getJSONArray("songs")) {
            JSONObject song = (JSONObject) o;
            if ((song.getString("musicName").contains(text) || song.getString("singerName").contains(text))
                    && skip-- <= 0 && result.size() < size) {
                result.add(new JSONObject().fluentPut("name", song.getString("musicName")).fluentPut("fullSongs",
                        new JSONArray().fluentAdd(new JSONObject().fluentPut("copyrightId", song.getString("musicId")))));
            }
        }
        return new JSONObject().fluentPut("searchVoiceBox",
                new JSONObject().fluentPut("data", new JSONObject().fluentPut("result", result)));
    }
}
