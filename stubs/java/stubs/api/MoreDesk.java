// Stand-in for the app's file storage (the MinIO service behind MinioAPI.postUploadFile, under
// /minio/) and the in-store music status (MusicAPI music/current-status), used by StubServer.
// Keeps the uploaded files in memory (each answered with the address it can be read from) and
// computes the song playing from the playlist of stubs/data/music.json and the clock: the playlist
// loops from the epoch, each song for its duration.
package stubs.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class MoreDesk {
    /** One stored file: its bucket, the name it was sent with, its type and bytes. */
    static final class StoredFile {
        final String bucket, name, type;
        final byte[] bytes;

        StoredFile(String bucket, String name, String type, byte[] bytes) {
            this.bucket = bucket;
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private final JsonArray playlist;
    /** Stored files by their path under /minio/ ("bucket/id-name"). */
    private final Map<String, StoredFile> files = new LinkedHashMap<>();

    MoreDesk(JsonObject music) {
        playlist = music.getAsJsonArray("playlist");
    }

    List<StoredFile> files() {
        return new ArrayList<>(files.values());
    }

    StoredFile file(String path) {
        return files.get(path);
    }

    /**
     * Stores the "image" parts of a multipart/form-data upload in the bucket its "bucket" part
     * names; answers [{url}] for each, in order. Null when the body is no multipart form.
     */
    JsonArray upload(String contentType, byte[] body, String baseUrl) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) return null;
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        List<String[]> heads = new ArrayList<>();
        List<byte[]> contents = new ArrayList<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headStart);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            byte[] content = new byte[next - 2 - (headEnd + 4)];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            heads.add(new String[]{attribute(head, "name"), attribute(head, "filename"), header(head, "content-type")});
            contents.add(content);
            start = next;
        }
        String bucket = "";
        for (int i = 0; i < heads.size(); i++) {
            if ("bucket".equals(heads.get(i)[0])) bucket = new String(contents.get(i), StandardCharsets.UTF_8).replace("\"", "").trim();
        }
        if (bucket.isEmpty()) return null;
        JsonArray out = new JsonArray();
        for (int i = 0; i < heads.size(); i++) {
            String[] h = heads.get(i);
            if (!"image".equals(h[0])) continue;
            String path = bucket + "/" + UUID.randomUUID().toString().substring(0, 8) + "-" + (h[1] == null ? "file" : h[1]);
            files.put(path, new StoredFile(bucket, h[1], h[2], contents.get(i)));
            JsonObject one = new JsonObject();
            one.addProperty("url", baseUrl + "minio/" + path);
            out.add(one);
        }
        return out;
    }

    /** The song playing at nowSeconds, with the one before and after, as MusicResponse. */
    JsonObject currentStatus(long nowSeconds) {
        long total = 0;
        for (JsonElement song : playlist) total += song.getAsJsonObject().get("duration").getAsLong();
        long offset = nowSeconds % total;
        int index = 0;
        long songStart = nowSeconds - offset;
        while (true) {
            long duration = playlist.get(index).getAsJsonObject().get("duration").getAsLong();
            if (offset < duration) break;
            offset -= duration;
            songStart += duration;
            index++;
        }
        int size = playlist.size();
        long end = songStart + playlist.get(index).getAsJsonObject().get("duration").getAsLong();
        JsonObject out = new JsonObject();
        JsonObject previous = playlist.get((index + size - 1) % size).getAsJsonObject();
        out.add("previous", song(previous, songStart - previous.get("duration").getAsLong()));
        out.add("current", song(playlist.get(index).getAsJsonObject(), songStart));
        out.add("next", song(playlist.get((index + 1) % size).getAsJsonObject(), end));
        out.addProperty("schedulerTime", String.valueOf(nowSeconds));
        out.addProperty("expire", (int) (end - nowSeconds));
        return out;
    }

    private static JsonObject song(JsonObject s, long start) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"name", "artist", "album", "thumbnail"}) out.add(key, s.get(key));
        out.addProperty("start", start);
        out.addProperty("end", start + s.get("duration").getAsLong());
        return out;
    }

    private static String attribute(String head, String name) {
        String key = " " + name + "=\"";
        int at = head.indexOf(key);
        if (at < 0) key = ";" + name + "=\"";
        at = head.indexOf(key);
        if (at < 0) return null;
        int from = at + key.length();
        return head.substring(from, head.indexOf('"', from));
    }

    private static String header(String head, String name) {
        for (String line : head.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) return line.substring(colon + 1).trim();
        }
        return "application/octet-stream";
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
