/*
 * Part of the stand-in server: a plain stand-in for the home robot (not available), answering the
 * app's commands from its own state through the relay.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import io.netty.channel.Channel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import sample.demo.ProtoDemo;
import sample.demo.ProtoDemoheader;

/**
 * Battery, two volume zones, a player that goes through the pushed list in time (and reports its
 * state every few seconds while it has a list), parent control switches, the last motion, the
 * chat it heard, and one call at a time. It runs on the relay's thread.
 */
public class StandInRobot {

    /** Player reports come this often; the app gives up on a player after 10 s of silence. */
    static final long REPORT_MS = 3000;
    /** Sleep timer choices of 130010: off, after this song, then minutes. */
    private static final int[] SLEEP_MINUTES = {0, 0, 10, 20, 30, 40};

    public final String mid;
    public final String ptopUid = RelayServer.newUid();
    private final RelayServer mRelay;

    public volatile boolean online = true;
    public volatile int battery = 100;
    /** volume, loudspeaker1, loudspeaker2 of zone 1 and zone 2. */
    public final int[][] zones = {{50, 50, 50}, {50, 50, 50}};

    /** Song names and lengths in seconds of the pushed list; null when the player is off. */
    public List<String> songNames;
    private List<Integer> mDurations;
    public int listPosition;
    public boolean playing;
    /** 1 order loop, 2 single repeat, 3 random. */
    public int playMode = 1;
    public double playPosition;
    public int volume = 50;
    /** Reports as the Naner player (130017) instead of the regular one (130012). */
    public boolean naner;
    /** 0 off, 1 after this song, else the time the player stops. */
    private long mSleepUntil;
    private ScheduledFuture<?> mClock;
    private long mLastTick;

    public final Map<String, Boolean> parentControl = new LinkedHashMap<>();
    public String voiceSwitch;
    public int lastMotion;
    public final List<String> heard = new ArrayList<>();

    int callSession;
    Channel callPeer;
    long callKeptAt;
    public ProtoDemoheader.eTelephone callType;

    StandInRobot(String mid, RelayServer relay) {
        this.mid = mid;
        this.mRelay = relay;
    }

    void command(int cmd, ByteString msg, Channel from) throws InvalidProtocolBufferException {
        switch (cmd) {
            case 121001: {
                JSONObject answer = new JSONObject();
                answer.put("battery", String.valueOf(battery));
                answer.put("mid", mid);
                answer(from, cmd, answer.toJSONString());
                return;
            }
            case 130021: {
                JSONArray data = new JSONArray();
                for (int[] zone : zones) {
                    JSONObject entry = new JSONObject();
                    entry.put("volume", zone[0]);
                    entry.put("loudspeaker1", zone[1]);
                    entry.put("loudspeaker2", zone[2]);
                    data.add(entry);
                }
                JSONObject answer = new JSONObject();
                answer.put("data", data);
                answer(from, cmd, answer.toJSONString());
                return;
            }
            case 130019:
            case 130020: {
                JSONObject zone = JSON.parseObject(msg.toStringUtf8());
                int[] z = zones[cmd - 130019];
                z[0] = zone.getIntValue("volume");
                z[1] = zone.getIntValue("loudspeaker1");
                z[2] = zone.getIntValue("loudspeaker2");
                return;
            }
            case 130000: {
                ProtoDemo.EduPushSonglist push = ProtoDemo.EduPushSonglist.parseFrom(msg);
                load(JSON.parseArray(push.getSonglist()), "programName", push.getListposition(), push.getPlayMode(), false);
                return;
            }
            case 130014: {
                ProtoDemo.EduPushRTOSSonglist push = ProtoDemo.EduPushRTOSSonglist.parseFrom(msg);
                JSONArray songs = new JSONArray();
                for (int i = 0; i < push.getListsize(); i++) {
                    songs.add(new JSONObject().fluentPut("name", push.getAlbumId() + " #" + (i + 1)));
                }
                load(songs, "name", push.getListposition(), push.getPlayMode(), false);
                return;
            }
            case 130016: {
                ProtoDemo.EduPushNanerSonglist push = ProtoDemo.EduPushNanerSonglist.parseFrom(msg);
                JSONArray songs = JSON.parseArray(push.getSonglist());
                for (int i = 0; i < songs.size(); i++) {
                    // The robot plays each musicId as the Migu catalogue has it.
                    JSONObject song = songs.getJSONObject(i);
                    JSONObject migu = mRelay.miguSongs.apply(song.getString("musicId"));
                    String[] length = migu == null ? new String[]{"0", "0"} : migu.getString("length").split(":");
                    song.put("musicName", migu == null ? song.getString("musicId") : migu.getString("musicName"));
                    song.put("duration", Integer.parseInt(length[0]) * 60 + Integer.parseInt(length[1]));
                }
                load(songs, "musicName", push.getListposition(), playMode, true);
                return;
            }
            case 140000: {
                ProtoDemo.EdupParentControl control = ProtoDemo.EdupParentControl.parseFrom(msg);
                parentControl.put(control.getPackageName(), control.getSwitchStatus() == ProtoDemoheader.eParentSwitch.SWITCH_ON);
                answer(from, 150005, control.getPackageName());
                return;
            }
            case 140002:
                voiceSwitch = msg.toStringUtf8();
                return;
            case 120008:
                endCall();
                return;
            default:
        }
        if (cmd > 130000 && cmd <= 130011 && songNames != null) {
            player(cmd, msg.toStringUtf8());
            report();
        } else if (cmd >= 2310 && cmd <= 2327 || cmd == 4096) {
            lastMotion = cmd;
        }
    }

