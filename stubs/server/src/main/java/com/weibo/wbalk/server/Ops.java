// Stands in for the API server's logic: the operations that routes.txt names, each computed from the store and the request.
package com.weibo.wbalk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

/**
 * The operations of the route table. Marks (collection "mark": uid, kind, type, target) record what a user
 * favourited, praised, downloaded, viewed, read or bought; exam answers and attempts live in "answer" and
 * "exam_state"; sign-in codes in "code"; records a user owns carry their "uid".
 */
final class Ops {
    /** One request being answered. */
    static final class Call {
        /**
         * The matched route; run is only reached with a non-null one, because a request with no
         * matching route is answered 404 before run is called.
         */
        final ApiServer.Route r;
        /**
         * The request's query, form and JSON values merged, plus "type" from a {type} path tail;
         * byId's latest case also adds sort_type to it.
         */
        final JsonObject in;
        final String token, base;
        /**
         * Set by run from the token's user id; it stays null for guests and for tokens that name
         * no stored user.
         */
        JsonObject user;
        /**
         * Sent back as user_token only when set: run copies the caller's token for a signed-in
         * user, login sets a fresh one, and logout and logoff clear it.
         */
        String userToken;
        Map.Entry<String, byte[]> file;
        /** An answer of bytes (download/file) in place of the envelope, and their content type. */
        byte[] bytes;
        String bytesType;
        /**
         * isbind stays -1 unless an operation sets it, and the envelope sends -1 as 1.
         */
        int errno, pg, pz, total, isbind = -1;
        String error;
        /**
         * Starts as JSON null, so an operation that sets neither data nor an error answers null
         * data with errno 0.
         */
        JsonElement data = JsonNull.INSTANCE;
        JsonArray gold;

        Call(ApiServer.Route r, JsonObject in, String token, String base) {
            this.r = r; this.in = in; this.token = token; this.base = base;
        }

        /**
         * Callers treat an empty result as a parameter that was not sent.
         */
        String p(String k) {
            return Store.str(in.get(k));
        }

        /**
         * A route option written without "=" is stored as empty text, so callers test containsKey,
         * not the value, to see whether a bare option such as own or upsert is present.
         */
        String opt(String k, String def) {
            return r.opt.getOrDefault(k, def);
        }

        /**
         * Only records errno and message and does not stop the operation; callers return after it
         * wherever nothing more should be written.
         */
        void fail(int n, String msg) {
            errno = n; error = msg;
        }
    }

    /**
     * Each array lists the field names one flag or count may have in a record; setLike rewrites
     * only the names a record already has.
     */
    private static final String[] FAV_FLAG = {"favorited", "is_favorite"}, FAV_COUNT = {"favorites", "favorite_count"},
            PRAISE_FLAG = {"praised", "is_praise"}, PRAISE_COUNT = {"praises", "praise_cnt"};
    /**
     * Request keys that input() keeps out of stored records unless a to= rename names them.
     */
    private static final Set<String> INPUT_ONLY = Set.of("pg", "pz", "code", "uid", "user_token", "access_token");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final ApiServer srv;
    private final Store st;
    private final SecureRandom random = new SecureRandom();

    Ops(ApiServer srv) {
        this.srv = srv;
        this.st = srv.store();
    }

    void run(Call c) {
        // tokens maps each issued token to a user id, so a token whose user was removed by logoff
        // finds no user and acts as a guest.
        Object uid = c.token == null ? null : srv.tokens.get(c.token);
        c.user = uid == null ? null : st.get("user", uid);
        if (c.user != null) c.userToken = c.token;
        // A non-empty token that names no user reports isbind 0; a guest with no token and a
        // signed-in caller both leave isbind at -1.
        if (c.token != null && !c.token.isEmpty() && c.user == null) c.isbind = 0;
        // Routes with auth or own refuse guests with 1001 before any collection is read or
        // written.
        if ((c.r.opt.containsKey("auth") || c.r.opt.containsKey("own")) && c.user == null) {
            c.fail(1001, "请先登录");
            return;
        }
        // A collection written as "@name" is taken from request parameter name, so "@type" with
        // type=news works on collection news.
        String col = c.r.col.startsWith("@") ? c.p(c.r.col.substring(1)) : c.r.col;
        String op = c.r.op;
        // "exam.start", "exam.card" and the like run exam() with the resolved collection as the
        // exam family and the text after "exam." as the step.
        if (op.startsWith("exam.")) {
            exam(c, col, op.substring(5));
            return;
        }
        switch (op) {
            // The route's filters run first, then the sort parameter, then paging.
            case "list": page(c, col, sort(c, st.find(col, x -> match(c, x)))); break;
            case "get": get(c, col); break;
            // The first record passing the filters; with own and no match the answer is errno 0
            // with null data rather than 404.
            case "one": {
                List<JsonObject> rs = st.find(col, x -> match(c, x));
                if (!rs.isEmpty()) c.data = out(c, col, rs.get(0));
                else if (!c.r.opt.containsKey("own")) c.fail(404, "没有找到");
                break;
            }
            case "related": related(c, col); break;
            case "create": create(c, col); break;
            case "edit": edit(c, col); break;
            case "delete": delete(c, col); break;
            case "toggle": toggle(c); break;
            case "marked": marked(c, col); break;
            case "mark": mark(c, c.opt("kind", ""), col, c.p(c.opt("id", "id"))); break;
            case "download": download(c); break;
            case "file": file(c); break;
            case "unread": unread(c, col); break;
            case "progress": progress(c, col); break;
            case "stat": stat(c); break;
            case "sendcode": sendCode(c); break;
            case "login": login(c); break;
            // Drops only this token; any other token issued to the same user stays valid.
            case "logout": srv.tokens.remove(c.token); c.isbind = 1; c.userToken = null; break;
            case "logoff": logoff(c); break;
            case "me": me(c); break;
            case "save": save(c); break;
            // The link is the request's own host followed by /type/view?id=id, so type=news and
            // id=7 give the path /news/view?id=7.
            case "share": c.data = obj("url", c.base + "/" + c.p("type") + "/view?id=" + c.p("id")); break;
            case "invite": invite(c); break;
            case "invitegold": inviteGold(c); break;
            case "sign": sign(c); break;
            case "upload": upload(c); break;
            case "order": order(c, col); break;
            case "checkorder": checkOrder(c, col); break;
            case "consumeitem": consumeItem(c, col); break;
            case "wrongcard": wrongCard(c, col, null); break;
            case "wrongquestion": wrongCard(c, col, c.p("id")); break;
            default: c.fail(500, "unknown operation " + op);
        }
    }

    // ---- reading ----

