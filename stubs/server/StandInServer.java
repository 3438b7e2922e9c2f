/*
 * Stand-in for the app's servers (not available): one program with the HTTP API the app calls
 * and its TCP side, on in-memory state seeded from server/seed.json.
 */
package server;

import cn.briroza.robot.common.Const;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every answer of the HTTP side is {"code":0,"msg":"成功","data":...}, or a refusal
 * {"code":N,"msg":reason}. Each area of the API is a class that registers its own paths with on().
 */
public class StandInServer {

    /** One endpoint: gives the answer's data (a byte[] is sent as it is), or refuses. */
    public interface Endpoint {
        Object answer(Call call) throws Refused;
    }

    /** A part of the API: registers its endpoints. */
    public interface Area {
        void register(StandInServer server);
    }

    private static Area[] areas() {
        return new Area[]{new AccountArea(), new MiguArea(), new CallArea(), new EduScheduleArea(), new LiveClassArea(),
                new EduHomeArea(), new DeviceArea(), new ContentArea(), new MeArea()};
    }

    public final State state = new State();

    private final Map<String, Endpoint> mEndpoints = new ConcurrentHashMap<>();

    private final String mHost;

    private final HttpServer mHttp;

    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    private int mTcpPort;

    /** The TCP side: relay and stand-in robots. */
    public final RelayServer relay;

    private StandInServer(String host, int httpPort, int tcpPort) throws IOException {
        mHost = host;
        mTcpPort = tcpPort;
        for (Area area : areas()) {
            area.register(this);
        }
        mHttp = HttpServer.create(new InetSocketAddress(host, httpPort), 0);
        mHttp.createContext("/", this::serve);
        mHttp.setExecutor(mExecutor);
        mHttp.start();
        relay = RelayServer.start(host, tcpPort);
        relay.accounts = connect -> {
            synchronized (state) {
                State.User user = state.userByToken(connect.getToken());
                return user != null && connect.getSign().equals(RelayServer.sign(user.uid, user.mobile, connect.getToken()))
                        ? user.uid : null;
            }
        };
        relay.miguSongs = id -> MiguArea.song(state, id);
        mTcpPort = relay.port();
    }

    /** Starts both sides on free loopback ports; for tests in the same process. */
    public static StandInServer start() throws IOException {
        return start("127.0.0.1", 0, 0);
    }

    public static StandInServer start(String host, int httpPort, int tcpPort) throws IOException {
        return new StandInServer(host, httpPort, tcpPort);
    }

    /** Starts on the setting robot.server ("host:httpPort:tcpPort"), by default the app's. */
    public static void main(String[] args) throws IOException {
        String[] setting = System.getProperty(Const.SERVER_SETTING, Const.DEFAULT_SERVER).split(":");
        StandInServer server = start(setting[0], Integer.parseInt(setting[1]), Integer.parseInt(setting[2]));
        System.out.println("Stand-in server on " + server.setting() + " (host:httpPort:tcpPort)");
    }

    public int httpPort() {
        return mHttp.getAddress().getPort();
    }

    public int tcpPort() {
        return mTcpPort;
    }

    /** Where it is, in the form of Const.setServer. */
    public String setting() {
        return mHost + ":" + httpPort() + ":" + tcpPort();
    }

    public void stop() {
        mHttp.stop(0);
        mExecutor.shutdownNow();
        relay.stop();
    }

    /** Registers an endpoint at the path of url; a path ending in "/" takes every path under it. */
    public void on(String url, Endpoint endpoint) {
        mEndpoints.put(URI.create(url).getPath(), endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Endpoint endpoint = mEndpoints.get(path);
        if (endpoint == null) {
            endpoint = mEndpoints.get(path.substring(0, path.lastIndexOf('/') + 1));
        }
        JSONObject envelope = new JSONObject(true);
        int status = 200;
        Object data = null;
        try {
            if (endpoint == null) {
                status = 404;
                throw new Refused(404, "没有这个接口: " + path);
            }
            Call call = new Call(exchange, state);
            synchronized (state) {
                data = endpoint.answer(call);
            }
            envelope.put("code", 0);
            envelope.put("msg", "成功");
            envelope.put("data", data);
        } catch (Refused refused) {
            envelope.put("code", refused.code);
            envelope.put("msg", refused.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            envelope.put("code", 500);
            envelope.put("msg", "服务器错误: " + e);
        }
        byte[] out;
        if (data instanceof byte[]) {
            out = (byte[]) data;
            exchange.getResponseHeaders().set("Content-Type", path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream");
        } else {
            out = envelope.toJSONString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }
}
