package platform.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Stand-in for the app's platform back end: the HTTP API behind m.store.example/gateway/ (the
 * Retrofit services) and the hand-built URLs at m.shop.example, store.example, api.example and the
 * other hosts, plus the time call at quan.suning.com. It runs on 127.0.0.1, keeps in memory what the
 * app sends per resource (the path without its last segment) and answers {code "0", message, data},
 * data in the shape of the model the calling code parses, learned from the Retrofit interfaces and,
 * for hand-built URLs, from HAND_BUILT. start() sets the system property that ServerRedirect reads.
 */
public final class PlatformServer {

    private static final Pattern SERVICE = Pattern.compile(
            "com/dorrotix/(main/api/\\w+Api|\\w+/data/source/http/service/\\w+ApiService)\\.class");
    private static final Pattern READ = Pattern.compile(
            "(find|frind|select|selelct|query|count|check|search|get|page|list|info|statistics|total|is|have|my)([A-Z0-9_].*)?"
                    + "|.*(Find|Query|Count|Check|Statistics|Info|Record|Amount|List|Page)\\w*");
    private static final Pattern WRITE = Pattern.compile(
            "(update|upadte|modify|edit|set|change|reset|save|reply|agree|refuse|cancel|complete|confirm|bind|unbind"
                    + "|open|accomplish|sign|send|apply|print|immediately|logout).*");
    private static final Pattern CREATE = Pattern.compile("(?i)(create|add|insert|upload|batchadd).*|.*Register");
    private static final String[][] HAND_BUILT = {
            {"store-platform/store/live/findOneLiveStoreCustomer", "main.model.marketing.live.LiveInfoByCustomerModel"},
            {"store-platform/store/live/checkLiveAnchor", "main.model.marketing.live.AnchorStateModel"},
            {"store-platform/shop/shopTransactionPayment", "main.model.yst.TransferToCloudModel"},
            {"app-api/member/updateShareMember", "main.model.account.UpdateShareMemberModel"},
            {"app-api/member/smsCodeLoginToken", "main.model.account.GetTokenOneKeyModel"},
            {"store-platform/cloud/cloudVerifyCheck", "main.model.cloud.CloudAccountInfoModel"},
            {"store-api/cloud/cloudVerifyCheck", "main.model.cloud.CloudAccountInfoModel"},
            {"store-platform/v2/goods/goodsStatistics", "main.model.goods.GoodsStatisticsModel"},
            {"store-platform/newbiesTask/findShopNewbiesTaskInfo", "main.model.account.NoviceInfoModel"},
            {"store-platform/newbiesTask/accomplishNewbiesTask", "main.model.account.NoviceInfoModel"},
            {"store-api/store/stock/stockShopExpressType", "main.model.stock.StockExpressTypeModel"},
            {"store-api/store/stock/stockShopGoodsType", "main.model.stock.StockExpressTypeModel"},
            {"store-platform/shopLabel/findMyAllShopLabelAndContent", "main.model.shop.MainShopLabelModel"},
            {"store-api/fullname/selectUserNumberByactivityId", "main.model.marketing.win.activity.WinUserNumModel"},
            {"store-api/selfPickUp/findAssignSelfPickUp", "main.model.decorate.PickUpAddressInfoModel"},
            {"store-platform/shop/findShopRebatePage", "main.model.shop.RebateListShopModel"},
    };

    private static PlatformServer server;

    private final HttpServer http;
    private final Map<String, List<Type>> models = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> stored = new LinkedHashMap<>();
    private final List<JsonObject> received = new ArrayList<>();
    private int orders;
    private int inFlight;
    private long lastCall;

