package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/** One request as the handlers see it: the path's groups, its parameters and the caller. */
final class Req {

    static final class Part {
        String name, filename;
        byte[] data;
    }

    final Store db;
    final Matcher path;
    final Map<String, String> query;
    final JsonObject json;
    final List<Part> parts;
    final Store.User user;

    Req(Store db, Matcher path, Map<String, String> query, JsonObject json, List<Part> parts, Store.User user) {
        this.db = db;
        this.path = path;
        this.query = query;
        this.json = json;
        this.parts = parts;
        this.user = user;
    }

    /** A parameter from the JSON body, a text part or the query string, in that order; null if absent. */
    String param(String key) {
        JsonElement e = json.get(key);
        if (e != null && e.isJsonPrimitive()) {
            return e.getAsString();
        }
        for (Part p : parts) {
            if (p.filename == null && p.name.equals(key)) {
                return new String(p.data, StandardCharsets.UTF_8);
            }
        }
        return query.get(key);
    }

    /** A parameter as text, "" if absent. */
    String text(String key) {
        String v = param(key);
        return v == null ? "" : v.trim();
    }

    /** A parameter as a whole number, or the given value if it is absent or no number. */
    int num(String key, int missing) {
        try {
            return (int) Double.parseDouble(text(key));
        } catch (NumberFormatException e) {
            return missing;
        }
    }

    int pathNum(int group) {
        try {
            return Integer.parseInt(path.group(group));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The uploaded file of a part, or null. */
    Part file(String name) {
        for (Part p : parts) {
            if (p.filename != null && p.name.equals(name) && p.data.length > 0) {
                return p;
            }
        }
        return null;
    }

    /** Keeps an uploaded file and returns the URL the server serves it at. */
    String keep(Part p) {
        String ext = p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')) : ".png";
        String name = "u" + db.nextId() + ext.toLowerCase();
        db.uploads.put(name, p.data);
        return db.media(name);
    }
}