    /** Whether a record passes the route's filters: f= params, w= constants, ge=/le= ranges, has=, own, keyword. */
    private boolean match(Call c, JsonObject x) {
        // Each f= entry is "param" or "param:field", and pf[pf.length - 1] is the record field,
        // equal to the parameter name when there is no colon. An empty or "0" parameter switches
        // the filter off, and a list such as "3,5" lets either value through.
        for (String f : list(c.opt("f", ""))) {
            String[] pf = f.split(":");
            String v = c.p(pf[0]);
            if (!v.isEmpty() && !v.equals("0") && !matches(at(x, pf[pf.length - 1]), Arrays.asList(v.split(",")))) return false;
        }
        // w= entries are "field:value" constants that apply whatever the request sends.
        for (String w : list(c.opt("w", ""))) {
            String[] fv = w.split(":");
            if (!matches(at(x, fv[0]), List.of(fv[1]))) return false;
        }
        // ge= keeps records whose field is at or after the parameter and le= those at or before
        // it; see cmp for how lengths are matched.
        for (String g : list(c.opt("ge", ""))) if (cmp(x, g, c) < 0) return false;
        for (String l : list(c.opt("le", ""))) if (cmp(x, l, c) > 0) return false;
        // Every has= field must hold something: a missing field, JSON null, an empty array or
        // empty text rejects the record.
        for (String h : list(c.opt("has", ""))) {
            JsonElement e = at(x, h);
            if (e == null || e.isJsonNull() || (e.isJsonArray() && e.getAsJsonArray().isEmpty()) || Store.str(e).isEmpty()) return false;
        }
        // my= names a request parameter (default "-"). Its value "published" limits the list to
        // the caller's own records, and any other value names a mark kind, e.g. "favorited"
        // becomes "favorite" and "praised" becomes "praise".
        String my = c.p(c.opt("my", "-"));
        boolean own = c.r.opt.containsKey("own") || my.equals("published");
        if (own && (c.user == null || !Store.str(x.get("uid")).equals(uid(c)))) return false;
        if (!my.isEmpty() && !my.equals("published") && !marked(c, my.replaceAll("e?d$", "e"), c.r.col, Store.str(x.get("id")))) return false;
        // The keyword is matched case-insensitively against every string value in the record,
        // nested ones included, as collected by text().
        String kw = c.p("keyword").toLowerCase();
        return kw.isEmpty() || text(x, new StringBuilder()).toString().toLowerCase().contains(kw);
    }

    /** Compares field to parameter (ge=/le= "param:field") over their common length, so dates meet date-times; 0 when no parameter. */
    private static int cmp(JsonObject x, String pf, Call c) {
        // Only the shorter length is compared, so a date of 10 characters meets a date-time of 19
        // on its day alone. A record without the field gives n 0 and compares equal, so it passes
        // both ge= and le=.
        String p = c.p(pf.split(":")[0]), f = Store.str(at(x, pf.split(":")[1]));
        int n = Math.min(p.length(), f.length());
        return p.isEmpty() ? 0 : f.substring(0, n).compareTo(p.substring(0, n));
    }

