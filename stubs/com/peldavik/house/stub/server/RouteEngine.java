package com.peldavik.house.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the back-end stand-in (see {@link ServerMain}). One generic engine: each route of
 * routes.json is method + path pattern ({name} one segment or a part of one, {name*} the rest) → operation on a
 * node of data.json ("coll", a slash path that may hold {name}):
 * list (filter by "filter": param → field spec, sort, page by @limit/@offset, limit/offset or
 * page/page_size), get, create, update, delete, count (by "group" field: {value: count}), pick (keys named by a query parameter, as
 * config/{Category}?categorys=a,b; "filter" thins the picked lists), doc (the node as it stands), upload, file (bytes from files/)
 * index (the files of a folder with their MD5), max (latest values of fields, "of") and idmap
 * ({"list": {id: field}}). "within" keeps the items named in another collection (favourites; with "recent" the
 * latest named first), of its rows that its own "filter" keeps (the user's); "footprint" (get) records the got item as viewed by the signed-in user;
 * "unique" makes create return the item that already holds that value (those values: a comma list); "random" gives created
 * fields random digits. "check" (any op) verifies the latest SMS code of the phone, "token" that the sms_token
 * was issued for the signed-in user's phone; refresh
 * renews the token pair of the session holding the "refresh_token". "when" limits a route to
 * requests whose query holds the given values; "held" (get) passes to the next route when the item is missing; "with" puts a node's fields beside a count.
 * "shape" list|array|object|any (one at random) gives the reply form, "wrap" true puts it in {code, msg, data}.
 * "embed" puts related items into a got or listed item ("one": the first, else "none"). "calc" adds computed fields to a got or listed item (the hot auctions' price in ten thousands), "scale" multiplies written body fields; arrange re-sorts and prunes a set by a body of id → values.
 * "beside" {key: list route} puts a second list (e.g. recommendations as "other") beside a list reply.
 * "from" {"coll", "filter"} names a collection whose latest item (the user's stored demand) fills the filter parameters the query leaves out.
 * "fill" gives a created item fields of the item it names (a house its community's names), "counts" puts counts
 * beside an updated item, "status" sets the reply's HTTP status. "taken" {field: error code} refuses an update that
 * sets a field to a value another item holds (409 with that code: a phone of another user); "refused" names a collection
 * that keeps the refused values with the item's id, which "merge" (GET session) reads to join the user to the phone's.
 * A "filter" key "a|b" takes the first of those parameters the request holds; the app's "user-city" header is "@city",
 * the user of the request's session "@session" (signed out, a filter on it keeps the items of no user: those stored signed out).
 */
public class RouteEngine implements HttpHandler {

    private final File dir;
    private final List<JSONObject> routes = new ArrayList<>();
    private final JSONObject data;

    public RouteEngine(File dir) throws IOException {
        this.dir = dir;
        // each area may add routes-NAME.json and data-NAME.json; their routes come before routes.json's
        File[] parts = dir.listFiles((d, n) -> n.matches("(routes|data)-.+\\.json"));
        Arrays.sort(parts);
        for (File f : parts) if (f.getName().startsWith("routes")) addRoutes(f);
        addRoutes(new File(dir, "routes.json"));
        data = JSON.parseObject(read(new File(dir, "data.json")), Feature.OrderedField);
        for (File f : parts) if (f.getName().startsWith("data")) data.putAll(JSON.parseObject(read(f), Feature.OrderedField));
    }

    /** The data the routes work on (shared with {@link ChatSocketServer}). */
    JSONObject data() {
        return data;
    }

    private void addRoutes(File f) throws IOException {
        JSONArray list = JSON.parseArray(read(f));
        for (int i = 0; i < list.size(); i++) routes.add(list.getJSONObject(i));
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            Map<String, String> params = parseQuery(ex.getRequestURI().getRawQuery());
            city(ex, params);
            // /HOST/path?query, or /path?query when the client kept only the path (the first
            // segment of every route names the host and is then left out of the match)
            String first = path.length() > 1 ? path.substring(1).split("/")[0] : "";
            boolean hosted = first.contains(".") && path.indexOf('/', 1) > 0;
            for (JSONObject route : routes) {
                String m = route.getString("method");
                if (!m.equals(method) && !(method.equals("HEAD") && m.equals("GET"))) continue;
                Map<String, String> vars = match(hosted ? route.getString("path") : route.getString("path").replaceFirst("^/[^/]+", ""), path);
                if (vars == null || !when(route, params)) continue;
                // "held": a get route applies only when its collection holds the item (else the next route)
                if (route.getBooleanValue("held") && find(route, (JSONArray) node(subst(route.getString("coll"), vars), false), vars) == null) continue;
                params.putAll(vars);
                Object body = readBody(ex);
                if (body instanceof JSONObject) {
                    for (Map.Entry<String, Object> e : ((JSONObject) body).entrySet()) {
                        if (!params.containsKey(e.getKey()) && e.getValue() != null && !(e.getValue() instanceof JSON)) {
                            params.put(e.getKey(), String.valueOf(e.getValue()));
                        }
                    }
                }
                synchronized (this) {
                    run(ex, route, params, body);
                }
                return;
            }
            send(ex, 404, error("no route for " + method + " " + path));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, error(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    /** The app's current city (its "user-city" header) as the parameter "@city", which filters name as "city_id|@city". */
    private static void city(HttpExchange ex, Map<String, String> params) {
        String city = ex.getRequestHeaders().getFirst("user-city");
        if (city != null) params.put("@city", city);
    }

    /** A filter's parameter: the first of its names ("a|b") the request holds, as the query's city, else the app's. */
    private static String param(Map<String, String> params, String names) {
        for (String name : names.split("\\|")) {
            if (params.get(name) != null && !params.get(name).isEmpty()) return params.get(name);
        }
        return null;
    }

    /** "when": {param: value} makes a route apply only to requests whose query holds those values. */
    private static boolean when(JSONObject route, Map<String, String> params) {
        JSONObject when = route.getJSONObject("when");
        if (when == null) return true;
        for (String k : when.keySet()) if (!when.getString(k).equals(params.get(k))) return false;
        return true;
    }

    private void run(HttpExchange ex, JSONObject route, Map<String, String> params, Object body) throws IOException {
        String op = route.getString("op");
        String coll = route.getString("coll") == null ? null : subst(route.getString("coll"), params);
        if ("file".equals(op)) {
            sendFile(ex, new File(new File(dir, "files"), coll));
            return;
        }
        if ("index".equals(op)) {
            JSONArray index = new JSONArray();
            File root = new File(new File(dir, "files"), coll);
            index(root, root, index);
            send(ex, 200, index.toJSONString());
            return;
        }
        if (!signedIn(ex, route, params)) {
            send(ex, 401, error("请重新登录"));
            return;
        }
        if (!codeMatches(route, params)) {
            send(ex, 400, error("验证码错误"));
            return;
        }
        if (!tokenIssued(route, params)) {
            send(ex, 400, error("请先验证原手机号"));
            return;
        }
        // "from": the latest item of that collection ("coll", thinned by its "filter": the user's stored demand) gives the
        // filter the values the query leaves out
        if (route.getJSONObject("from") != null && route.getJSONObject("filter") != null) {
            List<JSONObject> from = filter(route.getJSONObject("from"), (JSONArray) node(route.getJSONObject("from").getString("coll"), true), params);
            JSONObject latest = from.isEmpty() ? new JSONObject() : from.get(from.size() - 1);
            for (String key : route.getJSONObject("filter").keySet()) {
                if (latest.get(key) != null && !params.containsKey(key)) params.put(key, latest.getString(key));
            }
        }
        Object node = coll == null ? null : node(coll, !"doc".equals(op) && !"pick".equals(op));
        Object result;
        int status = 200;
        switch (op) {
            case "list":
                result = list(route, (JSONArray) node, params);
                break;
            case "count":
                JSONObject count = new JSONObject();
                List<JSONObject> counted = filter(route, (JSONArray) node, params);
                // "group": a field, or a query parameter naming it ("@name"): {value: count} per value of that field
                String group = route.getString("group");
                if (group != null && group.startsWith("@")) group = route.getJSONObject("groups").getString(params.get(group.substring(1)));
                JSONObject groups = new JSONObject(true);
                for (JSONObject one : group == null ? new ArrayList<JSONObject>() : counted) {
                    if (one.get(group) != null) groups.put(one.getString(group), groups.getIntValue(one.getString(group)) + 1);
                }
                count.put(route.getString("field") == null ? "count" : route.getString("field"),
                        group == null ? counted.size() : groups);
                // "with": a node whose fields go beside the count (as a limit)
                if (route.getString("with") != null) count.putAll((JSONObject) node(route.getString("with"), false));
                result = count;
                break;
            case "get":
                result = find(route, (JSONArray) node, params);
                if (result == null) {
                    send(ex, 404, error("not found"));
                    return;
                }
                footprint(route, (JSONObject) result, params);
                result = calc(route, embed(route, (JSONObject) result), params);
                break;
            case "arrange":
                result = arrange(route, (JSONArray) node, params, body);
                break;
            case "create":
                result = create(route, (JSONArray) node, params, fill(route, body, params));
                status = 201;
                break;
            case "update":
                JSONObject item = find(route, (JSONArray) node, params);
                if (item == null) {
                    send(ex, 404, error("not found"));
                    return;
                }
                String taken = taken(route, (JSONArray) node, item, params);
                if (taken != null) {
                    // "refused": a collection that keeps the item's id with the values it was refused (a phone to merge with)
                    if (route.getString("refused") != null) {
                        JSONObject refused = new JSONObject(true);
                        refused.put("user_id", item.get("id"));
                        refused.putAll(paramsFor(route, params));
                        create(new JSONObject(), (JSONArray) node(route.getString("refused"), true), params, refused);
                    }
                    JSONObject clash = JSON.parseObject(error("已被占用"));
                    clash.put("code", taken);
                    send(ex, 409, clash.toJSONString());
                    return;
                }
                if (body instanceof JSONObject) item.putAll((JSONObject) body);
                item.putAll(paramsFor(route, params));
                scale(route, item, body);
                result = reply(route, counts(route, item));
                break;
            case "delete":
                result = delete(route, (JSONArray) node, params);
                break;
            case "upload":
                JSONObject file = new JSONObject();
                file.put("id", Long.toHexString(System.nanoTime()));
                file.put("url", "https://file.house.example/upload/" + file.getString("id") + ".jpg");
                file.putAll(paramsFor(route, params));
                ((JSONArray) node).add(file);
                JSONObject files = new JSONObject();
                files.put("files", new JSONArray(java.util.Collections.<Object>singletonList(file)));
                result = files;
                break;
            case "pick":
                JSONObject picked = new JSONObject(true);
                String keys = params.get(route.getString("param"));
                if (keys != null) {
                    for (String k : keys.split(",")) {
                        Object v = node instanceof JSONObject ? ((JSONObject) node).get(k.trim()) : null;
                        // "filter" keeps the items of a picked list that match (a city's settings)
                        if (v instanceof JSONArray && route.getJSONObject("filter") != null) v = filter(route, (JSONArray) v, params);
                        picked.put(k.trim(), v == null ? new JSONArray() : v);
                    }
                }
                result = picked;
                break;
            case "max":
                // "of": key → "collection/field": the largest value of the field in each collection
                JSONObject max = new JSONObject(true);
                for (Map.Entry<String, Object> e : route.getJSONObject("of").entrySet()) {
                    String of = String.valueOf(e.getValue());
                    String field = of.substring(of.lastIndexOf('/') + 1);
                    Object items = node(of.substring(0, of.lastIndexOf('/')), false);
                    long m = 0;
                    if (items instanceof JSONArray) {
                        for (int i = 0; i < ((JSONArray) items).size(); i++) {
                            m = Math.max(m, ((JSONArray) items).getJSONObject(i).getLongValue(field));
                        }
                    }
                    max.put(e.getKey(), m);
                }
                result = max;
                break;
            case "idmap":
                // {"list": {id: field}} over the collection, e.g. favourite id → house id
                JSONObject ids = new JSONObject(true);
                for (JSONObject one : filter(route, (JSONArray) node, params)) ids.put(one.getString("id"), one.get(route.getString("field")));
                JSONObject idmap = new JSONObject();
                idmap.put("list", ids);
                result = idmap;
                break;
            case "login":
                result = login((JSONArray) node, params);
                break;
            case "merge":
                JSONObject self = find(route, (JSONArray) node, params);
                if (self == null) {
                    send(ex, 404, error("not found"));
                    return;
                }
                result = merge(route, (JSONArray) node, self);
                break;
            case "refresh":
                result = refresh(params.get("refresh_token"));
                if (result == null) {
                    send(ex, 401, error("请重新登录"));
                    return;
                }
                break;
            case "doc":
                if (node == null) {
                    send(ex, 404, error("not found"));
                    return;
                }
                result = node;
                break;
            default:
                throw new IllegalArgumentException("unknown op " + op);
        }
        if (route.getBooleanValue("wrap")) {
            JSONObject env = new JSONObject(true);
            env.put("code", 0);
            env.put("msg", "success");
            env.put("data", result);
            result = env;
        }
        send(ex, route.containsKey("status") ? route.getIntValue("status") : status, JSON.toJSONString(result));
    }

    // ---- operations on collections

    private Object list(JSONObject route, JSONArray items, Map<String, String> params) {
        List<JSONObject> found = filter(route, items, params);
        sort(route, found, params);
        recent(route, found, params);
        int total = found.size();
        int limit = intParam(params, route.getIntValue("limit") > 0 ? route.getIntValue("limit") : Integer.MAX_VALUE,
                "@limit", "limit", "page_size", "pageSize", "size");
        int offset = intParam(params, -1, "@offset", "offset");
        if (offset < 0) {
            int page = intParam(params, -1, "page", "p");
            int first = route.containsKey("pageBase") ? route.getIntValue("pageBase") : 1;
            offset = page < first || limit == Integer.MAX_VALUE ? 0 : (page - first) * limit;
        }
        List<JSONObject> pageItems = new ArrayList<>();
        for (int i = offset; i < total && pageItems.size() < limit; i++) pageItems.add(calc(route, embed(route, found.get(i)), params));
        if ("array".equals(route.getString("shape"))) return pageItems;
        if ("first".equals(route.getString("shape"))) return pageItems.isEmpty() ? null : pageItems.get(0);
        if ("any".equals(route.getString("shape"))) return pageItems.isEmpty() ? null : pageItems.get((int) (Math.random() * pageItems.size()));
        JSONObject res = new JSONObject(true);
        res.put(route.getString("listKey") != null ? route.getString("listKey") : "list", pageItems);
        res.put("total", total);
        JSONObject beside = route.getJSONObject("beside");
        if (beside != null) for (String key : beside.keySet()) {
            JSONObject sub = beside.getJSONObject(key);
            res.put(key, list(sub, (JSONArray) node(sub.getString("coll"), true), new HashMap<>()));
        }
        return res;
    }

    /** "within" with "recent": the items whose row in that collection is latest come first (footprints). */
    private void recent(JSONObject route, List<JSONObject> items, Map<String, String> params) {
        JSONObject within = route.getJSONObject("within");
        if (within == null || !within.getBooleanValue("recent")) return;
        List<JSONObject> rows = filter(within, (JSONArray) node(within.getString("coll"), true), params);
        Map<String, Integer> last = new HashMap<>();
        for (int i = 0; i < rows.size(); i++) last.put(rows.get(i).getString(within.getString("field")), i);
        String key = within.getString("key") == null ? "id" : within.getString("key");
        items.sort((a, b) -> Integer.compare(last.getOrDefault(b.getString(key), -1), last.getOrDefault(a.getString(key), -1)));
    }

    /**
     * "footprint": {"coll", "field"} makes a get record the item as viewed by the signed-in user
     * ("@session"): that user's earlier row for the item is dropped and a new one goes last.
     */
    private void footprint(JSONObject route, JSONObject item, Map<String, String> params) {
        JSONObject spec = route.getJSONObject("footprint");
        String user = params.get("@session");
        if (spec == null || user == null) return;
        String field = spec.getString("field");
        JSONArray rows = (JSONArray) node(spec.getString("coll"), true);
        rows.removeIf(r -> user.equals(((JSONObject) r).getString("user_id")) && equal(((JSONObject) r).get(field), item.getString("id")));
        JSONObject row = new JSONObject(true);
        row.put("user_id", user);
        row.put(field, item.get("id"));
        create(new JSONObject(), rows, params, row);
    }

    private List<JSONObject> filter(JSONObject route, JSONArray items, Map<String, String> params) {
        JSONObject spec = route.getJSONObject("filter");
        JSONObject where = route.getJSONObject("where");
        JSONObject within = route.getJSONObject("within");
        java.util.Set<String> allowed = null;
        if (within != null) {
            // only items whose "key" is among the "field" values of collection "coll" (favourites), of its rows that
            // its own "filter" keeps (the user's)
            allowed = new java.util.HashSet<>();
            Object other = node(within.getString("coll"), false);
            if (other instanceof JSONArray) {
                for (JSONObject row : filter(within, (JSONArray) other, params)) allowed.add(row.getString(within.getString("field")));
            }
        }
        List<JSONObject> res = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            boolean ok = allowed == null || allowed.contains(item.getString(within.getString("key") == null ? "id" : within.getString("key")));
            if (where != null) {
                for (Map.Entry<String, Object> e : where.entrySet()) {
                    ok &= accepts(item, e.getKey(), String.valueOf(e.getValue()));
                }
            }
            if (ok && spec != null) {
                for (Map.Entry<String, Object> e : spec.entrySet()) {
                    String value = param(params, e.getKey());
                    String field = String.valueOf(e.getValue());
                    // signed out, the user's items are those of no user (stored signed out)
                    if (value == null && "@session".equals(e.getKey())) {
                        field += ":flag";
                        value = "0";
                    }
                    if (value == null) continue;
                    if (!accepts(item, field, value)) {
                        ok = false;
                        break;
                    }
                }
            }
            if (ok) res.add(item);
        }
        return res;
    }

    /**
     * Field specs: "f" equal (a comma list in the value means any of; an array field must hold
     * it), "f>=" / "f<=" bounds, "f:range" a value "min-max", "min_max" or "min,max" (either side
     * may be empty; "f:range*N" takes the bounds in units of N; ranges joined by "|" match any of them), "f:flag" a value 1/true asks for a set field (non-zero, non-empty) and 0/false
     * for an unset one, "~f1,f2" the value occurs in one of the fields, "f?" as "f" or the item has no such field (a setting
     * for every city), "!f" any item but those the spec "f" accepts (the house itself). "where" holds fixed specs.
     */
    private static boolean accepts(JSONObject item, String spec, String value) {
        if (spec.startsWith("!")) return !accepts(item, spec.substring(1), value);
        if (spec.endsWith("?")) return item.get(spec.substring(0, spec.length() - 1)) == null || accepts(item, spec.substring(0, spec.length() - 1), value);
        if (spec.startsWith("~")) {
            for (String f : spec.substring(1).split(",")) {
                Object v = item.get(f);
                if (v != null && String.valueOf(v).toLowerCase().contains(value.toLowerCase())) return true;
            }
            return false;
        }
        if (spec.endsWith(">=")) return compare(item.get(spec.substring(0, spec.length() - 2)), value) >= 0;
        if (spec.endsWith("<=")) return compare(item.get(spec.substring(0, spec.length() - 2)), value) <= 0;
        if (spec.matches(".+:range(\\*\\d+)?")) {
            // ranges joined by "|" (several areas picked): any of them
            if (value.contains("|")) {
                for (String one : value.split("\\|")) if (accepts(item, spec, one)) return true;
                return false;
            }
            // "f:range*N": the bounds come in units of N (prices in ten-thousands, the field in yuan)
            int at = spec.lastIndexOf(":range");
            Object v = item.get(spec.substring(0, at));
            if (spec.length() > at + 6 && number(v) != null) v = number(v) / Double.parseDouble(spec.substring(at + 7));
            String[] b = value.split("[-_,]", -1);
            if (b.length != 2) return equal(v, value);
            return (b[0].isEmpty() || compare(v, b[0]) >= 0) && (b[1].isEmpty() || compare(v, b[1]) <= 0);
        }
        if (spec.endsWith(":flag")) {
            Object v = item.get(spec.substring(0, spec.length() - 5));
            Double d = number(v);
            boolean set = v instanceof Boolean ? (Boolean) v : d != null ? d != 0 : v != null && !String.valueOf(v).isEmpty();
            return set == ("1".equals(value) || "true".equals(value));
        }
        Object v = item.get(spec);
        for (String one : value.split(",")) {
            if (v instanceof JSONArray) {
                for (Object o : (JSONArray) v) if (equal(o, one)) return true;
            } else if (equal(v, one)) {
                return true;
            }
        }
        return false;
    }

    private static boolean equal(Object v, String value) {
        if (v == null) return false;
        if (String.valueOf(v).equals(value)) return true;
        Double a = number(v), b = number(value);
        return a != null && a.equals(b);
    }

    private static int compare(Object v, String value) {
        Double a = number(v), b = number(value);
        if (a == null || b == null) return v == null ? -1 : String.valueOf(v).compareTo(value);
        return Double.compare(a, b);
    }

    private static Double number(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return o == null ? null : Double.valueOf(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * "sort": {"param": "sort", "values": {"1": "-price", ...}} orders by the field the value
     * names ("-" descending); so do "@order": "field|-1" and the route's default "order". "near": [latParam, lngParam, latField, lngField] orders by distance.
     */
    private static void sort(JSONObject route, List<JSONObject> items, Map<String, String> params) {
        JSONArray near = route.getJSONArray("near");
        if (near != null) {
            Double lat = number(params.get(near.getString(0))), lng = number(params.get(near.getString(1)));
            if (lat != null && lng != null) {
                items.sort((a, b) -> Double.compare(dist(a, near, lat, lng), dist(b, near, lat, lng)));
            }
        }
        JSONObject sort = route.getJSONObject("sort");
        String field = route.getString("order");
        if (params.get("@order") != null) {
            String[] o = params.get("@order").split("\\|");
            field = (o.length > 1 && o[1].startsWith("-") ? "-" : "") + o[0];
        }
        if (sort != null && params.get(sort.getString("param")) != null) {
            field = sort.getJSONObject("values").getString(params.get(sort.getString("param")));
        }
        if (field == null || field.isEmpty()) return;
        boolean desc = field.startsWith("-");
        String f = desc ? field.substring(1) : field;
        items.sort((a, b) -> {
            int c = compare(a.get(f), String.valueOf(b.get(f)));
            return desc ? -c : c;
        });
    }

    private static double dist(JSONObject item, JSONArray near, double lat, double lng) {
        double dLat = item.getDoubleValue(near.getString(2)) - lat, dLng = item.getDoubleValue(near.getString(3)) - lng;
        return dLat * dLat + dLng * dLng;
    }

    /**
     * A copy of item with the related items the route names in "embed": field → {"coll", "on"
     * (field of item, default id), "key" (field of the related items), "one" (the first only),
     * "limit", "where", "embed" for the related items in turn}.
     */
    private JSONObject embed(JSONObject route, JSONObject item) {
        JSONObject spec = route.getJSONObject("embed");
        if (spec == null) return item;
        JSONObject copy = new JSONObject(true);
        copy.putAll(item);
        for (Map.Entry<String, Object> e : spec.entrySet()) {
            JSONObject rel = (JSONObject) e.getValue();
            Object on = item.get(rel.getString("on") == null ? "id" : rel.getString("on"));
            Object related = node(rel.getString("coll"), false);
            JSONArray found = new JSONArray();
            int limit = rel.getIntValue("limit") > 0 ? rel.getIntValue("limit") : Integer.MAX_VALUE;
            if (related instanceof JSONArray && on != null) {
                for (JSONObject r : filter(rel, (JSONArray) related, new HashMap<String, String>())) {
                    if (found.size() < limit && equal(r.get(rel.getString("key")), String.valueOf(on))
                            && !(r == item)) {
                        found.add(embed(rel, r));
                    }
                }
            }
            copy.put(e.getKey(), rel.getBooleanValue("one") ? (found.isEmpty() ? rel.get("none") : found.get(0)) : found);
        }
        return copy;
    }

    private JSONObject find(JSONObject route, JSONArray items, Map<String, String> params) {
        String key = route.getString("key") == null ? "id" : route.getString("key");
        String value = var(route, params);
        for (int i = 0; i < items.size(); i++) {
            if (equal(items.getJSONObject(i).get(key), value)) return items.getJSONObject(i);
        }
        return null;
    }

    /**
     * The id the route names: path value "var" (default "id"), a constant "=value", or "@session"
     * for the user of the session the request's token names.
     */
    private String var(JSONObject route, Map<String, String> params) {
        String var = route.getString("var") == null ? "id" : route.getString("var");
        return var.startsWith("=") ? var.substring(1) : params.get(var);
    }

    /**
     * The user of the session whose token the "user-session" header holds goes into params as
     * "@session"; a route on that user ("var" "@session") has none without a known token (401).
     */
    private boolean signedIn(HttpExchange ex, JSONObject route, Map<String, String> params) {
        String token = ex.getRequestHeaders().getFirst("user-session");
        params.remove("@session");
        JSONArray sessions = (JSONArray) node("sessions", true);
        for (int i = 0; i < sessions.size(); i++) {
            if (token != null && token.equals(sessions.getJSONObject(i).getString("token"))) params.put("@session", sessions.getJSONObject(i).getString("user_id"));
        }
        return params.containsKey("@session") || !"@session".equals(route.getString("var"));
    }

    /**
     * "check" names the collection of issued SMS codes: with a phone and a code, the latest code
     * issued for that phone must match (one-tap and WeChat logins send no phone and pass); a route
     * on the signed-in user ("var" "@session") that sends no phone checks that user's phone.
     */
    private boolean codeMatches(JSONObject route, Map<String, String> params) {
        String phone = params.get("phone");
        if (phone == null && "@session".equals(route.getString("var"))) {
            JSONObject user = find(new JSONObject(), (JSONArray) node("users", true), java.util.Collections.singletonMap("id", params.get("@session")));
            phone = user == null ? null : user.getString("telephone");
        }
        if (route.getString("check") == null || phone == null || params.get("code") == null) return true;
        JSONArray codes = (JSONArray) node(route.getString("check"), true);
        for (int i = codes.size() - 1; i >= 0; i--) {
            if (phone.equals(codes.getJSONObject(i).getString("phone"))) return params.get("code").equals(codes.getJSONObject(i).getString("code"));
        }
        return false;
    }

    /**
     * "token" names the collection of issued SMS tokens (with the phone each was issued for): the
     * request's "sms_token" must be one issued for the signed-in user's phone.
     */
    private boolean tokenIssued(JSONObject route, Map<String, String> params) {
        String token = params.get("sms_token");
        if (route.getString("token") == null) return true;
        JSONObject user = find(new JSONObject(), (JSONArray) node("users", true), java.util.Collections.singletonMap("id", params.get("@session")));
        JSONArray tokens = (JSONArray) node(route.getString("token"), true);
        for (int i = 0; i < tokens.size() && user != null && token != null; i++) {
            JSONObject one = tokens.getJSONObject(i);
            if (token.equals(one.getString("sms_token")) && equal(one.get("phone"), user.getString("telephone"))) return true;
        }
        return false;
    }

    /** A new token pair for the session holding that refresh token; null when none holds it. */
    private JSONObject refresh(String refreshToken) {
        JSONArray sessions = (JSONArray) node("sessions", true);
        for (int i = 0; i < sessions.size(); i++) {
            JSONObject stored = sessions.getJSONObject(i);
            if (refreshToken == null || !refreshToken.equals(stored.getString("refresh_token"))) continue;
            JSONObject session = new JSONObject(true);
            session.put("token", Long.toHexString(Double.doubleToLongBits(Math.random())) + Long.toHexString(System.nanoTime()));
            session.put("refresh_token", Long.toHexString(System.nanoTime()));
            stored.putAll(session);
            return session;
        }
        return null;
    }

    /**
     * Login by phone (+ code), WeChat code (no phone) or one-tap token: the user with that phone
     * or that bound WeChat ("weixin"), else a new one (a WeChat one has no phone; the one-tap
     * token stands for the first user), and a new session for it that replaces its earlier ones.
     */
    private JSONObject login(JSONArray users, Map<String, String> params) {
        String phone = params.get("phone");
        String weixin = phone == null ? params.get("code") : null;
        JSONObject user = null;
        for (int i = 0; i < users.size(); i++) {
            if (phone != null && phone.equals(users.getJSONObject(i).getString("telephone"))) user = users.getJSONObject(i);
            if (weixin != null && weixin.equals(users.getJSONObject(i).getString("weixin"))) user = users.getJSONObject(i);
        }
        if (user == null && phone == null && weixin == null && !users.isEmpty()) user = users.getJSONObject(0);
        boolean isNew = user == null;
        if (isNew) {
            user = new JSONObject(true);
            long max = 0;
            for (int i = 0; i < users.size(); i++) max = Math.max(max, users.getJSONObject(i).getLongValue("id"));
            user.put("id", String.valueOf(max + 1));
            user.put("nickname", phone == null ? "微信用户" : "用户" + phone.substring(Math.max(0, phone.length() - 4)));
            user.put("telephone", phone);
            user.put("weixin", weixin);
            user.put("bind_weixin", weixin != null);
            users.add(user);
        }
        return loginInfo(user, isNew, newSession(user));
    }

    /**
     * "merge" (GET session after a refused phone bind): the session's user, still without a phone, joins the user
     * holding the phone that "refused" keeps for it, which takes its WeChat binding; it goes with its sessions, and
     * the reply is the holder's login on a new session. Without such a refusal, the user's own on its session.
     */
    private JSONObject merge(JSONObject route, JSONArray users, JSONObject user) {
        String id = user.getString("id");
        JSONArray refused = (JSONArray) node(route.getString("refused"), true);
        JSONObject holder = null;
        for (int i = 0; i < refused.size() && user.getString("telephone") == null; i++) {
            if (!id.equals(refused.getJSONObject(i).getString("user_id"))) continue;
            for (int j = 0; j < users.size(); j++) {
                if (equal(users.getJSONObject(j).get("telephone"), refused.getJSONObject(i).getString("telephone"))) holder = users.getJSONObject(j);
            }
        }
        JSONArray sessions = (JSONArray) node("sessions", true);
        if (holder == null) {
            for (int i = 0; i < sessions.size(); i++) {
                if (id.equals(sessions.getJSONObject(i).getString("user_id"))) return loginInfo(user, false, sessions.getJSONObject(i));
            }
        }
        holder.put("weixin", user.get("weixin"));
        holder.put("bind_weixin", user.get("bind_weixin"));
        users.remove(user);
        sessions.removeIf(s -> id.equals(((JSONObject) s).getString("user_id")));
        refused.removeIf(r -> id.equals(((JSONObject) r).getString("user_id")));
        return loginInfo(holder, false, newSession(holder));
    }

    /** A new session (token pair, IM sign) for the user that replaces its earlier ones, as stored. */
    private JSONObject newSession(JSONObject user) {
        String id = user.getString("id");
        ((JSONArray) node("sessions", true)).removeIf(s -> id.equals(((JSONObject) s).getString("user_id")));
        JSONObject stored = new JSONObject(true);
        stored.put("token", Long.toHexString(Double.doubleToLongBits(Math.random())) + Long.toHexString(System.nanoTime()));
        stored.put("refresh_token", Long.toHexString(System.nanoTime()));
        stored.put("expire_in", 7 * 86400);
        stored.put("user_id", id);
        stored.put("sign", Long.toHexString(Double.doubleToLongBits(Math.random())));
        ((JSONArray) node("sessions", true)).add(stored);
        return stored;
    }

    /** The login reply (LoginInfo) of the user on a stored session: user id, token pair, IM sign and the user. */
    private static JSONObject loginInfo(JSONObject user, boolean isNew, JSONObject stored) {
        JSONObject session = new JSONObject(true);
        for (String key : new String[]{"token", "refresh_token", "expire_in"}) session.put(key, stored.get(key));
        JSONObject info = new JSONObject(true);
        info.put("nickname", user.getString("nickname"));
        info.put("phone", user.getString("telephone"));
        info.put("headimgurl", user.getString("headimgurl"));
        JSONObject res = new JSONObject(true);
        res.put("user_id", user.getIntValue("id"));
        res.put("is_new", isNew);
        res.put("nickname", user.getString("nickname"));
        res.put("user_info", info);
        res.put("session", session);
        res.put("sign", stored.getString("sign"));
        res.put("bind_phone", user.getString("telephone") != null);
        return res;
    }

    private static Object create(JSONObject route, JSONArray items, Map<String, String> params, Object body) {
        String unique = route.getString("unique");
        if (unique != null) {
            // a comma list: the item that holds all those values (the user's favourite of that house); a value the
            // request lacks (no user: signed out) is one the item lacks too
            Map<String, Object> set = paramsFor(route, params);
            for (int i = 0; i < items.size(); i++) {
                boolean same = true;
                for (String f : unique.split(",")) {
                    Object held = items.getJSONObject(i).get(f);
                    same &= set.get(f) == null ? held == null : equal(held, String.valueOf(set.get(f)));
                }
                if (same) return reply(route, items.getJSONObject(i));
            }
        }
        JSONObject item = new JSONObject(true);
        long max = 0;
        for (int i = 0; i < items.size(); i++) max = Math.max(max, items.getJSONObject(i).getLongValue("id"));
        item.put("id", max + 1);
        Object id = item.get("id");
        if (body instanceof JSONObject) item.putAll((JSONObject) body);
        item.putAll(paramsFor(route, params));
        // "random": field → number of digits, e.g. the SMS code issued for a phone
        JSONObject random = route.getJSONObject("random");
        if (random != null) {
            for (String key : random.keySet()) {
                StringBuilder digits = new StringBuilder();
                for (int i = 0; i < random.getIntValue(key); i++) digits.append((int) (Math.random() * 10));
                item.put(key, digits.toString());
            }
        }
        JSONObject set = route.getJSONObject("set");
        if (set != null && body instanceof JSONObject) {
            // a body value keeps its JSON type (a number stays a number)
            for (Map.Entry<String, Object> e : set.entrySet()) {
                Object typed = ((JSONObject) body).get(String.valueOf(e.getValue()));
                if (typed != null && !(typed instanceof JSON)) item.put(e.getKey(), typed);
            }
        }
        scale(route, item, body);
        // a route whose "set" names "id" keeps the id from the body (a favourite keyed by its house)
        if (set == null || !set.containsKey("id")) item.put("id", id);
        item.put("create_time", System.currentTimeMillis() / 1000);
        items.add(item);
        return reply(route, item);
    }

    /**
     * "fill": {"coll", "key", "var" (the body field naming the item), "fields": {field: field of
     * that item}}: a copy of the body with those fields of the named item (a house's community).
     */
    private Object fill(JSONObject route, Object body, Map<String, String> params) {
        JSONObject spec = route.getJSONObject("fill");
        if (spec == null || !(body instanceof JSONObject)) return body;
        JSONObject filled = new JSONObject(true);
        filled.putAll((JSONObject) body);
        JSONObject from = find(spec, (JSONArray) node(spec.getString("coll"), true), params);
        JSONObject fields = spec.getJSONObject("fields");
        for (String key : from == null ? new ArrayList<String>() : fields.keySet()) {
            if (from.get(fields.getString(key)) != null) filled.put(key, from.get(fields.getString(key)));
        }
        return filled;
    }

    /**
     * "counts": field → {"coll", "where", "same": [fields], "distinct": field}: a copy of an updated
     * item with the number of items (of distinct values of that field); with "same" only the other
     * items that hold the item's values of those fields count, none while the item leaves one empty.
     */
    private JSONObject counts(JSONObject route, JSONObject item) {
        JSONObject spec = route.getJSONObject("counts");
        if (spec == null) return item;
        JSONObject copy = new JSONObject(true);
        copy.putAll(item);
        for (String key : spec.keySet()) {
            JSONObject rel = spec.getJSONObject(key);
            JSONArray same = rel.getJSONArray("same") == null ? new JSONArray() : rel.getJSONArray("same");
            java.util.Set<Object> seen = new java.util.HashSet<>();
            int n = 0;
            for (JSONObject r : filter(rel, (JSONArray) node(rel.getString("coll"), true), new HashMap<String, String>())) {
                boolean ok = same.isEmpty() || r != item;
                for (int i = 0; i < same.size(); i++) {
                    String v = item.getString(same.getString(i));
                    ok &= v != null && !v.isEmpty() && equal(r.get(same.getString(i)), v);
                }
                if (ok && (rel.getString("distinct") == null || seen.add(r.get(rel.getString("distinct"))))) n++;
            }
            copy.put(key, n);
        }
        return copy;
    }

    /** "taken": the error code of the first field whose value the update sets that another item holds; null when none. */
    private static String taken(JSONObject route, JSONArray items, JSONObject item, Map<String, String> params) {
        JSONObject taken = route.getJSONObject("taken");
        Map<String, Object> set = paramsFor(route, params);
        for (String key : taken == null ? new ArrayList<String>() : taken.keySet()) {
            for (int i = 0; i < items.size() && set.get(key) != null; i++) {
                if (items.get(i) != item && equal(items.getJSONObject(i).get(key), String.valueOf(set.get(key)))) return taken.getString(key);
            }
        }
        return null;
    }

    /** "scale": field → factor for a body value sent in another unit (a price in ten thousands kept in yuan). */
    private static void scale(JSONObject route, JSONObject item, Object body) {
        JSONObject scale = route.getJSONObject("scale");
        if (scale == null || !(body instanceof JSONObject)) return;
        for (String key : scale.keySet()) {
            Double v = number(((JSONObject) body).get(key));
            if (v != null) item.put(key, Math.round(v * scale.getDoubleValue(key)));
        }
    }

    /** The path values and constants the route names in "set" (field → param or =constant). */
    private static Map<String, Object> paramsFor(JSONObject route, Map<String, String> params) {
        Map<String, Object> res = new LinkedHashMap<>();
        JSONObject set = route.getJSONObject("set");
        if (set == null) return res;
        for (Map.Entry<String, Object> e : set.entrySet()) {
            String from = String.valueOf(e.getValue());
            Object v = from.startsWith("=") ? JSON.parse(from.substring(1)) : params.get(from);
            if (v != null) res.put(e.getKey(), v);
        }
        return res;
    }

    private static Object reply(JSONObject route, JSONObject item) {
        String reply = route.getString("reply");
        if ("ok".equals(reply)) {
            JSONObject ok = new JSONObject();
            ok.put("status", true);
            ok.put("id", item.get("id"));
            return ok;
        }
        return item;
    }

    /**
     * "calc": field → product of factors ("avg_price*area*0.95"), each a number, a request
     * parameter or a field of the item; the result is put into a copy, rounded to a whole number.
     */
    private static JSONObject calc(JSONObject route, JSONObject item, Map<String, String> params) {
        JSONObject spec = route.getJSONObject("calc");
        if (spec == null) return item;
        JSONObject copy = new JSONObject(true);
        copy.putAll(item);
        for (Map.Entry<String, Object> e : spec.entrySet()) {
            double v = 1;
            for (String f : String.valueOf(e.getValue()).split("\\*")) {
                Double d = number(f);
                if (d == null) d = number(params.containsKey(f) ? params.get(f) : item.get(f));
                v *= d == null ? 0 : d;
            }
            copy.put(e.getKey(), Math.round(v));
        }
        return copy;
    }

    /**
     * "arrange": the body maps item ids to "a,b" values that go into the "fields" named (as sort
     * and type); items of the filtered set the body leaves out are removed.
     */
    private Object arrange(JSONObject route, JSONArray items, Map<String, String> params, Object body) {
        JSONObject order = body instanceof JSONObject ? (JSONObject) body : new JSONObject();
        JSONArray fields = route.getJSONArray("fields");
        List<JSONObject> set = filter(route, items, params);
        for (JSONObject item : set) {
            String value = order.getString(item.getString("id"));
            if (value == null) {
                items.remove(item);
                continue;
            }
            String[] parts = value.split(",");
            for (int i = 0; i < parts.length && i < fields.size(); i++) {
                Double d = number(parts[i]);
                item.put(fields.getString(i), d == null ? parts[i] : (Object) d.intValue());
            }
        }
        JSONObject res = new JSONObject();
        res.put("status", true);
        res.put("count", items.size());
        return res;
    }

    /**
     * By the path id, every item whose key is in the comma list of the "ids" parameter, or all ("=*"); of the items
     * the route's "filter" and "where" keep (the user's).
     */
    private Object delete(JSONObject route, JSONArray items, Map<String, String> params) {
        String key = route.getString("key") == null ? "id" : route.getString("key");
        String value = var(route, params);
        if (value == null) value = params.get("ids");
        int removed = 0;
        List<JSONObject> kept = filter(route, items, params);
        if ("*".equals(value)) {
            removed = kept.size();
            items.removeAll(kept);
        } else if (value != null) {
            for (String one : value.split(",")) {
                for (JSONObject item : kept) {
                    if (equal(item.get(key), one) && items.remove(item)) removed++;
                }
            }
        }
        JSONObject res = new JSONObject();
        res.put("status", true);
        res.put("count", removed);
        return res;
    }

    /** Each file under root as {key, path: "/relative/path", sign: upper-case MD5 of its bytes}. */
    private static void index(File root, File f, JSONArray out) throws IOException {
        File[] children = f.listFiles();
        if (children == null) return;
        java.util.Arrays.sort(children);
        for (File c : children) {
            if (c.isDirectory()) {
                index(root, c, out);
                continue;
            }
            String rel = c.getPath().substring(root.getPath().length()).replace(File.separatorChar, '/');
            JSONObject info = new JSONObject(true);
            info.put("key", rel);
            info.put("path", rel);
            try {
                StringBuilder md5 = new StringBuilder();
                for (byte b : java.security.MessageDigest.getInstance("MD5").digest(Files.readAllBytes(c.toPath()))) {
                    md5.append(String.format("%02X", b));
                }
                info.put("sign", md5.toString());
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
            out.add(info);
        }
    }

    // ---- data nodes, paths, requests

    private Object node(String coll, boolean createList) {
        Object cur = data;
        String[] parts = coll.split("/");
        for (int i = 0; i < parts.length; i++) {
            if (!(cur instanceof JSONObject)) return null;
            JSONObject obj = (JSONObject) cur;
            Object next = obj.get(parts[i]);
            if (next == null && createList) {
                next = i == parts.length - 1 ? new JSONArray() : new JSONObject(true);
                obj.put(parts[i], next);
            }
            cur = next;
        }
        return cur;
    }

    private static String subst(String s, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            int open = s.indexOf('{', i);
            if (open < 0) break;
            int close = s.indexOf('}', open);
            sb.append(s, i, open);
            String name = s.substring(open + 1, close).replace("*", "");
            String v = params.get(name);
            sb.append(v == null ? "" : v);
            i = close + 1;
        }
        return sb.append(s.substring(i)).toString();
    }

    static Map<String, String> match(String pattern, String path) {
        String[] p = pattern.split("/"), s = path.split("/");
        Map<String, String> vars = new HashMap<>();
        for (int i = 0; i < p.length; i++) {
            if (p[i].startsWith("{") && p[i].endsWith("*}")) {
                if (i >= s.length) return null;
                StringBuilder rest = new StringBuilder();
                for (int j = i; j < s.length; j++) rest.append(j > i ? "/" : "").append(decode(s[j]));
                vars.put(p[i].substring(1, p[i].length() - 2), rest.toString());
                return vars;
            }
            if (i >= s.length) return null;
            if (p[i].startsWith("{") && p[i].endsWith("}")) {
                vars.put(p[i].substring(1, p[i].length() - 1), decode(s[i]));
            } else if (p[i].contains("{")) {
                // names inside a segment, as statistics-{year}-{month}.json
                List<String> names = new ArrayList<>();
                java.util.regex.Matcher n = java.util.regex.Pattern.compile("\\{(\\w+)\\}").matcher(p[i]);
                StringBuilder regex = new StringBuilder();
                int last = 0;
                while (n.find()) {
                    regex.append(java.util.regex.Pattern.quote(p[i].substring(last, n.start()))).append("([^/]+?)");
                    names.add(n.group(1));
                    last = n.end();
                }
                java.util.regex.Matcher m = java.util.regex.Pattern.compile(regex + java.util.regex.Pattern.quote(p[i].substring(last))).matcher(decode(s[i]));
                if (!m.matches()) return null;
                for (int k = 0; k < names.size(); k++) vars.put(names.get(k), m.group(k + 1));
            } else if (!p[i].equals(s[i])) {
                return null;
            }
        }
        return p.length == s.length ? vars : null;
    }

    private static int intParam(Map<String, String> params, int def, String... names) {
        for (String n : names) {
            Double d = number(params.get(n));
            if (d != null) return d.intValue();
        }
        return def;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> res = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return res;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            res.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return res;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** A JSON body as JSON, a form body as an object of strings, anything else (files) as null. */
    private static Object readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return null;
        if (type.contains("x-www-form-urlencoded")) return new JSONObject(new HashMap<String, Object>(parseQuery(text)));
        if (text.startsWith("{") || text.startsWith("[")) {
            try {
                return JSON.parse(text, Feature.OrderedField);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    private static String error(String message) {
        JSONObject e = new JSONObject();
        e.put("message", message);
        e.put("code", -1);
        e.put("msg", message);
        return e.toJSONString();
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static void sendFile(HttpExchange ex, File f) throws IOException {
        if (!f.isFile()) {
            send(ex, 404, error("no file " + f.getName()));
            return;
        }
        String name = f.getName();
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".zip") ? "application/zip"
                : name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".json") ? "application/json; charset=utf-8" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(200, head ? -1 : f.length());
        if (!head) {
            try (OutputStream os = ex.getResponseBody()) {
                Files.copy(f.toPath(), os);
            }
        }
    }
}