    /** An answer to the app that asked, as a 150002 frame. */
    private void answer(Channel to, int cmd, String text) {
        mRelay.send(to, RelayServer.CTRL, RelayServer.pipeline(mid, cmd, ByteString.copyFromUtf8(text)));
    }

    private void load(JSONArray songs, String nameKey, int position, int mode, boolean asNaner) {
        songNames = new ArrayList<>();
        mDurations = new ArrayList<>();
        for (int i = 0; i < songs.size(); i++) {
            JSONObject song = songs.getJSONObject(i);
            songNames.add(song.getString(nameKey));
            mDurations.add(song.getIntValue("duration"));
        }
        listPosition = Math.min(position, songNames.size() - 1);
        playMode = mode;
        naner = asNaner;
        playPosition = 0;
        playing = true;
        mSleepUntil = 0;
        mLastTick = System.currentTimeMillis();
        if (mClock == null) {
            mClock = mRelay.mGroup.next().scheduleAtFixedRate(this::tick, REPORT_MS, REPORT_MS, TimeUnit.MILLISECONDS);
        }
        report();
    }

    private void player(int cmd, String msg) {
        switch (cmd) {
            case 130001: playing = true; break;
            case 130002: playing = false; break;
            case 130003: move(1); break;
            case 130004: move(-1); break;
            case 130005: playMode = 1; break;
            case 130006: playMode = 2; break;
            case 130007: playMode = 3; break;
            case 130009: playPosition = duration() * Integer.parseInt(msg) / 100.0; break;
            case 130010: {
                int choice = Integer.parseInt(msg);
                mSleepUntil = choice <= 1 ? choice : System.currentTimeMillis() + SLEEP_MINUTES[choice] * 60000L;
                break;
            }
            case 130011: volume = Integer.parseInt(msg); break;
            default:
        }
    }

    private int duration() {
        return mDurations.get(listPosition);
    }

    private void move(int step) {
        int size = songNames.size();
        listPosition = playMode == 3 ? new Random().nextInt(size) : ((listPosition + step) % size + size) % size;
        playPosition = 0;
    }

    /** The player's clock: time goes by, songs end, the sleep timer runs out. */
    void tick() {
        long now = System.currentTimeMillis();
        if (songNames == null) {
            return;
        }
        if (playing) {
            playPosition += (now - mLastTick) / 1000.0;
            if (duration() > 0 && playPosition >= duration()) {
                if (mSleepUntil == 1) {
                    stop("播完这首");
                    return;
                }
                move(playMode == 2 ? 0 : 1);
            }
        }
        mLastTick = now;
        if (mSleepUntil > 1 && now >= mSleepUntil) {
            stop("定时关闭");
            return;
        }
        report();
    }

    /** The player's state; times in milliseconds, as the app shows them. */
    private void report() {
        ProtoDemo.EduDevicePlayStatus status = ProtoDemo.EduDevicePlayStatus.newBuilder()
                .setIsPlaying(playing ? ProtoDemoheader.ePlaying.PLAY_PLAYING : ProtoDemoheader.ePlaying.PLAY_STOPPED)
                .setListposition(listPosition).setPlayposition((int) (playPosition * 1000)).setPlayduration(duration() * 1000)
                .setSongName(songNames.get(listPosition)).setVolume(volume).build();
        mRelay.fromRobot(mid, RelayServer.PIPELINE, naner ? 130017 : 130012, status.toByteString());
    }

    /** The player goes off and tells why (130013 / 130018). */
    private void stop(String why) {
        mRelay.fromRobot(mid, RelayServer.PIPELINE, naner ? 130018 : 130013, ByteString.copyFromUtf8(why));
        songNames = null;
        playing = false;
        mClock.cancel(false);
        mClock = null;
    }