    private PlatformServer() throws IOException {
        learn();
        for (String[] row : HAND_BUILT) {
            try {
                route("", "/gateway/" + row[0], Class.forName("com.dorrotix." + row[1], false, getClass().getClassLoader()));
            } catch (ClassNotFoundException | LinkageError e) {
                // model not in this build: the path answers without a data shape
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the stand-in once and points the app's HTTP clients at it (system property platform.server). */
    public static synchronized PlatformServer start() {
        if (server == null) {
            try {
                server = new PlatformServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("platform.server", "http://127.0.0.1:" + server.http.getAddress().getPort());
        return server;
    }

    /** The parameters (query, path, body) of each call received so far whose path or resource ends with {@code path}. */
    public synchronized List<JsonObject> received(String path) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject call : received) {
            if (call.get("path").getAsString().endsWith(path) || call.get("resource").getAsString().endsWith(path)) {
                out.add(call.getAsJsonObject("params"));
            }
        }
        return out;
    }

    /** Marks the payment order {@code orderNum} paid (isPay "Y"), and the record each other resource holds for it. */
    public synchronized void setPaid(String orderNum) {
        for (List<JsonObject> records : stored.values()) {
            for (JsonObject order : records) {
                if (order.has("isPay") && order.has("orderNum") && orderNum.equals(order.get("orderNum").getAsString())) {
                    order.addProperty("isPay", "Y");
                    for (List<JsonObject> other : stored.values()) {
                        JsonObject linked = other == records ? null : match(other, order);
                        if (linked != null) {
                            linked.addProperty("isPay", "Y");
                        }
                    }
                }
            }
        }
    }

    /** Waits (10 s at most) until no call is on its way and {@code millis} passed without one. */
    public synchronized void awaitQuiet(long millis) {
        long end = System.currentTimeMillis() + 10000;
        while ((inFlight > 0 || System.currentTimeMillis() - lastCall < millis) && System.currentTimeMillis() < end) {
            try {
                wait(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Forgets everything the app has sent, once the calls still on their way have ended and 200 ms passed without one. */
    public synchronized void clear() {
        awaitQuiet(200);
        stored.clear();
        received.clear();
    }

    private void learn() throws IOException {
        ClassLoader loader = getClass().getClassLoader();
        for (URL url : Collections.list(loader.getResources("com/dorrotix"))) {
            List<String> names = new ArrayList<>();
            if ("jar".equals(url.getProtocol())) {
                JarURLConnection connection = (JarURLConnection) url.openConnection();
                connection.setUseCaches(false);
                try (JarFile jar = connection.getJarFile()) {
                    jar.stream().forEach(e -> names.add(e.getName()));
                }
            } else if ("file".equals(url.getProtocol())) {
                Path root;
                try {
                    root = Paths.get(url.toURI()).getParent().getParent();
                } catch (URISyntaxException e) {
                    continue;
                }
                try (Stream<Path> files = Files.walk(root.resolve("com/dorrotix"))) {
                    files.forEach(p -> names.add(root.relativize(p).toString().replace(File.separatorChar, '/')));
                }
            }
            for (String name : names) {
                if (SERVICE.matcher(name).matches()) {
                    try {
                        learn(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
                    } catch (ClassNotFoundException | LinkageError e) {
                        // interface not in this build
                    }
                }
            }
        }
    }

    private void learn(Class<?> service) {
        if (!service.isInterface()) {
            return;
        }
        String name = service.getSimpleName();
        String prefix = name.endsWith("ApiService") || name.equals("LiveApi") ? ""
                : name.equals("AppApi") ? "app-api/"
                : name.equals("TaskApi") ? "task-api/"
                : name.equals("StockApi") || name.equals("StoreApi") || name.equals("PreApi") ? "store-api/"
                : "store-platform/";
        for (Method method : service.getDeclaredMethods()) {
            try {
                String[] verb = method.isAnnotationPresent(GET.class) ? new String[]{"GET", method.getAnnotation(GET.class).value()}
                        : method.isAnnotationPresent(POST.class) ? new String[]{"POST", method.getAnnotation(POST.class).value()}
                        : method.isAnnotationPresent(PUT.class) ? new String[]{"PUT", method.getAnnotation(PUT.class).value()}
                        : method.isAnnotationPresent(DELETE.class) ? new String[]{"DELETE", method.getAnnotation(DELETE.class).value()}
                        : null;
                if (verb != null && method.getGenericReturnType() instanceof ParameterizedType) {
                    route(verb[0], "/gateway/" + prefix + verb[1], ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0]);
                }
            } catch (TypeNotPresentException | LinkageError e) {
                // model not in this build
            }
        }
    }

    private void route(String method, String template, Type model) {
        List<Type> types = models.computeIfAbsent(method + " " + template, k -> new ArrayList<>());
        if (!types.contains(model)) {
            types.add(model);
        }
    }

    private synchronized void busy(int calls) {
        inFlight += calls;
        lastCall = System.currentTimeMillis();
    }

    private void handle(HttpExchange exchange) throws IOException {
        busy(1);
        try {
            respond(exchange);
        } finally {
            busy(-1);
        }
    }

    private void respond(HttpExchange exchange) throws IOException {
        byte[] answer;
        int status = 200;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            answer = answer(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders().getFirst("Content-Type"),
                    body.toByteArray()).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException | LinkageError e) {
            status = 500;
            answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private synchronized String answer(String method, String path, String query, String contentType, byte[] body) {
        if (path.equals("/getSysTime.do")) {
            JsonObject time = new JsonObject();
            time.addProperty("sysTime1", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            return time.toString();
        }
        String[] segments = path.split("/");
        JsonObject params = new JsonObject();
        List<Type> types = Collections.emptyList();
        String[] template = segments;
        int best = -1;
        for (Map.Entry<String, List<Type>> route : models.entrySet()) {
            String[] key = route.getKey().split(" ", 2);
            String[] candidate = key[1].split("/");
            int score = 2 * literals(candidate) + (key[0].isEmpty() || key[0].equals(method) ? 1 : 0);
            if (score > best && matches(candidate, segments)) {
                types = route.getValue();
                template = candidate;
                best = score;
            }
        }
        int verbAt = template.length - 1;
        for (int i = 0; i < template.length; i++) {
            if (template[i].startsWith("{")) {
                params.addProperty(template[i].substring(1, template[i].length() - 1), segments[i]);
                verbAt = Math.min(verbAt, i > 0 && template[i].equals("{" + template[i - 1] + "}") ? i - 2 : i - 1);
            }
        }
        String verb = verbAt >= 0 ? template[verbAt] : "";
        String resource = String.join("/", Arrays.copyOf(segments, Math.max(verbAt, 0)));
        form(params, query, StandardCharsets.UTF_8);
        body(params, contentType, body);
        JsonObject call = new JsonObject();
        call.addProperty("method", method);
        call.addProperty("path", path);
        call.addProperty("resource", resource);
        call.add("params", params);
        received.add(call);

        List<JsonObject> records = stored.computeIfAbsent(resource, k -> new ArrayList<>());
        if (method.equals("DELETE") || verb.startsWith("delete") || verb.startsWith("remove")) {
            records.remove(match(records, params));
        } else if (Arrays.asList(template).contains("pay") || verb.endsWith("PayOrder")) {
            JsonObject order = params.deepCopy();
            if (!order.has("orderNum")) {
                order.addProperty("orderNum", String.valueOf(++orders));
            }
            order.addProperty("isPay", "N");
            records.add(order);
        } else if (params.size() == 0) {
            // nothing sent, nothing kept
        } else if (CREATE.matcher(verb).matches() || Arrays.asList(template).contains("create")) {
            records.add(keep(params.deepCopy(), types, contentType, body));
        } else if (WRITE.matcher(verb).matches() || !READ.matcher(verb).matches() && !method.equals("GET")) {
            JsonObject record = match(records, params);
            if (record == null) {
                records.add(params.deepCopy());
            } else {
                for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                    record.add(e.getKey(), e.getValue());
                }
            }
        }

        JsonObject answer = new JsonObject();
        answer.addProperty("code", "0");
        answer.addProperty("message", "ok");
        answer.addProperty("msg", "ok");
        for (Type type : types) {
            Type data = dataType(type);
            if (data != null) {
                answer.add("data", join(answer.get("data"), fill(data, records, params, 0)));
            }
        }
        return answer.toString();
    }

    private static boolean matches(String[] template, String[] segments) {
        if (template.length != segments.length) {
            return false;
        }
        for (int i = 0; i < template.length; i++) {
            if (!template[i].startsWith("{") && !template[i].equals(segments[i])) {
                return false;
            }
        }
        return true;
    }

    private static int literals(String[] template) {
        int n = 0;
        for (String s : template) {
            n += s.startsWith("{") ? 0 : 1;
        }
        return n;
    }

    private static void form(JsonObject params, String text, Charset charset) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.addProperty(decode(pair.substring(0, eq), charset), decode(pair.substring(eq + 1), charset));
            }
        }
    }

    private static void body(JsonObject params, String contentType, byte[] body) {
        if (contentType == null || body.length == 0) {
            return;
        }
        Matcher cs = Pattern.compile("charset=([\\w-]+)").matcher(contentType);
        Charset charset = cs.find() ? Charset.forName(cs.group(1)) : StandardCharsets.UTF_8;
        String text = new String(body, charset);
        if (contentType.startsWith("application/json")) {
            try {
                JsonElement json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        params.add(e.getKey(), e.getValue());
                    }
                } else if (json.isJsonArray()) {
                    params.add("list", json);
                }
            } catch (RuntimeException e) {
                // not JSON after all: nothing to keep
            }
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            form(params, text, charset);
        } else if (contentType.startsWith("multipart/")) {
            Matcher part = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?.*?\r\n\r\n(.*?)\r\n--", Pattern.DOTALL)
                    .matcher(new String(body, StandardCharsets.UTF_8));
            while (part.find()) {
                params.addProperty(part.group(1), part.group(2) != null ? part.group(2) : part.group(3));
            }
        }
    }

    /** An uploaded file is kept in a file of its own; the record names it (file: URL) in the text fields of the answer's data it lacks. */
    private static JsonObject keep(JsonObject record, List<Type> types, String contentType, byte[] body) {
        Matcher boundary = Pattern.compile("multipart/.*boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        Matcher part = boundary.find() ? Pattern.compile("filename=\"([^\"]*)\".*?\r\n\r\n(.*?)\r\n--" + Pattern.quote(boundary.group(1)),
                Pattern.DOTALL).matcher(new String(body, StandardCharsets.ISO_8859_1)) : null;
        if (part == null || !part.find()) {
            return record;
        }
        try {
            Path file = Files.createTempFile("upload", "-" + new File(part.group(1)).getName());
            file.toFile().deleteOnExit();
            Files.write(file, part.group(2).getBytes(StandardCharsets.ISO_8859_1));
            for (Type type : types) {
                Type data = dataType(type);
                for (Map.Entry<String, Type> field : data == null ? Collections.<String, Type>emptyMap().entrySet() : fields(data).entrySet()) {
                    if (field.getValue() == String.class && !record.has(field.getKey())) {
                        record.addProperty(field.getKey(), file.toUri().toString());
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return record;
    }

    private static String decode(String text, Charset charset) {
        try {
            return URLDecoder.decode(text, charset.name());
        } catch (IOException | IllegalArgumentException e) {
            return text;
        }
    }

    private static boolean idLike(String key) {
        return key.endsWith("Id") || key.endsWith("id") || key.endsWith("No");
    }

    /** The newest record that shares the most id-like values with {@code call} and differs in none, else null. */
    private static JsonObject match(List<JsonObject> records, JsonObject call) {
        JsonObject best = null;
        int bestScore = 1;
        for (JsonObject record : records) {
            int score = 0;
            for (Map.Entry<String, JsonElement> e : call.entrySet()) {
                if (idLike(e.getKey()) && e.getValue().isJsonPrimitive() && record.has(e.getKey())) {
                    score += text(record.get(e.getKey())).equals(e.getValue().getAsString()) ? 1 : -1000;
                }
            }
            if (score >= bestScore) {
                best = record;
                bestScore = score;
            }
        }
        return best;
    }

    private static String text(JsonElement value) {
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static Type dataType(Type model) {
        for (Map.Entry<String, Type> field : fields(model).entrySet()) {
            if (field.getKey().equals("data")) {
                return field.getValue();
            }
        }
        return null;
    }

    private static Map<String, Type> fields(Type type) {
        Map<String, Type> out = new LinkedHashMap<>();
        Class<?> raw = $Gson$Types.getRawType(type);
        for (Class<?> c = raw; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !f.isSynthetic()) {
                    SerializedName name = f.getAnnotation(SerializedName.class);
                    out.putIfAbsent(name != null ? name.value() : f.getName(), $Gson$Types.resolve(type, raw, f.getGenericType()));
                }
            }
        }
        return out;
    }

    private static Type unwrap(Type type) {
        return type instanceof WildcardType ? ((WildcardType) type).getUpperBounds()[0] : type;
    }

    private static boolean isNumber(Class<?> c) {
        return Number.class.isAssignableFrom(c) || c.isPrimitive() && c != boolean.class && c != char.class;
    }

    private static boolean isScalar(Class<?> c) {
        return c.isPrimitive() || Number.class.isAssignableFrom(c) || CharSequence.class.isAssignableFrom(c)
                || c == Boolean.class || c == Character.class || c.isEnum();
    }

    private static boolean isList(Class<?> c) {
        return Collection.class.isAssignableFrom(c) || c.isArray();
    }

    private static Type element(Type type, Class<?> raw) {
        return raw.isArray() ? $Gson$Types.getArrayComponentType(type) : $Gson$Types.getCollectionElementType(type, raw);
    }

    /** {@code data} of an answer: Boolean true, a number the count, a list the records, an object the record the call names. */
    private static JsonElement fill(Type type, List<JsonObject> records, JsonObject call, int depth) {
        type = unwrap(type);
        Class<?> raw = $Gson$Types.getRawType(type);
        if (raw == boolean.class || raw == Boolean.class) {
            return new JsonPrimitive(true);
        }
        if (isNumber(raw)) {
            return new JsonPrimitive(records.size());
        }
        if (isScalar(raw)) {
            return CharSequence.class.isAssignableFrom(raw) ? new JsonPrimitive("") : null;
        }
        if (isList(raw)) {
            JsonArray list = new JsonArray();
            for (JsonObject record : records) {
                add(list, shape(element(type, raw), record));
            }
            return list;
        }
        JsonObject base = call.deepCopy();
        JsonObject record = match(records, call);
        if (record == null && !records.isEmpty()) {
            record = records.get(records.size() - 1);
        }
        if (record != null) {
            for (Map.Entry<String, JsonElement> e : record.entrySet()) {
                base.add(e.getKey(), e.getValue());
            }
        }
        if (raw == Object.class || Map.class.isAssignableFrom(raw)) {
            return base;
        }
        Map<String, Type> fields = fields(type);
        boolean container = false;
        for (Map.Entry<String, Type> field : fields.entrySet()) {
            if (idLike(field.getKey())) {
                return shape(type, base);
            }
            container |= isList($Gson$Types.getRawType(unwrap(field.getValue())));
        }
        if (!container) {
            return shape(type, base);
        }
        JsonObject page = new JsonObject();
        for (Map.Entry<String, Type> field : fields.entrySet()) {
            Class<?> c = $Gson$Types.getRawType(unwrap(field.getValue()));
            if (isList(c) || isNumber(c) || !isScalar(c) && depth < 3) {
                JsonElement value = fill(field.getValue(), records, call, depth + 1);
                if (value != null && !(value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean())) {
                    page.add(field.getKey(), value);
                }
            }
        }
        return page;
    }

    /** A stored value in the shape of {@code type}: matching keys copied, values of another kind left out (null). */
    private static JsonElement shape(Type type, JsonElement value) {
        type = unwrap(type);
        Class<?> raw = $Gson$Types.getRawType(type);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (raw == Object.class || Map.class.isAssignableFrom(raw)) {
            return value.isJsonObject() || raw == Object.class ? value : null;
        }
        if (isList(raw)) {
            if (!value.isJsonArray()) {
                return null;
            }
            JsonArray list = new JsonArray();
            for (JsonElement item : value.getAsJsonArray()) {
                add(list, shape(element(type, raw), item));
            }
            return list;
        }
        if (isScalar(raw)) {
            if (!value.isJsonPrimitive()) {
                return null;
            }
            String text = value.getAsString();
            if (raw == boolean.class || raw == Boolean.class) {
                return text.equals("true") || text.equals("false") ? new JsonPrimitive(Boolean.valueOf(text)) : null;
            }
            if (isNumber(raw)) {
                try {
                    BigDecimal number = new BigDecimal(text);
                    boolean whole = raw != double.class && raw != float.class && raw != Double.class && raw != Float.class
                            && raw != BigDecimal.class;
                    return whole && number.stripTrailingZeros().scale() > 0 ? null : new JsonPrimitive(number);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            return new JsonPrimitive(text);
        }
        if (!value.isJsonObject()) {
            return null;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, Type> field : fields(type).entrySet()) {
            JsonElement v = value.getAsJsonObject().has(field.getKey()) ? shape(field.getValue(), value.getAsJsonObject().get(field.getKey()))
                    : isList($Gson$Types.getRawType(unwrap(field.getValue()))) ? new JsonArray() : null;
            if (v != null) {
                out.add(field.getKey(), v);
            }
        }
        return out;
    }

    private static void add(JsonArray list, JsonElement item) {
        if (item != null) {
            list.add(item);
        }
    }

    /** Two models' data for one path: the keys of both objects, else the first. */
    private static JsonElement join(JsonElement first, JsonElement more) {
        if (first == null || first.isJsonNull()) {
            return more;
        }
        if (more != null && first.isJsonObject() && more.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : more.getAsJsonObject().entrySet()) {
                if (!first.getAsJsonObject().has(e.getKey())) {
                    first.getAsJsonObject().add(e.getKey(), e.getValue());
                }
            }
        }
        return first;
    }
}