    /** A value matches when it (or, for an array, one element; for an object, its id or name) is among the wanted values. */
    private static boolean matches(JsonElement e, List<String> wanted) {
        // Missing and null values never match.
        if (e == null || e.isJsonNull()) return false;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (matches(x, wanted)) return true;
            return false;
        }
        if (e.isJsonObject()) return matches(e.getAsJsonObject().get("id"), wanted) || matches(e.getAsJsonObject().get("name"), wanted);
        // A boolean matches "1" or "0" as well as "true" or "false".
        if (e.getAsJsonPrimitive().isBoolean()) return wanted.contains(e.getAsBoolean() ? "1" : "0") || wanted.contains(e.getAsString());
        String s = Store.str(e);
        // Text is split at commas and both sides are trimmed, so a record value "2, 7" matches a
        // wanted "7".
        for (String w : wanted) for (String part : s.split(",")) if (part.trim().equals(w.trim())) return true;
        return false;
    }

    /**
     * Collects only string values, each followed by a newline; numbers and booleans are never
     * searched by keyword.
     */
    private static StringBuilder text(JsonElement e, StringBuilder sb) {
        if (e == null || e.isJsonNull()) return sb;
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> text(x.getValue(), sb));
        else if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> text(x, sb));
        else if (e.getAsJsonPrimitive().isString()) sb.append(e.getAsString()).append('\n');
        return sb;
    }

    /** Sorts by the field the sort parameter names (sort_type or order: "start_time", "release", "praise"...), newest or largest first. */
    private List<JsonObject> sort(Call c, List<JsonObject> rs) {
        // sort_type wins when it is sent; otherwise the order parameter is used.
        String v = c.p(c.in.has("sort_type") ? "sort_type" : "order");
        if (v.isEmpty() || v.equals("default")) return rs;
        // Candidate field names are tried in this order, so "praise" checks praise, praises,
        // praise_time, praise_cnt, praise_count and praise_nums, and the first name that any
        // record carries is the one sorted on.
        for (String f : new String[]{v, v + "s", v + "_time", v + "_cnt", v + "_count", v + "_nums"}) {
            if (rs.stream().anyMatch(x -> x.has(f))) {
                // Two values compare as numbers when both parse, else as text, and either way the
                // larger comes first, so "12" sorts before "9" as a number.
                rs.sort(Comparator.comparing((JsonObject x) -> Store.str(x.get(f)), (a, b) -> {
                    try {
                        return Double.compare(Double.parseDouble(b), Double.parseDouble(a));
                    } catch (NumberFormatException e) {
                        return b.compareTo(a);
                    }
                }));
                break;
            }
        }
        return rs;
    }

    /** Pages by pg and pz; no size means all. */
    private void page(Call c, String col, List<JsonObject> rs) {
        // A missing or zero pg becomes page 1, and a missing or zero pz puts every record on one
        // page.
        c.pg = Math.max(1, num(c.p("pg"), 1));
        c.pz = num(c.p("pz"), 0);
        c.total = rs.size();
        // With 23 records, pg=3 and pz=10, from is 20 and to is 23; pg=5 gives from and to both 23
        // and an empty page, while total still reports 23.
        int from = c.pz > 0 ? Math.min(rs.size(), (c.pg - 1) * c.pz) : 0, to = c.pz > 0 ? Math.min(rs.size(), from + c.pz) : rs.size();
        JsonArray a = new JsonArray();
        for (JsonObject x : rs.subList(from, to)) {
            // With pluck= each entry is only that field's value, and out() is skipped.
            a.add(c.r.opt.containsKey("pluck") ? x.get(c.opt("pluck", "")) : out(c, col, x));
        }
        c.data = a;
    }

    private void get(Call c, String col) {
        // byId has already set 404 when nothing matched.
        JsonObject x = byId(c, col);
        if (x == null) return;
        // touch= records a mark of that kind (such as a view) before the record is answered.
        if (c.r.opt.containsKey("touch")) mark(c, c.opt("touch", ""), col, Store.str(x.get("id")));
        JsonObject d = out(c, col, x), w = new JsonObject();
        // Each join= entry is "field:collection": the id array in field is swapped for the
        // referenced records, each through out(), and ids with no record are dropped.
        for (String j : list(c.opt("join", ""))) {
            String[] kc = j.split(":");
            JsonArray rs = new JsonArray();
            for (JsonElement id : x.has(kc[0]) && x.get(kc[0]).isJsonArray() ? x.getAsJsonArray(kc[0]) : new JsonArray()) {
                JsonObject y = st.get(kc[1], Store.str(id));
                if (y != null) rs.add(out(c, kc[1], y));
            }
            d.remove(kc[0]);
            w.add(kc[0], rs);
        }
        // The joined lists sit beside the record in w, with the record under wrap='s name; only
        // with wrap= does the answer carry them, since they were removed from d.
        if (c.r.opt.containsKey("wrap")) w.add(c.opt("wrap", ""), d);
        c.data = c.r.opt.containsKey("wrap") ? w : d;
    }

    /** The record whose field (id= "param:field"; field id, param id by default) equals the parameter, passing the filters. */
    private JsonObject byId(Call c, String col) {
        // id= is "param:field", so id=cid:course_id compares the record's course_id with the cid
        // parameter; by default both are id.
        String[] pf = c.opt("id", "id").split(":");
        String v = c.p(pf[0]);
        // With latest and no id (or "0"), every record passing the filters qualifies and the
        // newest by release_time is chosen.
        boolean latest = c.r.opt.containsKey("latest") && (v.isEmpty() || v.equals("0"));
        List<JsonObject> rs = st.find(col, x -> (latest || Store.str(at(x, pf.length > 1 ? pf[1] : "id")).equals(v)) && match(c, x));
        // sort() reads its field from the request, so sort_type is written into the request values
        // before sorting.
        if (latest) c.in.addProperty("sort_type", "release_time");
        if (latest) sort(c, rs);
        if (rs.isEmpty()) c.fail(404, "没有找到");
        return rs.isEmpty() ? null : rs.get(0);
    }

    /** Other records of the collection that share a value of the by= field with the record named by id. */
    private void related(Call c, String col) {
        JsonObject x = byId(c, col);
        if (x == null) return;
        String by = c.opt("by", "industry");
        List<String> vals = new ArrayList<>();
        JsonElement e = x.get(by);
        // Object values give their id, so industry [{id:3},{id:5}] collects 3 and 5, and another
        // record is related when its industry holds either.
        for (JsonElement v : e == null ? new JsonArray() : e.isJsonArray() ? e.getAsJsonArray() : List.of(e)) {
            vals.add(Store.str(v.isJsonObject() ? v.getAsJsonObject().get("id") : v));
        }
        // Only the by= field and the id are checked here; the route's f=, w= and other filters are
        // not applied.
        page(c, col, st.find(col, y -> !y.get("id").equals(x.get("id")) && matches(y.get(by), vals)));
    }

    /** A record as the user sees it: favourite and praise flags from the user's marks, exam attempts from the state. */
    private JsonObject out(Call c, String col, JsonObject x) {
        String id = Store.str(x.get("id"));
        // setLike writes only field names the record already has, so a record with neither
        // favorited nor is_favorite gets no favourite flag.
        setLike(x, FAV_FLAG, marked(c, "favorite", col, id) ? 1 : 0);
        setLike(x, PRAISE_FLAG, marked(c, "praise", col, id) ? 1 : 0);
        setLike(x, new String[]{"read", "is_read"}, marked(c, "read", col, id) ? 1 : 0);
        if (col.equals("college_course") || col.equals("college_lesson")) {
            // A lesson is bought through its course, named by its cid.
            x.addProperty("isConsume", bought(c, Store.str(x.get(col.equals("college_course") ? "id" : "cid"))) ? 1 : 0);
        }
        if (Set.of("college_exam", "wedream_quiz", "wedream_exam").contains(col)) {
            JsonObject s = state(c, col, id);
            int used = s == null ? 0 : s.get("attempts").getAsInt(), chance = x.has("chance") ? x.get("chance").getAsInt() : 0;
            int status = s == null ? 0 : s.get("status").getAsInt();
            // A college exam is taken on the attempts its registration (a purchase) gives; its exam_status is
            // 0 not passed, 1 passed, 2 in the exam. A WeDream quiz's or exam's exam_status is 1 once the user's
            // score (a quiz's best) reaches the pass mark, else 0; session_status is 0 not started, 1 in the exam, 2 handed in.
            boolean college = col.equals("college_exam");
            int pass = num(Store.str(x.get("score_pass")), 0);
            JsonElement score = col.equals("wedream_quiz") ? best(s) : s == null ? null : s.get("score");
            x.addProperty("used_chance", used);
            // A college exam shows remaining chances only after a buy mark; otherwise chance minus
            // attempts used, never below 0, e.g. chance 3 with 1 used gives 2.
            x.addProperty("rest_chance", !college || marked(c, "buy", col, id) ? Math.max(0, chance - used) : 0);
            // For a college exam in progress (status 1) this is 2; after hand-in with score 60
            // against score_pass 60 it is 1. For a quiz, a best of 80 against a pass mark of 70
            // gives 1.
            x.addProperty("exam_status", !college ? score != null && score.getAsInt() >= pass ? 1 : 0 : status == 1 ? 2
                    : status == 2 && s.get("score").getAsInt() >= pass ? 1 : 0);
            x.addProperty("session_status", status);
            x.addProperty("in_the_exam", status == 1);
            if (score != null) x.add("score_user", score);
        }
        if (col.equals("wedream_quiz")) papers(c, x);
        if (col.equals("newbie_progress")) newbie(c, x);
        return x;
    }

    // ---- marks: favourites, praises, downloads, views, reads, purchases ----

    /** Whether the user bought the course, alone or in its pack. */
    private boolean bought(Call c, String courseId) {
        // A course counts as bought on its own buy mark or on a buy mark for the pack named by its
        // pack_id.
        JsonObject course = st.get("college_course", courseId);
        return marked(c, "buy", "college_course", courseId)
                || course != null && marked(c, "buy", "college_pack", Store.str(course.get("pack_id")));
    }

    private boolean marked(Call c, String kind, String type, String id) {
        // Guests never have marks.
        return c.user != null && !marks(c, kind, type, id).isEmpty();
    }

    private List<JsonObject> marks(Call c, String kind, String type, String id) {
        String uid = uid(c);
        // A null id matches every target, which the marked listing uses to fetch all of a user's
        // marks of one kind and type.
        return st.find("mark", m -> Store.str(m.get("uid")).equals(uid) && Store.str(m.get("kind")).equals(kind)
                && Store.str(m.get("type")).equals(type) && (id == null || Store.str(m.get("target")).equals(id)));
    }

    private void mark(Call c, String kind, String type, String id) {
        // Guests leave no marks.
        if (c.user == null) return;
        // An existing mark of the same kind, type and target is reused, so a repeat only refreshes
        // its time instead of adding a second mark.
        JsonObject m = marks(c, kind, type, id).stream().findFirst().orElse(new JsonObject());
        m.addProperty("uid", uid(c));
        m.addProperty("kind", kind);
        m.addProperty("type", type);
        m.addProperty("target", id);
        m.addProperty("time", now());
        st.put("mark", m);
    }

    /** favorite/add and praise/add (kind=): flips the user's mark on record id of collection type; answers action and count. */
    private void toggle(Call c) {
        if (c.user == null) {
            c.fail(1001, "请先登录");
            return;
        }
        String kind = c.opt("kind", "favorite"), type = c.p("type"), id = c.p("id");
        List<JsonObject> ms = marks(c, kind, type, id);
        // action is 1 when a mark was added and 0 when the user's existing marks were removed.
        int action = ms.isEmpty() ? 1 : 0;
        if (action == 1) mark(c, kind, type, id);
        else ms.forEach(m -> st.remove("mark", Store.str(m.get("id"))));
        // The count starts as the number of all users' marks on this target.
        int count = (int) st.find("mark", m -> Store.str(m.get("kind")).equals(kind) && Store.str(m.get("type")).equals(type)
                && Store.str(m.get("target")).equals(id)).size();
        JsonObject x = st.get(type, id);
        if (x != null) {
            // When the record keeps its own count (favorites or favorite_count, praises or
            // praise_cnt), that stored number moved by one and kept at 0 or above replaces the
            // mark count, e.g. favorites 10 becomes 11 on adding.
            for (String f : kind.equals("favorite") ? FAV_COUNT : PRAISE_COUNT) {
                if (x.has(f)) {
                    count = Math.max(0, num(Store.str(x.get(f)), 0) + (action == 1 ? 1 : -1));
                    setLike(x, new String[]{f}, count);
                }
            }
            // The record is written back so the changed count shows in later lists.
            st.put(type, x);
        }
        JsonObject d = new JsonObject();
        d.addProperty("action", action);
        d.addProperty("count", count);
        c.data = d;
    }

    /** The records of the collection that the user marked (kind=), latest first. */
    private void marked(Call c, String col) {
        List<JsonObject> ms = marks(c, c.opt("kind", "favorite"), col, null), rs = new ArrayList<>();
        // Times are stored as yyyy-MM-dd HH:mm:ss text, which sorts in time order, so reversing
        // gives the latest first.
        ms.sort(Comparator.comparing((JsonObject m) -> Store.str(m.get("time"))).reversed());
        for (JsonObject m : ms) {
            JsonObject x = st.get(col, Store.str(m.get("target")));
            // Marks whose record is gone or fails the route's filters are skipped, so total counts
            // only records actually listed.
            if (x != null && match(c, x)) rs.add(x);
        }
        page(c, col, rs);
    }

    /** download/file, /email, /pretreatFile: marks the item (type, id) downloaded and answers its file fid. */
    private void download(Call c) {
        // type is a collection name and id a record in it.
        JsonObject x = st.get(c.p("type"), c.p("id"));
        if (x == null) {
            c.fail(404, "没有找到");
            return;
        }
        mark(c, "download", c.p("type"), c.p("id"));
        // The lists files, file and download_files are searched for the entry whose id equals fid,
        // and the last match wins; with no match data stays null and no error is set.
        for (String list : new String[]{"files", "file", "download_files"}) {
            if (x.has(list) && x.get(list).isJsonArray()) {
                for (JsonElement f : x.getAsJsonArray(list)) {
                    if (Store.str(f.getAsJsonObject().get("id")).equals(c.p("fid"))) c.data = f;
                }
            }
        }
    }

    /** download/file: marks the download as download() does and answers the bytes the server holds at the file's url. */
    private void file(Call c) {
        download(c);
        // The scheme and host are stripped from the file's url, leaving a path such as
        // /files/1-a.pdf, the key under which upload() and putFile store bytes.
        String path = c.data.isJsonObject() ? Store.str(c.data.getAsJsonObject().get("url")).replaceFirst("^\\w+://[^/]*", "") : "";
        c.bytes = srv.files.get(path);
        // Set bytes replace the envelope in the answer; when none were found the envelope carries
        // 404 unless download() already set its own error.
        if (c.bytes == null && c.errno == 0) c.fail(404, "没有找到");
        // The content type is guessed from the path's file extension, else a generic binary type.
        String type = java.net.URLConnection.guessContentTypeFromName(path);
        c.bytesType = type == null ? "application/octet-stream" : type;
    }

    private void unread(Call c, String col) {
        // A guest has no read marks, so every matching record counts as unread.
        int n = st.find(col, x -> match(c, x) && !marked(c, "read", col, Store.str(x.get("id")))).size();
        c.data = new JsonPrimitive(n);
    }

    /** originality/currentProgress: what was added (update_time) today and since the user's last refreshVisitTime. */
    private void progress(Call c, String col) {
        List<JsonObject> visits = st.find("visit", v -> c.user != null && Store.str(v.get("uid")).equals(uid(c)));
        // The last visit in store order supplies the time; with no visits it is empty text, so
        // every record with any update_time counts as unread.
        String last = visits.isEmpty() ? "" : Store.str(visits.get(visits.size() - 1).get("create_time"));
        String today = LocalDate.now().toString();
        List<JsonObject> rs = st.list(col);
        JsonObject d = new JsonObject();
        // Today's date is a prefix of today's date-times, so text at or after it means updated
        // today or later.
        d.addProperty("update_count", rs.stream().filter(x -> Store.str(x.get("update_time")).compareTo(today) >= 0).count());
        d.addProperty("unread_count", rs.stream().filter(x -> Store.str(x.get("update_time")).compareTo(last) > 0).count());
        // The banner comes from the first stored record's thumbnail, or its profile_image_url when
        // it has no thumbnail.
        d.addProperty("banner_url", rs.isEmpty() ? "" : Store.str(rs.get(0).get(rs.get(0).has("thumbnail") ? "thumbnail" : "profile_image_url")));
        d.addProperty("last_refresh_time", last);
        c.data = d;
    }

    /** Wecollege_Center/stat: the lessons the user studied to the end (status 2), the quizzes and exams handed in, the notes published. */
    private void stat(Call c) {
        String uid = uid(c);
        JsonObject d = new JsonObject();
        // Lessons are counted once each, however many finished study records they have.
        d.addProperty("cnt_lesson_finished", String.valueOf(st.find("we_lesson_study", s -> Store.str(s.get("uid")).equals(uid)
                && Store.str(s.get("status")).equals("2")).stream().map(s -> Store.str(s.get("lesson_id"))).distinct().count()));
        // Each quiz and each exam is counted once, however many times it was handed in, and the
        // two counts are added.
        d.addProperty("cnt_exam_finished", String.valueOf(Stream.of("wedream_quiz", "wedream_exam").mapToLong(f -> st.find(f + "_history",
                h -> Store.str(h.get("uid")).equals(uid)).stream().map(h -> Store.str(h.get("exam_id"))).distinct().count()).sum()));
        d.addProperty("cnt_notes_published", String.valueOf(notes(c)));
        c.data = d;
    }

    /** Wecollege_Newbie/progress: the notes published toward the task's total; an assessment exam once sat is finished (passed) or failed. */
    private void newbie(Call c, JsonObject x) {
        JsonObject note = x.getAsJsonObject("note");
        // The note count is capped at the task's total, so 5 notes against a total of 3 shows "3".
        note.addProperty("current", String.valueOf(Math.min(notes(c), num(Store.str(note.get("total")), 0))));
        for (JsonElement e : x.getAsJsonArray("assessment_exam")) {
            String id = Store.str(e.getAsJsonObject().get("id"));
            JsonObject s = state(c, "wedream_exam", id), exam = st.get("wedream_exam", id);
            // exam.start removes score from the state, so during a new attempt an assessment keeps
            // the status it already has.
            if (s != null && s.has("score") && exam != null) e.getAsJsonObject().addProperty("status",
                    s.get("score").getAsInt() >= num(Store.str(exam.get("score_pass")), 0) ? "finished" : "failed");
        }
    }

    private int notes(Call c) {
        return st.find("we_note", n -> Store.str(n.get("uid")).equals(uid(c))).size();
    }

    /** A quiz's papers that the user handed in (their history) and the share of those who sat it that rank at or above the user's best score. */
    private void papers(Call c, JsonObject x) {
        String id = Store.str(x.get("id"));
        JsonArray papers = new JsonArray();
        // Every handed-in paper of this quiz by the caller is listed with its score and finish
        // time.
        for (JsonObject h : st.find("wedream_quiz_history", y -> Store.str(y.get("uid")).equals(uid(c)) && Store.str(y.get("exam_id")).equals(id))) {
            JsonObject p = obj("score_user", h.get("score_user"));
            p.add("finish_time", h.get("finish_time"));
            papers.add(p);
        }
        x.add("paper_list", papers);
        JsonElement mine = best(state(c, "wedream_quiz", id));
        List<JsonObject> scored = st.find("exam_state", o -> Store.str(o.get("family")).equals("wedream_quiz")
                && Store.str(o.get("exam_id")).equals(id) && best(o) != null);
        if (mine != null) {
            // The rank is (sitters with a strictly higher best, plus 1) over all sitters with a
            // best: 10 sitters with 2 above gives 0.3. The caller's own state is among them, so
            // the divisor is at least 1.
            x.addProperty("score_rank", (scored.stream().filter(o -> best(o).getAsInt() > mine.getAsInt()).count() + 1.0) / scored.size());
        }
    }

    /** A quiz sitter's best score handed in (a state without one has handed in once: its score), or null. */
    private static JsonElement best(JsonObject s) {
        // exam.start removes score but keeps best, so an earlier result still counts during a new
        // attempt; a state that was never handed in has neither and gives null.
        return s == null ? null : s.has("best") ? s.get("best") : s.get("score");
    }

    // ---- writing ----

    /**
     * A new record from the request's values (to= renames; set=field:value constants, @field from the user; time= its
     * time field, create_time by default), owned by the user; upsert keeps one per user.
     */
    private void create(Call c, String col) {
        // check= names the parameter holding the phone number or address whose code must be valid.
        String check = c.opt("check", "");
        // the signed-in user's own phone or e-mail was proven at sign-in or binding: no new code for it
        boolean own = c.user != null && !check.isEmpty() && c.p(check).equals(Store.str(c.user.get(check)));
        // With check=, a wrong or missing code fails with 1000 and nothing is stored.
        if (c.r.opt.containsKey("check") && !own && !codeOk(c, c.p(check))) return;
        // With upsert, a signed-in user's first record in the collection is reused, so each later
        // create overwrites it; guests always get a new record.
        JsonObject x = c.r.opt.containsKey("upsert") && c.user != null
                ? st.find(col, y -> Store.str(y.get("uid")).equals(uid(c))).stream().findFirst().orElse(new JsonObject()) : new JsonObject();
        input(c, x);
        if (c.user != null) x.addProperty("uid", uid(c));
        // The time field is stamped only when the request did not send one.
        if (!c.in.has(c.opt("time", "create_time"))) x.addProperty(c.opt("time", "create_time"), now());
        for (String s : list(c.opt("set", ""))) {
            String k = s.split(":")[0], v = s.split(":")[1];
            // set= values are parsed as JSON, so status:1 stores the number 1; "@name" copies that
            // field from the user, or null for a guest.
            x.add(k, v.startsWith("@") ? (c.user == null ? JsonNull.INSTANCE : c.user.get(v.substring(1))) : JsonParser.parseString(v));
        }
        // The answer is the record as st.put returns it.
        c.data = st.put(col, x);
    }

    private void edit(Call c, String col) {
        JsonObject x = byId(c, col);
        // byId sets 404 and owned sets 403, so either way the record is left unchanged.
        if (x == null || !owned(c, x)) return;
        input(c, x);
        x.addProperty("update_time", now());
        c.data = st.put(col, x);
    }

    private void delete(Call c, String col) {
        String[] pf = c.opt("id", "id").split(":");
        // With no id parameter, every record in the collection carrying the caller's id is
        // removed, and no 404 or 403 can follow.
        if (c.p(pf[0]).isEmpty()) {
            st.find(col, x -> Store.str(x.get("uid")).equals(uid(c))).forEach(x -> st.remove(col, Store.str(x.get("id"))));
            return;
        }
        JsonObject x = byId(c, col);
        // Removal needs the record to pass the filters and, with own, to belong to the caller.
        if (x != null && owned(c, x)) st.remove(col, Store.str(x.get("id")));
    }

    private boolean owned(Call c, JsonObject x) {
        // Without own, every record may be changed by anyone who reaches the route.
        if (!c.r.opt.containsKey("own") || Store.str(x.get("uid")).equals(uid(c))) return true;
        c.fail(403, "无权操作");
        return false;
    }

    /** Copies the request's values into a record, renamed by to=a:b, leaving out paging, codes and the id. */
    private static void input(Call c, JsonObject x) {
        Map<String, String> to = new java.util.HashMap<>();
        // Each to= entry is "request:field"; a renamed key is stored even when it is in
        // INPUT_ONLY, so to=code:invite_code keeps the code. An id is never copied, even through a
        // rename.
        for (String t : list(c.opt("to", ""))) to.put(t.split(":")[0], t.split(":")[1]);
        for (Map.Entry<String, JsonElement> e : c.in.entrySet()) {
            String k = to.getOrDefault(e.getKey(), e.getKey());
            if (!k.equals("id") && (to.containsKey(e.getKey()) || !INPUT_ONLY.contains(k))) x.add(k, e.getValue());
        }
    }

    // ---- sign-in ----

    private void sendCode(Call c) {
        // to= names the parameter that holds the phone number or address, phone by default.
        String to = c.p(c.opt("to", "phone"));
        if (to.isEmpty()) {
            c.fail(1000, "请输入手机号或邮箱");
            return;
        }
        // Four digits with leading zeros, 0000 to 9999.
        String code = String.format("%04d", random.nextInt(10_000));
        JsonObject x = new JsonObject();
        x.addProperty("to", to);
        x.addProperty("code", code);
        x.addProperty("create_time", now());
        // Earlier codes are kept rather than replaced; only the newest one is checked.
        st.put("code", x);
        // Printing the code to the console is, besides lastCode, the only way it leaves the
        // server.
        System.out.println("[api-server] code for " + to + ": " + code);
    }

    String lastCode(String to) {
        List<JsonObject> codes = st.find("code", x -> Store.str(x.get("to")).equals(to));
        // The newest code is the last in store order.
        return codes.isEmpty() ? null : Store.str(codes.get(codes.size() - 1).get("code"));
    }

    private boolean codeOk(Call c, String to) {
        // A code is not used up by a match, so it keeps working until a newer one is sent to the
        // same address.
        if (!to.isEmpty() && !c.p("code").isEmpty() && c.p("code").equals(lastCode(to))) return true;
        c.fail(1000, "验证码错误");
        return false;
    }

    /** passport/login and passport/signup: a phone number with the code that sendmsg logged. */
    private void login(Call c) {
        if (!codeOk(c, c.p("phone"))) return;
        // alk_from carries the inviter's uid, as the links made by invite() do.
        c.userToken = signIn(c.p("phone"), c.p("alk_from"));
        // c.user is set here so that me() answers for the user who has just signed in.
        c.user = st.get("user", srv.tokens.get(c.userToken));
        c.isbind = 1;
        me(c);
    }

    /** Finds or makes the user of this phone number (recording who invited a new one) and issues a token. */
    String signIn(String phone, String invitedBy) {
        List<JsonObject> us = st.find("user", u -> Store.str(u.get("phone")).equals(phone));
        JsonObject u = us.isEmpty() ? null : us.get(0);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("phone", phone);
            // A new user is named "用户" plus the last four digits, so a number ending in 5678 is
            // named 用户5678.
            u.addProperty("name", phone.length() > 4 ? "用户" + phone.substring(phone.length() - 4) : phone);
            u.addProperty("related_industry", "");
            u.addProperty("gold", 0);
            u.addProperty("ecash", 0);
            // Job fields start as {id:"", name:""} objects, the shape save() later fills from
            // working_list.
            for (String k : new String[]{"post_id", "company_type", "working_years"}) {
                JsonObject none = obj("id", "");
                none.addProperty("name", "");
                u.add(k, none);
            }
            // The record st.put returns carries its id, which is then copied into uid and stored a
            // second time.
            u = st.put("user", u);
            u.addProperty("uid", Store.str(u.get("id")));
            st.put("user", u);
            // An inviter is looked up only for a new user and only when alk_from is non-empty.
            List<JsonObject> inviter = st.find("user", x -> !invitedBy.isEmpty() && Store.str(x.get("uid")).equals(invitedBy));
            if (!inviter.isEmpty()) {
                JsonObject inv = new JsonObject();
                inv.addProperty("uid", Store.str(inviter.get(0).get("id")));
                inv.addProperty("invitee", Store.str(u.get("id")));
                inv.addProperty("create_time", now());
                st.put("invitation", inv);
            }
        }
        // Sixteen random bytes become 32 hex characters; each sign-in issues a new token and
        // earlier ones stay valid.
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        srv.tokens.put(token.toString(), Store.str(u.get("id")));
        return token.toString();
    }

    private void logoff(Call c) {
        String uid = uid(c);
        st.remove("user", uid);
        // Every token of the removed user goes too; marks and other records with that uid stay in
        // the store.
        srv.tokens.values().removeIf(v -> v.equals(uid));
        c.isbind = 1;
        c.userToken = null;
    }

    /** user/info: the signed-in user with counts from the marks; a guest gets errno 1001 and an empty user. */
    private void me(Call c) {
        if (c.user == null) {
            c.fail(1001, "请先登录");
            // A guest still gets an object with related_industry, besides the 1001 error.
            c.data = obj("related_industry", "");
            return;
        }
        // A copy, so the counts below are answered but never stored into the user.
        JsonObject u = c.user.deepCopy();
        for (String kind : new String[]{"favorite", "praise", "download"}) {
            String uid = uid(c);
            // The counts cover marks of every type, e.g. favourites of courses and of news
            // together.
            u.addProperty(kind + "_nums", st.find("mark", m -> Store.str(m.get("uid")).equals(uid) && Store.str(m.get("kind")).equals(kind)).size());
        }
        c.data = u;
    }

    /** user/save, bindEmail (check=email), pushSetting, relatedIndustry, bindWb/Wx: the request's values into the user. */
    private void save(Call c) {
        if (c.r.opt.containsKey("check") && !codeOk(c, c.p(c.opt("check", "")))) return;
        JsonObject u = c.user;
        // The request's values go straight into the caller's own user object.
        input(c, u);
        JsonObject jobs = st.list("working_list").stream().findFirst().orElse(new JsonObject());
        for (String k : new String[]{"post_id", "company_type"}) {
            // post_id is looked up in post_list and company_type in company_type_list, both in the
            // first working_list record; a plain id is swapped for its matching {id, name} object.
            JsonElement list = jobs.get(k.replace("_id", "") + "_list");
            if (u.has(k) && u.get(k).isJsonPrimitive() && list != null) {
                for (JsonElement j : list.getAsJsonArray()) if (Store.str(j.getAsJsonObject().get("id")).equals(Store.str(u.get(k)))) u.add(k, j);
            }
        }
        st.put("user", u);
        c.user = u;
        me(c);
    }

    // ---- invitations, sharing, files, orders ----

    private void invite(Call c) {
        // The link carries the caller's uid as alk_from, which signIn reads back as the inviter of
        // a new user.
        String url = c.base + "/invite?alk_from=" + Store.str(c.user.get("uid"));
        // plain= answers the bare link text rather than an object holding url.
        c.data = c.r.opt.containsKey("plain") ? new JsonPrimitive(url) : obj("url", url);
    }

    private void inviteGold(Call c) {
        String uid = uid(c);
        JsonObject d = new JsonObject();
        d.addProperty("inviteCount", st.find("invitation", x -> Store.str(x.get("uid")).equals(uid)).size());
        // Gold earned from invitations is the sum of change over this user's gold_log records of
        // type invite.
        d.addProperty("gold", st.find("gold_log", x -> Store.str(x.get("uid")).equals(uid) && Store.str(x.get("type")).equals("invite"))
                .stream().mapToInt(x -> num(Store.str(x.get("change")), 0)).sum());
        c.data = d;
    }

    /** /storage/api/sign: where and under which key to upload; no credentials are made. */
    private void sign(Call c) {
        JsonObject params = new JsonObject();
        // The key is the requested path plus the current milliseconds; upload_url points back at
        // this server's own host.
        params.addProperty("key", c.p("path") + "/" + System.currentTimeMillis());
        params.addProperty("acl", c.p("acl"));
        JsonObject d = obj("upload_url", c.base);
        d.addProperty("file_field", "file");
        d.add("params", params);
        c.data = d;
    }

    /** storage/upload and the upload domain's "/": keeps the file and answers its address. */
    private void upload(Call c) {
        if (c.file == null) {
            c.fail(400, "没有文件");
            return;
        }
        // The name joins the next file count with the file name, every character other than
        // letters, digits, underscore, dot and dash becoming "_": a third file "my photo.png"
        // gives /files/3-my_photo.png.
        String path = "/files/" + (srv.files.size() + 1) + "-" + c.file.getKey().replaceAll("[^\\w.-]", "_");
        srv.files.put(path, c.file.getValue());
        // The address is built from the request's Host header.
        c.data = new JsonPrimitive(c.base + path);
    }

    /** Creates an order in the collection (recharge by price_id, consume by type and id); it stays unpaid (trade_status 1). */
    private void order(Call c, String col) {
        // A recharge order names its item by price_id; any other order names a record by type and
        // id.
        JsonObject item = col.equals("recharge") ? st.get("price", c.p("price_id")) : st.get(c.p("type"), c.p("id"));
        if (item == null) {
            c.fail(404, "没有找到");
            return;
        }
        JsonObject o = new JsonObject();
        // Every request value is copied into the order, with id renamed item_id.
        for (Map.Entry<String, JsonElement> e : c.in.entrySet()) o.add(e.getKey().equals("id") ? "item_id" : e.getKey(), e.getValue());
        o.addProperty("uid", uid(c));
        o.add("item", item);
        o.addProperty("price", num(Store.str(item.get("price")), 0));
        // A consume order's ecash is the item's price; a recharge order's is the item's own ecash.
        o.addProperty("ecash", num(Store.str(item.get(col.equals("consume") ? "price" : "ecash")), 0));
        o.addProperty("create_time", now());
        if (col.equals("consume")) o.add("name", item.has("title") ? item.get("title") : item.get("name"));
        // A free consume order is paid at once: trade_status 2, a consume time and a buy mark.
        boolean free = col.equals("consume") && o.get("price").getAsInt() == 0;
        if (free) o.addProperty("consume_time", now());
        o.addProperty("trade_status", free ? 2 : 1);
        o = st.put(col, o);
        // The order number is the collection's first letter in upper case, today's date as eight
        // digits, then the record id, so consume order 12 gets "C", the date and "12". It is
        // stored again because the id exists only after the first put.
        o.addProperty("order_no", col.substring(0, 1).toUpperCase() + LocalDate.now().toString().replace("-", "") + Store.str(o.get("id")));
        st.put(col, o);
        if (free) mark(c, "buy", c.p("type"), c.p("id"));
        else if (col.equals("consume")) c.fail(1002, "订单未支付");
        // gateway comes from the route's pay= option.
        o.addProperty("gateway", c.opt("pay", ""));
        o.addProperty("order_info", "");
        // The timestamp is in seconds, and noncestr repeats the order number.
        JsonObject fields = obj("timestamp", System.currentTimeMillis() / 1000);
        fields.addProperty("noncestr", Store.str(o.get("order_no")));
        o.add("fields", fields);
        c.data = o;
    }

    /** consume/item: what buying the record holds (a pack: its courses; else the record itself) as name and image, and its price. */
    private void consumeItem(Call c, String col) {
        JsonObject x = byId(c, col);
        if (x == null) return;
        JsonArray list = new JsonArray();
        // A pack lists the courses whose pack_id is the pack's id; any other record lists itself.
        for (JsonObject y : col.equals("college_pack") ? st.find("college_course", y -> Store.str(y.get("pack_id")).equals(Store.str(x.get("id")))) : List.of(x)) {
            JsonObject sub = obj("name", y.has("title") ? y.get("title") : y.get("name"));
            sub.add("image", y.get("banner"));
            list.add(sub);
        }
        JsonObject d = obj("price", num(Store.str(x.get("price")), 0));
        d.addProperty("price_origin", num(Store.str(x.get("price_origin")), 0));
        d.add("list", list);
        c.data = d;
    }

    private void checkOrder(Call c, String col) {
        // An order is found only by its number together with the caller's uid, so another user's
        // order answers 404.
        List<JsonObject> os = st.find(col, o -> Store.str(o.get("order_no")).equals(c.p("order_no")) && Store.str(o.get("uid")).equals(uid(c)));
        if (os.isEmpty()) c.fail(404, "没有找到");
        else c.data = os.get(0);
    }

    // ---- exams: college_exam, wedream_quiz (wecollege_exam), wedream_exam (Wecollege_Assessment_Exam) ----

    /**
     * Questions are in "<family>_question" (exam_id, sequence, type, question, options, question_score, right_answer);
     * answers are checked against right_answer when the paper is handed in.
     */
    private void exam(Call c, String fam, String step) {
        String qcol = fam + "_question";
        if (step.equals("submit")) {
            // The question id parameter is named by q=, question_id by default.
            JsonObject q = st.get(qcol, c.p(c.opt("q", "question_id")));
            JsonObject s = q == null ? null : state(c, fam, Store.str(q.get("exam_id")));
            // Answers are taken only during a started attempt (status 1): an unknown question
            // gives 404, no attempt or a handed-in one gives 1003.
            if (s == null || s.get("status").getAsInt() != 1) {
                c.fail(q == null ? 404 : 1003, q == null ? "没有找到" : "考试未开始");
                return;
            }
            // One answer per user, family and question, so sending again overwrites the earlier
            // answer.
            JsonObject a = answer(c, fam, q).orElse(new JsonObject());
            a.addProperty("uid", uid(c));
            a.addProperty("family", fam);
            a.addProperty("exam_id", Store.str(q.get("exam_id")));
            a.addProperty("question_id", Store.str(q.get("id")));
            a.addProperty("answer", c.p("answer"));
            st.put("answer", a);
            return;
        }
        String examId = c.p(c.opt("id", "id"));
        JsonObject exam = st.get(fam, examId);
        if (exam == null) {
            c.fail(404, "没有找到");
            return;
        }
        List<JsonObject> qs = st.find(qcol, q -> Store.str(q.get("exam_id")).equals(examId));
        // Questions are ordered by their numeric sequence; card, question and finish all use this
        // order.
        qs.sort(Comparator.comparingInt(q -> num(Store.str(q.get("sequence")), 0)));
        JsonObject s = state(c, fam, examId);
        // done is true once the last attempt has been handed in.
        boolean done = s != null && s.get("status").getAsInt() == 2;
        switch (step) {
            case "start": {
                // chance 0 means attempts are unlimited, given the chance > 0 test below.
                int chance = num(Store.str(exam.get("chance")), 0), used = s == null ? 0 : s.get("attempts").getAsInt();
                if (fam.equals("college_exam") && !marked(c, "buy", fam, examId)) {
                    c.fail(1005, "请先报名");
                    return;
                }
                // With chance 3 and 3 attempts started, a fourth start fails with 1004.
                if (chance > 0 && used >= chance) {
                    c.fail(1004, "考试次数已用完");
                    return;
                }
                // The caller's previous answers to this exam are deleted, so a new attempt starts
                // blank.
                st.find("answer", a -> Store.str(a.get("uid")).equals(uid(c)) && Store.str(a.get("family")).equals(fam)
                        && Store.str(a.get("exam_id")).equals(examId)).forEach(a -> st.remove("answer", Store.str(a.get("id"))));
                if (s == null) s = new JsonObject();
                s.addProperty("uid", uid(c));
                s.addProperty("family", fam);
                s.addProperty("exam_id", examId);
                s.addProperty("status", 1);
                // attempts counts starts, not hand-ins, so an attempt left unfinished still uses a
                // chance.
                s.addProperty("attempts", used + 1);
                s.addProperty("start", System.currentTimeMillis());
                // Only score is removed; best stays across attempts.
                s.remove("score");
                st.put("exam_state", s);
                return;
            }
            case "card": {
                JsonObject d = new JsonObject();
                d.addProperty("exam_id", num(examId, 0));
                d.addProperty("question_paper", qs.size());
                // Seconds left are the duration in minutes times 60 minus the time since start: 30
                // minutes started 100 seconds ago leaves 1700, never below 0, and with no state
                // the full duration.
                long left = num(Store.str(exam.get("duration")), 0) * 60L - (s == null ? 0 : (System.currentTimeMillis() - s.get("start").getAsLong()) / 1000);
                d.addProperty("second", Math.max(0, left));
                JsonArray list = new JsonArray();
                for (int i = 0; i < qs.size(); i++) {
                    JsonObject e = obj("id", qs.get(i).get("id"));
                    // Questions are numbered 1 to n by their place in the sorted list, not by
                    // their stored sequence.
                    e.addProperty("sequence", i + 1);
                    e.addProperty("answer", answer(c, fam, qs.get(i)).map(a -> Store.str(a.get("answer"))).orElse(""));
                    list.add(e);
                }
                d.add("questions", list);
                c.data = d;
                return;
            }
            case "question": {
                // sequence is 1-based; a missing one gives the first question.
                int seq = num(c.p("sequence"), 1);
                if (seq < 1 || seq > qs.size()) {
                    c.fail(404, "没有找到");
                    return;
                }
                JsonObject q = qs.get(seq - 1);
                q.addProperty("sequence", seq);
                q.addProperty("answer", answer(c, fam, q).map(a -> Store.str(a.get("answer"))).orElse(""));
                // The right answer is hidden until the attempt is handed in.
                if (!done) q.remove("right_answer");
                c.data = q;
                return;
            }
            case "finish": {
                if (s == null || s.get("status").getAsInt() != 1) {
                    c.fail(1003, "考试未开始");
                    return;
                }
                int score = 0;
                for (JsonObject q : qs) {
                    String a = answer(c, fam, q).map(x -> Store.str(x.get("answer"))).orElse("");
                    // A question scores its question_score only when same() matches, so 3 right
                    // questions worth 10 each give 30.
                    if (same(a, Store.str(q.get("right_answer")))) score += num(Store.str(q.get("question_score")), 0);
                    else if (!a.isEmpty() && st.find("wrong", w -> Store.str(w.get("uid")).equals(uid(c))
                            && Store.str(w.get("question_id")).equals(Store.str(q.get("id")))).isEmpty()) {
                        JsonObject w = new JsonObject();
                        w.addProperty("question_id", Store.str(q.get("id")));
                        w.addProperty("uid", uid(c));
                        w.addProperty("question_order", num(Store.str(q.get("sequence")), 0));
                        w.addProperty("date", LocalDate.now().toString());
                        w.add("question", q);
                        st.put("wrong", w);
                    }
                }
                s.addProperty("status", 2);
                s.addProperty("score", score);
                // best keeps the highest score over all attempts.
                s.addProperty("best", Math.max(score, s.has("best") ? s.get("best").getAsInt() : 0));
                s.addProperty("finish_time", now());
                st.put("exam_state", s);
                // The history entry is built from out(), so it carries the caller's flags and
                // attempt fields; the exam's id moves to exam_id.
                JsonObject h = out(c, fam, exam);
                h.remove("id");
                h.addProperty("exam_id", num(examId, 0));
                h.addProperty("uid", uid(c));
                h.addProperty("score_user", score);
                // This replaces the exam_status that out() wrote, using this attempt's score
                // alone.
                h.addProperty("exam_status", score >= num(Store.str(exam.get("score_pass")), 0) ? 1 : 0);
                h.addProperty("finish_time", now());
                st.put(fam + "_history", h);
                return;
            }
            case "result": {
                if (!done) {
                    c.fail(1003, "考试未结束");
                    return;
                }
                int score = s.get("score").getAsInt(), right = 0, wrong = 0;
                for (JsonObject q : qs) {
                    String a = answer(c, fam, q).map(x -> Store.str(x.get("answer"))).orElse("");
                    if (same(a, Store.str(q.get("right_answer")))) right++;
                    else if (!a.isEmpty()) wrong++;
                }
                // Other users' states count only while they hold a score, and exam.start removes
                // it, so those in a new attempt are left out.
                List<JsonObject> others = st.find("exam_state", o -> Store.str(o.get("family")).equals(fam)
                        && Store.str(o.get("exam_id")).equals(examId) && o.has("score") && !Store.str(o.get("uid")).equals(uid(c)));
                long below = others.stream().filter(o -> o.get("score").getAsInt() < score).count();
                boolean pass = score >= num(Store.str(exam.get("score_pass")), 0);
                JsonObject d = out(c, fam, exam);
                d.addProperty("exam_id", num(examId, 0));
                d.addProperty("exam_name", Store.str(exam.has("exam_name") ? exam.get("exam_name") : exam.get("name")));
                d.addProperty("score_user", score);
                // The share of others scoring strictly lower, e.g. 3 of 4 gives 0.75; 1.0 when
                // nobody else has a score.
                d.addProperty("beat_percent", others.isEmpty() ? 1.0 : (double) below / others.size());
                d.addProperty("result", pass);
                d.addProperty("img", Store.str(exam.get(pass ? "cert_image" : "fail_image")));
                // The code joins exam id, user id and attempt number: exam 5, user 9, second
                // attempt gives ALK5-9-2.
                d.addProperty("code", pass ? "ALK" + examId + "-" + uid(c) + "-" + s.get("attempts").getAsInt() : "");
                d.addProperty("time", Store.str(s.get("finish_time")));
                JsonObject stat = obj("right", right);
                stat.addProperty("wrong", wrong);
                // Questions neither right nor answered wrong count as not submitted.
                stat.addProperty("not_submit", qs.size() - right - wrong);
                d.add("answer_stat", stat);
                c.data = d;
                return;
            }
            default:
                c.fail(500, "unknown exam step " + step);
        }
    }

    private JsonObject state(Call c, String fam, String examId) {
        // Guests have no state; a user has at most one state per family and exam, since start
        // reuses it.
        if (c.user == null) return null;
        return st.find("exam_state", s -> Store.str(s.get("uid")).equals(uid(c)) && Store.str(s.get("family")).equals(fam)
                && Store.str(s.get("exam_id")).equals(examId)).stream().findFirst().orElse(null);
    }

    private java.util.Optional<JsonObject> answer(Call c, String fam, JsonObject q) {
        String qid = Store.str(q.get("id"));
        // Answers are matched by question id and family, not by exam id.
        return st.find("answer", a -> c.user != null && Store.str(a.get("uid")).equals(uid(c)) && Store.str(a.get("family")).equals(fam)
                && Store.str(a.get("question_id")).equals(qid)).stream().findFirst();
    }

    /** Answers compare as sets of option numbers: "3,1" is "1,3". */
    private static boolean same(String a, String b) {
        // An empty answer is never right; spaces are removed and order and repeats are ignored, so
        // "3, 1" equals "1,3" and "1,1" equals "1".
        return !a.isEmpty() && new HashSet<>(Arrays.asList(a.replace(" ", "").split(","))).equals(new HashSet<>(Arrays.asList(b.replace(" ", "").split(","))));
    }

    /**
     * Wecollege_Question_Wrong/card: the user's wrong answers, all and today's; with an id, /question: that one's
     * question, right answer included, numbered by its place in the card.
     */
    private void wrongCard(Call c, String col, String id) {
        JsonArray all = new JsonArray(), today = new JsonArray();
        List<JsonObject> ws = st.find(col, w -> Store.str(w.get("uid")).equals(uid(c)));
        // The loop runs only when an id is given; a wrong answer's place in the user's list,
        // counting from 1, becomes its sequence.
        for (int i = 0; id != null && i < ws.size(); i++) {
            if (Store.str(ws.get(i).get("id")).equals(id)) {
                JsonObject q = ws.get(i).getAsJsonObject("question");
                q.addProperty("sequence", i + 1);
                // The stored question keeps right_answer, and the user's answer is sent empty.
                q.addProperty("answer", "");
                c.data = q;
                return;
            }
        }
        if (id != null) {
            c.fail(404, "没有找到");
            return;
        }
        for (JsonObject w : ws) {
            JsonObject e = obj("id", w.get("id"));
            e.add("question_order", w.get("question_order"));
            all.add(e);
            // Today's list holds the wrong answers whose date is today's date; each is also in
            // all.
            if (Store.str(w.get("date")).equals(LocalDate.now().toString())) today.add(e);
        }
        JsonObject d = new JsonObject();
        d.add("all", all);
        d.add("today", today);
        c.data = d;
    }

    // ---- helpers ----

    /** The first part of a multipart body that carries a file name: its name and bytes. */
    static Map.Entry<String, byte[]> part(byte[] raw, String type) {
        // Quotes are stripped from the boundary parameter. ISO-8859-1 maps each byte to one
        // character and back, so the file's bytes survive the text split unchanged.
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String p : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = p.indexOf("\r\n\r\n"), fn = p.indexOf("filename=\"");
            // Parts without a blank line ending their header, or without filename= inside that
            // header, are skipped.
            if (head < 0 || fn < 0 || fn > head) continue;
            String name = p.substring(fn + 10, p.indexOf('"', fn + 10));
            // The CRLF before the next boundary is removed. No file part gives null, which
            // upload() answers with 400.
            String body = p.substring(head + 4, p.endsWith("\r\n") ? p.length() - 2 : p.length());
            return new AbstractMap.SimpleEntry<>(name, body.getBytes(StandardCharsets.ISO_8859_1));
        }
        return null;
    }

    /** Sets a flag or count field the record already has, keeping its JSON type (boolean, text or number). */
    private static void setLike(JsonObject x, String[] fields, int v) {
        for (String f : fields) {
            JsonElement old = x.get(f);
            // Fields the record lacks, or that hold objects or arrays, are left alone.
            if (old == null || !old.isJsonPrimitive()) continue;
            JsonPrimitive p = old.getAsJsonPrimitive();
            boolean text = p.isString() && !p.getAsString().matches("true|false");
            // A boolean stays boolean, text "5" becomes text such as "6", text "true" or "false"
            // stays that kind of text, and a number stays a number.
            x.add(f, p.isBoolean() ? new JsonPrimitive(v != 0) : text ? new JsonPrimitive(String.valueOf(v))
                    : p.isString() ? new JsonPrimitive(String.valueOf(v != 0)) : new JsonPrimitive(v));
        }
    }

    /** A dotted path into a record ("company.id"); an array on the way gives the array of the values below it. */
    private static JsonElement at(JsonElement e, String path) {
        for (String k : path.split("\\.")) {
            if (e == null || e.isJsonNull()) return null;
            if (e.isJsonArray()) {
                JsonArray a = new JsonArray();
                // Through an array each element's value under the key is gathered, and elements
                // without it are dropped: "tags.id" on tags [{id:1},{id:2}] gives [1,2].
                for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject() && x.getAsJsonObject().has(k)) a.add(x.getAsJsonObject().get(k));
                e = a;
            } else e = e.isJsonObject() ? e.getAsJsonObject().get(k) : null;
        }
        return e;
    }

    private static String uid(Call c) {
        // Empty text for a guest.
        return c.user == null ? "" : Store.str(c.user.get("id"));
    }

    private static JsonObject obj(String k, Object v) {
        JsonObject o = new JsonObject();
        // Values that are not JSON already are converted through Gson.
        o.add(k, v instanceof JsonElement ? (JsonElement) v : ApiServer.tree(v));
        return o;
    }

    private static List<String> list(String s) {
        // Comma-separated option text; an empty option gives no items.
        return s.isEmpty() ? List.of() : Arrays.asList(s.split(","));
    }

    private static int num(String s, int def) {
        try {
            // Parsed as a double and truncated, so "2.9" gives 2; text that does not parse gives
            // def.
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String now() {
        // Local time in a text form that sorts in time order.
        return LocalDateTime.now().format(TIME);
    }
}