    int takeCall(Channel peer, ProtoDemoheader.eTelephone type) {
        callSession = mRelay.newSession();
        callPeer = peer;
        callType = type;
        callKeptAt = System.currentTimeMillis();
        return callSession;
    }

    void endCall() {
        callPeer = null;
        callSession = 0;
    }

    /** In a call, or ringing the phones. */
    public boolean inCall() {
        return callSession != 0;
    }

    // What the robot does by itself; each runs on the relay's thread.

    /** Goes on or off line; the apps that follow it are told. */
    public void setOnline(boolean on) {
        mRelay.mGroup.execute(() -> {
            online = on;
            mRelay.toFollowers(mid, RelayServer.STATUS_ANSWER,
                    ProtoDemo.EduClientStatusList.newBuilder().addClients(mRelay.statusOf(mid)).build().toByteArray());
        });
    }

    /** Just set up by this account: it announces its mid to that user's app (121000). */
    public void announceTo(String account) {
        mRelay.mGroup.execute(() -> mRelay.toAccount(account, RelayServer.PIPELINE,
                RelayServer.pipeline(mid, 121000, ByteString.copyFromUtf8(mid))));
    }

    /** Says something in the family chat. */
    public void say(String text) {
        ProtoDemo.EduMessage message = chatMessage(text);
        mRelay.mGroup.execute(() -> {
            try {
                mRelay.chat(null, message);
            } catch (InvalidProtocolBufferException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Answers a line said to it in the chat, right after it in the stream: it says it back. */
    void reply(ProtoDemo.EduGroupChat heard) throws InvalidProtocolBufferException {
        mRelay.chat(null, chatMessage("听到了：" + heard.getContent()));
    }

    private ProtoDemo.EduMessage chatMessage(String text) {
        ProtoDemo.EduGroupChat chat = ProtoDemo.EduGroupChat.newBuilder().setGroupId(mid).setListeningType("chat")
                .setFromClient(ProtoDemo.EduBriefClient.newBuilder().setClient(ProtoDemoheader.eClient.CLIENT_DEVICE)
                        .setIdentity(ProtoDemoheader.eIdentity.IDEN_ROBOT).setId(mid))
                .setContent(text).build();
        return ProtoDemo.EduMessage.newBuilder().setType(ProtoDemoheader.eMessage.MSG_BABY_MOOD)
                .setId(RelayServer.newUid()).setCmd(RelayServer.CHAT).setMsg(chat.toByteString()).build();
    }

    /** The child opens an app on it; when the parents control that app, their apps hear of it (150006). */
    public void openApp(String packageName) {
        mRelay.mGroup.execute(() -> {
            if (Boolean.TRUE.equals(parentControl.get(packageName))) {
                JSONObject notice = new JSONObject();
                notice.put("package", packageName);
                notice.put("time", new SimpleDateFormat("HH:mm").format(new Date()));
                notice.put("mid", mid);
                mRelay.fromRobot(mid, RelayServer.CTRL, 150006, ByteString.copyFromUtf8(notice.toJSONString()));
            }
        });
    }

    /** Rings the phones that follow it (a video call from the robot). */
    public void ringPhones() {
        mRelay.mGroup.execute(() -> {
            int session = mRelay.newSession();
            ProtoDemo.EduRingUp ring = ProtoDemo.EduRingUp.newBuilder().setTelephone(ProtoDemoheader.eTelephone.TEL_VIDEO)
                    .setFromClient(ProtoDemo.EduPtopClient.newBuilder().setClient(ProtoDemoheader.eClient.CLIENT_DEVICE)
                            .setId(mid).setPtopUid(ptopUid))
                    .setToClient(ProtoDemo.EduPtopClient.newBuilder().setClient(ProtoDemoheader.eClient.CLIENT_MOBILE_ANDROID)
                            .setPtopUid(RelayServer.newUid()))
                    .setTimestamp((int) System.currentTimeMillis()).setErrorCode(RelayServer.CALL_OK).setPtopSession(session)
                    .build();
            callSession = session;
            callType = ProtoDemoheader.eTelephone.TEL_VIDEO;
            mRelay.toFollowers(mid, RelayServer.RING_IN, ring.toByteArray());
        });
    }

    /** Hangs up on the phone it talks to (120008), or gives up ringing the phones (120005). */
    public void hangUp() {
        mRelay.mGroup.execute(() -> {
            if (callPeer != null) {
                mRelay.send(callPeer, RelayServer.PIPELINE, RelayServer.pipeline(mid, 120008, ByteString.EMPTY));
            } else {
                mRelay.fromRobot(mid, RelayServer.PIPELINE, 120005, ByteString.EMPTY);
            }
            endCall();
        });
    }
}
