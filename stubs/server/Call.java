/*
 * Part of the stand-in server: one HTTP call as the endpoints read it.
 */
package server;

import cn.finalteam.toolsfinal.coder.MD5Coder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Parameters come from the query, a form body or a JSON body alike; a multipart body gives its
 * parts by name.
 */
public class Call {

    private final HttpExchange mExchange;

    private final State mState;

    private final Map<String, String> mParams = new HashMap<>();

    private final Map<String, byte[]> mParts = new HashMap<>();

    private JSONObject mJson = new JSONObject();

    Call(HttpExchange exchange, State state) throws IOException {
        mExchange = exchange;
        mState = state;
        readForm(exchange.getRequestURI().getRawQuery());
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json")) {
            mJson = JSON.parseObject(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            readForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            readParts(new String(body, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
        }
    }

    public State state() {
        return mState;
    }

    public String path() {
        return mExchange.getRequestURI().getPath();
    }

    /** A parameter as text, or null. */
    public String param(String name) {
        return mJson.containsKey(name) ? mJson.getString(name) : mParams.get(name);
    }

    /** A parameter that must be given, else the call is refused with message. */
    public String require(String name, String message) throws Refused {
        String value = param(name);
        if (value == null || value.isEmpty()) {
            throw new Refused(Refused.BAD_REQUEST, message);
        }
        return value;
    }

    public JSONObject json() {
        return mJson;
    }

    public String header(String name) {
        return mExchange.getRequestHeaders().getFirst(name);
    }

    /** A part of a multipart body, or null. */
    public byte[] part(String name) {
        return mParts.get(name);
    }

    /** The base of this server's URLs as the caller reached it, e.g. "http://127.0.0.1:8080/". */
    public String baseUrl() {
        return "http://" + header("Host") + "/";
    }

    /** The user whose token header this call carries; refused without a valid one. */
    public State.User user() throws Refused {
        State.User user = mState.userByToken(header("token"));
        if (user == null) {
            throw new Refused(Refused.NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        return user;
    }

    /** Refuses the call unless its sign header is the MD5 of the parts joined by "&". */
    public void checkSign(String... parts) throws Refused {
        if (!MD5Coder.getMD5Code(String.join("&", parts)).equals(header("sign"))) {
            throw new Refused(Refused.WRONG_SIGN, "签名错误");
        }
    }

    private void readForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            mParams.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void readParts(String body, String boundary) {
        for (String part : body.split("--" + boundary)) {
            int headersEnd = part.indexOf("\r\n\r\n");
            int nameStart = part.indexOf("name=\"");
            if (headersEnd < 0 || nameStart < 0 || nameStart > headersEnd) {
                continue;
            }
            String name = part.substring(nameStart + 6, part.indexOf('"', nameStart + 6));
            String content = part.substring(headersEnd + 4, part.length() - 2);
            mParts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
    }
}
