// Stands in for the API server's database: records kept per collection as JSON objects, loaded from a data file.
package com.weibo.wbalk.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Collections of records by name ("case", "article", "user", ...). Every record has an "id"; put() gives one
 * to a record without it and replaces a record with the same id. Records handed out are copies.
 */
public final class Store {
    private final Map<String, List<JsonObject>> cols = new LinkedHashMap<>();
    private final Map<String, Long> nextId = new LinkedHashMap<>();

    /** Loads {"collection": [records...], ...}, adding to what is stored; keys whose value is no array are notes. */
    public synchronized Store load(String json) {
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            if (e.getValue().isJsonArray()) for (JsonElement r : e.getValue().getAsJsonArray()) put(e.getKey(), r.getAsJsonObject());
        }
        return this;
    }

    /** Stores a record (a JsonObject, a Map or bean, or JSON text) and returns the stored copy. */
    public synchronized JsonObject put(String col, Object record) {
        JsonObject r = record instanceof String ? JsonParser.parseString((String) record).getAsJsonObject()
                : record instanceof JsonObject ? ((JsonObject) record).deepCopy() : new Gson().toJsonTree(record).getAsJsonObject();
        List<JsonObject> list = cols.computeIfAbsent(col, k -> new ArrayList<>());
        long next = nextId.getOrDefault(col, 1L);
        if (!r.has("id") || r.get("id").isJsonNull()) r.addProperty("id", next);
        else if (r.get("id").getAsJsonPrimitive().isNumber()) next = Math.max(next - 1, r.get("id").getAsLong());
        nextId.put(col, next + 1);
        int at = indexOf(list, str(r.get("id")));
        if (at >= 0) list.set(at, r); else list.add(r);
        return r.deepCopy();
    }

    /** Copies of the records of a collection, in stored order. */
    public synchronized List<JsonObject> list(String col) {
        return find(col, r -> true);
    }

    public synchronized List<JsonObject> find(String col, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : cols.getOrDefault(col, List.of())) if (p.test(r)) out.add(r.deepCopy());
        return out;
    }

    /** The record with this id, or null. */
    public synchronized JsonObject get(String col, Object id) {
        List<JsonObject> list = cols.getOrDefault(col, List.of());
        int at = indexOf(list, String.valueOf(id));
        return at < 0 ? null : list.get(at).deepCopy();
    }

    public synchronized boolean remove(String col, Object id) {
        List<JsonObject> list = cols.getOrDefault(col, new ArrayList<>());
        return list.removeIf(r -> str(r.get("id")).equals(String.valueOf(id)));
    }

    public synchronized void clear() {
        cols.clear();
        nextId.clear();
    }

    /** The whole store as data-file JSON. */
    public synchronized String toJson() {
        return new Gson().toJson(cols);
    }

    private static int indexOf(List<JsonObject> list, String id) {
        for (int i = 0; i < list.size(); i++) if (str(list.get(i).get("id")).equals(id)) return i;
        return -1;
    }

    /** A JSON value as text: strings unquoted, numbers without a trailing ".0", null as "". */
    static String str(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonPrimitive()) return e.toString();
        if (e.getAsJsonPrimitive().isNumber()) {
            double d = e.getAsDouble();
            return d == Math.rint(d) && !Double.isInfinite(d) ? String.valueOf((long) d) : e.getAsString();
        }
        return e.getAsString();
    }
}
