/* Stub backend (stands in for the app's server): one parsed POST request (form, JSON or multipart body). */
package com.galnelor.doc.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request {
    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final Headers mHeaders;
    private final Map<String, List<String>> mForm = new HashMap<>();
    private final Map<String, byte[]> mFiles = new HashMap<>();
    private JsonElement mJson;

    Request(Headers headers, String rawQuery, byte[] body) throws StubError {
        mHeaders = headers;
        parseUrlEncoded(rawQuery);
        String type = headers.getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            parseMultipart(body, headers.getFirst("Content-Type"));
        } else if (type.contains("json") || (!type.contains("urlencoded")
                && (text.trim().startsWith("{") || text.trim().startsWith("[")))) {
            try {
                mJson = StubServer.GSON.fromJson(text, JsonElement.class);
            } catch (JsonParseException e) {
                throw new StubError(1, "请求格式错误");
            }
        } else {
            parseUrlEncoded(text);
        }
    }

    /** A form/multipart text field (or query parameter; failing those, a top-level value of a JSON body); null when absent. */
    public String form(String name) {
        List<String> v = mForm.get(name);
        if (v != null && !v.isEmpty()) return v.get(0);
        JsonElement e = json().get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    /** A form field as int; def when absent or not a number. */
    public int formInt(String name, int def) {
        try {
            return Integer.parseInt(form(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** A non-empty form field, or StubError(1, msg). */
    public String require(String name, String msg) throws StubError {
        String v = form(name);
        if (v == null || v.trim().isEmpty()) throw new StubError(1, msg);
        return v.trim();
    }

    /** The JSON body as an object (an empty object when the body is not a JSON object). */
    public JsonObject json() {
        return mJson != null && mJson.isJsonObject() ? mJson.getAsJsonObject() : new JsonObject();
    }

    /** Bytes of a multipart part (file parts; text parts too); null when absent. */
    public byte[] file(String name) {
        return mFiles.get(name);
    }

    public String header(String name) {
        return mHeaders.getFirst(name);
    }

    /** The "token" header; null when absent. */
    public String token() {
        String t = header("token");
        return t == null || t.isEmpty() ? null : t;
    }

    /** The doctor owning the request's token; StubError(1, "请先登录") when there is none. */
    public String doctorFlow() throws StubError {
        String t = token();
        String d = t == null ? null : StubServer.store().doctorOfToken(t);
        if (d == null) throw new StubError(1, "请先登录");
        return d;
    }

    private void addForm(String name, String value) {
        mForm.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    private void parseUrlEncoded(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            addForm(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Minimal multipart/form-data parser: bytes are mapped 1:1 to chars (ISO-8859-1) to find the boundaries. */
    private void parseMultipart(byte[] body, String contentType) throws StubError {
        int b = contentType.toLowerCase().indexOf("boundary=");
        if (b < 0) throw new StubError(1, "请求格式错误");
        String boundary = contentType.substring(b + 9).split(";")[0].trim();
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (s.startsWith("--", start)) break; // closing delimiter
            start = s.indexOf("\r\n", start);
            if (start < 0) break;
            start += 2;
            int next = s.indexOf("\r\n" + delim, start);
            if (next < 0) break;
            String part = s.substring(start, next);
            pos = next + 2;
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = new String(part.substring(0, h).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] data = part.substring(h + 4).getBytes(StandardCharsets.ISO_8859_1);
            String name = null, fileName = null;
            for (String line : head.split("\r\n")) {
                if (!line.toLowerCase().startsWith("content-disposition:")) continue;
                Matcher m = NAME.matcher(line);
                if (m.find()) name = m.group(1);
                m = FILENAME.matcher(line);
                if (m.find()) fileName = m.group(1);
            }
            if (name == null) continue;
            mFiles.put(name, data);
            if (fileName == null) addForm(name, new String(data, StandardCharsets.UTF_8));
        }
    }
}
