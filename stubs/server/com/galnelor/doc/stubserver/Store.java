/*
 * Stub backend (stands in for the app's server): its in-memory state. The seed file (system property
 * "stub.seed", else stubs/server/seed.json relative to the working dir) is a JSON object whose top-level keys
 * are collections (arrays of objects); files, tokens and SMS codes are kept beside it.
 */
package com.galnelor.doc.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Store {
    /** A file the server stored or generated, served at /files/<name>. */
    public static class StoredFile {
        public final byte[] data;
        public final String contentType;

        StoredFile(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType == null ? "application/octet-stream" : contentType;
        }
    }

    private final JsonObject mRoot;
    private final Map<String, StoredFile> mFiles = new HashMap<>();
    private final Map<String, String> mTokens = new HashMap<>();
    private final Map<String, String> mValidCodes = new HashMap<>();
    private final Map<String, String> mLastCodes = new HashMap<>();
    private final SecureRandom mRandom = new SecureRandom();
    private long mSeq = 10000;

    Store() {
        File f = new File(System.getProperty("stub.seed", "stubs/server/seed.json"));
        mRoot = read(f);
        // Each area of the app keeps its seed collections in a seed-<area>.json beside seed.json.
        File[] parts = f.getAbsoluteFile().getParentFile().listFiles((dir, name) -> name.matches("seed-.+\\.json"));
        for (File part : parts == null ? new File[0] : parts) {
            for (Map.Entry<String, JsonElement> e : read(part).entrySet()) {
                mRoot.add(e.getKey(), e.getValue());
            }
        }
        // files the seed's messages point at (files/<name>)
        File[] files = new File(f.getAbsoluteFile().getParentFile(), "files").listFiles();
        for (File file : files == null ? new File[0] : files) {
            try {
                putFile(file.getName(), Files.readAllBytes(file.toPath()), URLConnection.guessContentTypeFromName(file.getName()));
            } catch (IOException e) {
                throw new IllegalStateException("stub server: cannot read " + file, e);
            }
        }
        System.out.println("[stub] seed loaded from " + f.getAbsolutePath());
    }

    private static JsonObject read(File f) {
        try {
            return StubServer.GSON.fromJson(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot read seed " + f.getAbsolutePath(), e);
        }
    }

    /** The collection under key; created empty when absent. */
    public synchronized JsonArray list(String key) {
        JsonElement e = mRoot.get(key);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            mRoot.add(key, e);
        }
        return e.getAsJsonArray();
    }

    /** The first object of the collection whose field (as a string) equals value; null when none. */
    public synchronized JsonObject find(String key, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : list(key)) {
            if (!e.isJsonObject()) continue;
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.isJsonPrimitive() && value.equals(v.getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** A new unique id: prefix + sequence number. */
    public synchronized String newFlow(String prefix) {
        return prefix + (++mSeq);
    }

    /** Keeps a file in memory; returns its URL path "files/<name>" (relative to the base url). */
    public synchronized String putFile(String name, byte[] data, String contentType) {
        mFiles.put(name, new StoredFile(data, contentType));
        return "files/" + name;
    }

    /** A stored file by name; null when none. */
    public synchronized StoredFile file(String name) {
        return mFiles.get(name);
    }

    public synchronized String issueToken(String doctorFlow) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(token, doctorFlow);
        return token;
    }

    /** The doctorFlow owning the token; null when unknown or revoked. */
    public synchronized String doctorOfToken(String token) {
        return token == null ? null : mTokens.get(token);
    }

    public synchronized void revokeToken(String token) {
        mTokens.remove(token);
    }

    /** Makes a random 6-digit code for the phone (replacing any earlier one) and "sends" it to the log. */
    public synchronized String newSmsCode(String phone) {
        return newSmsCode(phone, 6);
    }

    /** Like newSmsCode(phone) with a code of the given number of digits (1-9). */
    public synchronized String newSmsCode(String phone, int digits) {
        String code = String.format("%0" + digits + "d", mRandom.nextInt((int) Math.pow(10, digits)));
        mValidCodes.put(phone, code);
        mLastCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /** The last code sent to the phone (even if already used); null when none. */
    public synchronized String lastSmsCode(String phone) {
        return mLastCodes.get(phone);
    }

    /** True when code is the phone's current code; a matching code is consumed. */
    public synchronized boolean checkSmsCode(String phone, String code) {
        if (code == null || !code.equals(mValidCodes.get(phone))) return false;
        mValidCodes.remove(phone);
        return true;
    }
}
