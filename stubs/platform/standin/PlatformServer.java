package platform.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.$Gson$Types;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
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
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * Stand-in for the app's platform back end: the HTTP API behind m.store.example/gateway/ (the
 * Retrofit services) and the hand-built URLs at m.shop.example, store.example, api.example and the
 * other hosts, plus the time call at quan.suning.com. It runs on 127.0.0.1, keeps in memory what the
 * app sends per resource and answers {code "0", message, data}, data in the shape of the model the
 * calling code parses, learned from the Retrofit interfaces and, for hand-built URLs, from HAND_BUILT.
 * A resource is the path without its last segment, the same under store-platform/, store-api/ and
 * app-api/ and with or without a version segment; each kind of record the interfaces create or list
 * under one path (the noun of the call, one kind under two nouns where JOINED says so) is a resource
 * of its own, and a path of one segment keeps its records by their noun. A record
 * the app creates gets its own id, answered in the model's own id field ("id", or the resource's name
 * + Id/No); a call naming an own id reads, changes or deletes that record only; a read of one record
 * that isn't there answers data null, and one by a field the verb names after By (findShopByPhone) answers only a record
 * holding the call's value there; a receipt printer's machineCode is its own id. A list read
 * answers the records that agree with each value the call sends (but pageNo, pageSize, sign; an empty
 * one asks nothing; in a list of shops, the asking shop's shopId) under a name the record holds: equal
 * to it or one of its comma-separated set; a keyword is found within any of the record's texts, a
 * name, mobile or phone within that field. A write naming records by a list of their keys (goodsNos,
 * goodsNoList) changes each of them and keeps no record of its own; an unbind removes the record it
 * names, as a delete does; FILLED holds what the platform fills in, keeps under its own name or takes from a
 * record the call names (a seat's size and type names; a transfer between shops also as a line of the transaction
 * log, with both shops' phone and name and its amount in the log's 1/10000 yuan), and
 * CARD_PREFIXES the bank and kind it tells from a bound card's number (a number it can't place is refused);
 * getStockShippingFee answers each listed goods item's shippingFee (0 when it has none) under its goodsNo.
 * 限时秒杀's calls (activity/create/kill, changeState, edit/insert, edit/delete and those of activity/provider/kill)
 * keep and read one list of the shop's activities, each under its own activityId (see seckill()).
 * Payments stay unpaid: the shop's balance (payMethod ACCOUNT) is refused, other methods get the QR
 * code of the order's pay link, and no isPay/payState the app sends is kept (only setPaid marks paid).
 * start() sets the system property that ServerRedirect reads.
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
    private static final Pattern CREATE = Pattern.compile("(?i)(create|add|insert|upload|batchadd|save)(?!and).*|.*Register");
    private static final Pattern VERB = Pattern.compile("^(find|frind|select|selelct|query|count|check|search|get|page|list|info"
            + "|update|upadte|modify|edit|set|change|reset|save|reply|agree|refuse|cancel|complete|confirm|bind|unbind|unBind|open"
            + "|accomplish|sign|send|apply|print|immediately|logout|create|add|insert|upload|batchAdd|batchadd|delete|remove|build"
            + "|is|have|my)(And[a-zA-Z][a-z]*)?(?=[A-Z]|$)");
    private static final Set<String> GATEWAYS = new HashSet<>(Arrays.asList("store-platform", "store-api", "app-api"));
    private static final String OWN = "#id";
    /** 限时秒杀's calls (resource/verb) that keep and read its one list of activities, and the goods listed beside it. */
    private static final Pattern SECKILL = Pattern.compile("activity/create/kill|/changeState|edit/(insert|delete)|activity/provider/kill/"
            + "(findAll|findState|findOverTime|findCondition|findEditCondition|editCondition|deleteActivity|findkindGoods)");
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
    /**
     * What the platform fills in on the records some calls (verbs) keep, or keeps under its own name: {verbs, field,
     * value}, each where the record lacks it. "<key" is the call's key moved there (its fields, for field ""), FROM=to
     * mapping its value; "=key" the call's key copied there; OWN the record's own id ("list.field": in each item of the
     * list); "now" the time; "min-max list.field|key" the lowest-highest of the list's values, else key's; "data" the
     * text the call answers; "resource/verb key.field" the field (OWN: the own id) of the record of that call's kind
     * whose own id is the key's value; ">resource/verb" (field "") a copy of the record kept also as a new record of
     * that call's kind, once it has its own id, with "field*n" that field times n (the other kind's unit).
     */
    private static final String[][] FILLED = {
            {"createGoods", "goodsDiscountSection", "min-max goodsSpecList.goodsSpecDiscount|goodsDiscount"},
            {"createGoods", "isRecom", "0"},
            {"createGoods", "isStock", "N"},
            {"(add|update)Cardinformatio", "", "<cardinformatio"},
            {"(add|update)Cardinformatio", "listCardinformatioproject", "<list"},
            {"(add|update)Cardinformatio", "listCardinformatioproject.cardId", OWN},
            {"addCardinformatio", "cardStatus", "Y"},
            {"addCardinformatio", "cardCreatedate", "now"},
            {"addMarketingCircleShopArticle", "checkState", "0"},
            {"addMarketingCircleShopArticle", "state", "1"},
            {"createCouponTypeApi", "couponType", "<couponTypeEnum REACH_REDUCE=1 CASH=2 DISCOUNT=3"},
            {"(add|update)ShareShopApi", "shareType", "<shareTypeEnum CONSUME=consume REGISTER=register PENSION_CARD=pensionCard"},
            {"applyBindBankCard", "bankCardNo", "<cardNo"},
            {"addDevice", "data", "success"},
            {"(save|update)ShopRestaurantType", "shopTypeOneName", "=shopRestaurantTypeName"},
            {"(save|update)ShopRestauranSeat", "shopSizeId", "restaurant/saveShopRestaurantSize shopRestauranSizeId." + OWN},
            {"(save|update)ShopRestauranSeat", "shopSizeName", "restaurant/saveShopRestaurantSize shopRestauranSizeId.shopSizeName"},
            {"(save|update)ShopRestauranSeat", "shopTypeOneId", "restaurant/saveShopRestaurantType shopRestauranTypeId." + OWN},
            {"(save|update)ShopRestauranSeat", "shopTypeOneName", "restaurant/saveShopRestaurantType shopRestauranTypeId.shopRestaurantTypeName"},
            {"shopAccountTransaction", "content", "转账"},
            {"shopAccountTransaction", "createDate", "now"},
            {"shopAccountTransaction", "payer", "shop/findShopByshopId payerShopId.phone"},
            {"shopAccountTransaction", "payerShop", "shop/findShopByshopId payerShopId.shopName"},
            {"shopAccountTransaction", "payee", "shop/findShopByshopId payeeShopId.phone"},
            {"shopAccountTransaction", "payeeShop", "shop/findShopByshopId payeeShopId.shopName"},
            {"shopAccountTransaction", "", ">shop/findShopAccountTransactionLogPage amount*100"},
    };
    /**
     * The kinds the platform keeps under one noun though their calls name them otherwise: {resource, verbs, the kind's
     * noun[, list field]}; a noun that names no kind apart there is the resource's own records. With a list field, the
     * call's record is kept in that list of the record of the kind it names by its own id.
     */
    private static final String[][] JOINED = {
            {"cloud", "applyBindBankCard|bindBankCard|queryBankCard|unBindBankCard", "card"},
            {"agreement", "signAgreement", "myagreementsign"},
            {"card", "agreeRefund|refuseRefund|selectRefundByorderNo|verificationCode", "shopscardorder"},
            {"goods", "findGoodsCheckList", "goods"},
            {"goods", "deleteMyGoodsDisApi", "goodsdis"},
            {"fullname", "updateFullnameGoodsNumberBygoodsId", "fullnamegoods"},
            {"live", "findLiveVideoTypePageByParams", "livevideo"},
            {"marketingCircleShop", "(add|update)MarketingCircleShop(Failed)?Article|deleteBatchArticle", "shoparticle"},
            {"marketingCircleShop", "findCommentAndReply", "shopcomment"},
            {"marketingCircleShop", "addShopCommentReply", "shopcomment", "commentReplyList"},
            {"store/stock", "createProviderOrder|cancelOrderApi|confirmOrderState", "stockorder"},
            {"store/stock", "updateGoodsShelf|cancelGoodsCheck|haveAddGoodsInfo", "stockgoods"},
            {"store/stock", "createStockGoodsSpecApi", "stockgoods", "goodsSpecList"},
    };
    /** The bank and kind (cardType "1" 储蓄卡, "2" 信用卡) the platform tells from a card number's issuer prefix: {prefix, bankName, cardType}. */
    private static final String[][] CARD_PREFIXES = {
            {"622202", "中国工商银行", "1"},
            {"622848", "中国农业银行", "1"},
            {"621700", "中国建设银行", "1"},
            {"622588", "招商银行", "1"},
            {"622575", "招商银行", "2"},
    };

    private static PlatformServer server;

    private final HttpServer http;
    private final Map<String, List<Type>> models = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> stored = new LinkedHashMap<>();
    /** Per resource, the nouns of the kinds of record kept apart there (see kinds()). */
    private final Map<String, Set<String>> kinds = new LinkedHashMap<>();
    /** Per resource, the one such noun that names the resource's own records (no call names the resource alone). */
    private final Map<String, String> aliases = new LinkedHashMap<>();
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
        kinds();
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

    /** Marks the order {@code orderNum} paid (isPay "Y"): the payment order and each record that names it by an order number. */
    public synchronized void setPaid(String orderNum) {
        for (List<JsonObject> records : stored.values()) {
            for (JsonObject record : records) {
                for (Map.Entry<String, JsonElement> e : record.entrySet()) {
                    String key = e.getKey().toLowerCase();
                    if ((key.endsWith("orderno") || key.endsWith("ordernum")) && orderNum.equals(text(e.getValue()))) {
                        record.addProperty("isPay", "Y");
                        break;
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

    /**
     * The kinds of record each resource keeps apart: the nouns created or listed there (a read named List or Page) and
     * those JOINED names, besides the resource's own (its name, or the one noun both created and deleted there when no
     * call names the resource alone).
     */
    private void kinds() {
        Map<String, Set<String>> nouns = new LinkedHashMap<>();
        Map<String, Set<String>> created = new LinkedHashMap<>();
        Map<String, Set<String>> deleted = new LinkedHashMap<>();
        Map<String, Set<String>> kept = new LinkedHashMap<>();
        for (String key : models.keySet()) {
            String[] route = key.split(" ", 2);
            String[] template = route[1].split("/");
            int at = verbAt(template);
            if (at < 0) {
                continue;
            }
            String resource = resource(template, at);
            String noun = noun(template[at]);
            nouns.computeIfAbsent(resource, k -> new HashSet<>()).add(noun);
            if (CREATE.matcher(template[at]).matches()) {
                created.computeIfAbsent(resource, k -> new HashSet<>()).add(noun);
            }
            if (CREATE.matcher(template[at]).matches() || READ.matcher(template[at]).matches() && template[at].matches(".*(List|Page).*")) {
                kept.computeIfAbsent(resource, k -> new HashSet<>()).add(noun);
            }
            if (route[0].equals("DELETE") || template[at].startsWith("delete") || template[at].startsWith("remove")) {
                deleted.computeIfAbsent(resource, k -> new HashSet<>()).add(noun);
            }
        }
        for (String[] row : JOINED) {
            kept.computeIfAbsent(row[0], k -> new HashSet<>()).add(row[2]);
        }
        for (Map.Entry<String, Set<String>> resource : nouns.entrySet()) {
            String name = main(resource.getKey());
            Set<String> own = new HashSet<>(created.getOrDefault(resource.getKey(), Collections.emptySet()));
            own.retainAll(deleted.getOrDefault(resource.getKey(), Collections.emptySet()));
            own.remove("");
            own.remove(name);
            Set<String> apart = new HashSet<>(kept.getOrDefault(resource.getKey(), Collections.emptySet()));
            apart.remove("");
            apart.remove(name);
            if (!resource.getValue().contains("") && !resource.getValue().contains(name) && own.size() == 1) {
                aliases.put(resource.getKey(), own.iterator().next());
                apart.removeAll(own);
            }
            kinds.put(resource.getKey(), apart);
        }
    }

    private static int verbAt(String[] template) {
        int verbAt = template.length - 1;
        for (int i = 0; i < template.length; i++) {
            if (template[i].startsWith("{")) {
                verbAt = Math.min(verbAt, i > 0 && template[i].equals("{" + template[i - 1] + "}") ? i - 2 : i - 1);
            }
        }
        return verbAt;
    }

    /** The path before the verb, without the gateway, the service (store-platform/, store-api/, app-api/) and version segments. */
    private static String resource(String[] segments, int verbAt) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < verbAt; i++) {
            String s = segments[i];
            if (!s.isEmpty() && !(out.isEmpty() && (s.equals("gateway") || GATEWAYS.contains(s))) && !s.matches("v\\d+")) {
                out.add(s);
            }
        }
        return String.join("/", out);
    }

    private static String main(String resource) {
        return resource.substring(resource.lastIndexOf('/') + 1).toLowerCase();
    }

    /** The noun of a verb: findShopDobusinessdateByshopId, saveShopDobusinessdate: "shopdobusinessdate". */
    private static String noun(String verb) {
        String noun = verb.isEmpty() ? verb : Character.toLowerCase(verb.charAt(0)) + verb.substring(1);
        Matcher m = VERB.matcher(noun);
        noun = (m.find() ? noun.substring(m.end()) : noun).replaceFirst("(?<![A-Z])By(?=[A-Za-z]).*$", "");
        for (String shorter; !(shorter = noun.replaceFirst("(Api|List|Page|Info|Other|V\\d+)$", "")).equals(noun); ) {
            noun = shorter;
        }
        return noun.toLowerCase();
    }

    /** Where the records of a call are kept: the resource's kind its noun (or JOINED) names, else the resource; a path of one segment by its noun. */
    private String kind(String resource, String verb) {
        String noun = noun(verb);
        for (String[] row : JOINED) {
            noun = row[0].equals(resource) && verb.matches(row[1]) ? row[2] : noun;
        }
        return resource.isEmpty() || kinds.getOrDefault(resource, Collections.emptySet()).contains(noun) ? resource + "#" + noun : resource;
    }

    /** The list field of another record that JOINED keeps the call's record in, else null. */
    private static String listField(String resource, String verb) {
        for (String[] row : JOINED) {
            if (row.length > 3 && row[0].equals(resource) && verb.matches(row[1])) {
                return row[3];
            }
        }
        return null;
    }

    /** The names a kind's own id fields are made from. */
    private List<String> names(String kind) {
        int hash = kind.indexOf('#');
        if (hash >= 0) {
            return Collections.singletonList(kind.substring(hash + 1));
        }
        List<String> out = new ArrayList<>();
        out.add(kind.replace("/", "").toLowerCase());
        if (aliases.containsKey(kind)) {
            out.add(aliases.get(kind));
        }
        return out;
    }

    /** "id", or a name's ending + Id/No (couponTypeId, adminId, giftId); shopId only for the shop itself. */
    private static boolean isOwn(String key, List<String> names) {
        if (key.equals("id") || key.equals("machineCode")) {
            return true;
        }
        if (key.length() <= 2 || !key.endsWith("Id") && !key.endsWith("No") || key.equals("pageNo")) {
            return false;
        }
        String base = key.substring(0, key.length() - 2).toLowerCase();
        for (String name : names) {
            if (name.endsWith(base) && (!base.equals("shop") || name.equals("shop"))) {
                return true;
            }
        }
        return false;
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
        int verbAt = verbAt(template);
        for (int i = 0; i < template.length; i++) {
            if (template[i].startsWith("{")) {
                params.addProperty(template[i].substring(1, template[i].length() - 1), segments[i]);
            }
        }
        String verb = verbAt >= 0 ? template[verbAt] : "";
        form(params, query, StandardCharsets.UTF_8);
        body(params, contentType, body);
        JsonObject call = new JsonObject();
        call.addProperty("method", method);
        call.addProperty("path", path);
        call.addProperty("resource", String.join("/", Arrays.copyOf(segments, Math.max(verbAt, 0))));
        call.add("params", params);
        received.add(call);
        String resource = resource(segments, verbAt);
        JsonObject kept = filled(verb, params.deepCopy());

        String kind = kind(resource, verb);
        List<String> names = names(kind);
        List<JsonObject> records = stored.computeIfAbsent(kind, k -> new ArrayList<>());
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "0");
        answer.addProperty("message", "ok");
        answer.addProperty("msg", "ok");
        boolean write = WRITE.matcher(verb).matches() || !READ.matcher(verb).matches() && !method.equals("GET");
        String keys = null; // the list of keys of the records a write changes
        for (Map.Entry<String, JsonElement> e : kept.entrySet()) {
            keys = e.getKey().matches("\\w+No(s|List)") && e.getValue().isJsonArray() ? e.getKey() : keys;
        }
        String into = listField(resource, verb);
        JsonObject subject;
        if (Arrays.asList(template).contains("pay") || verb.endsWith("PayOrder")) {
            return pay(answer, params, records, types);
        } else if (verb.equals("buildShopUrl") || verb.equals("findShopUrl")) {
            return shopUrl(answer, verb, params, records, names);
        } else if (SECKILL.matcher(resource + "/" + verb).matches()) {
            return seckill(answer, verb, params, kept, types);
        } else if (verb.equals("getStockShippingFee")) {
            return shippingFee(answer, params, stored.getOrDefault(kind(resource, "addStockGoodsApi"), Collections.emptyList()));
        } else if (verb.equals("applyBindBankCard") && !placed(kept)) {
            answer.addProperty("code", "CARD-UNKNOWN");
            answer.addProperty("message", "无法识别该银行卡，请核对卡号");
            answer.addProperty("msg", "无法识别该银行卡，请核对卡号");
            return answer.toString();
        } else if (into != null) {
            subject = ownMatch(records, kept, names);
            if (subject != null) {
                if (!subject.has(into)) {
                    subject.add(into, new JsonArray());
                }
                subject.getAsJsonArray(into).add(kept);
            }
        } else if (method.equals("DELETE") || verb.startsWith("delete") || verb.startsWith("remove")
                || verb.toLowerCase().startsWith("unbind")) {
            subject = find(records, params, names, 1);
            records.remove(subject);
        } else if (params.size() == 0) {
            subject = find(records, params, names, 0);
        } else if (CREATE.matcher(verb).matches() || Arrays.asList(template).contains("create")) {
            subject = ownMatch(records, kept, names);
            if (subject == null) {
                subject = add(records, keep(kept, types, contentType, body), names);
            } else {
                merge(subject, kept);
            }
        } else if (write && keys != null) {
            subject = null;
            for (JsonElement key : kept.remove(keys).getAsJsonArray()) {
                JsonObject one = new JsonObject();
                one.add(keys.replaceFirst("(s|List)$", ""), key);
                JsonObject record = find(records, one, names, 1);
                if (record != null) {
                    merge(record, kept);
                }
            }
        } else if (write) {
            subject = find(records, kept, names, 1);
            if (subject == null) {
                subject = add(records, kept, names);
            } else {
                merge(subject, kept);
            }
        } else {
            List<JsonObject> held = new ArrayList<>(records); // those holding the value of the field the verb names after By
            String by = verb.replaceFirst("^.*?By(?=[A-Z])|^.*", "");
            for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                if (e.getKey().equalsIgnoreCase(by) && !idLike(e.getKey())) {
                    held.removeIf(record -> !record.has(e.getKey()) || !text(record.get(e.getKey())).equals(text(e.getValue())));
                }
            }
            subject = find(held, params, names, 0);
            records = agreeing(records, params, noun(verb).endsWith("shop"));
        }
        if (subject != null) {
            filled(verb, subject);
        }
        for (Type type : types) {
            Type data = dataType(type);
            if (data != null) {
                answer.add("data", join(answer.get("data"), fill(data, records, subject, names, 0)));
            }
        }
        return answer.toString();
    }

    /**
     * A payment: from the shop's balance (ACCOUNT) it is refused; any other method gets an unpaid order (isPay "N")
     * whose pay data, in the String field the model reads, is a base64 PNG of the QR code of the order's pay link.
     */
    private String pay(JsonObject answer, JsonObject params, List<JsonObject> records, List<Type> types) {
        JsonElement payMethod = params.has("payMethodEnum") ? params.get("payMethodEnum") : params.get("payMethod");
        if (payMethod != null && text(payMethod).equals("ACCOUNT")) {
            answer.addProperty("code", "ACCOUNT-PAY-REFUSED");
            answer.addProperty("message", "余额支付未开通，请选择其他支付方式");
            answer.addProperty("msg", "余额支付未开通，请选择其他支付方式");
            return answer.toString();
        }
        JsonObject order = unpaid(params.deepCopy());
        if (!order.has("orderNum")) {
            order.addProperty("orderNum", String.valueOf(++orders));
        }
        order.addProperty("isPay", "N");
        String qr = qrCode(base() + "/pay/" + text(order.get("orderNum")));
        order.addProperty("data", qr);
        if (order.has("amount") && !order.has("orderAmount")) {
            order.add("orderAmount", order.get("amount"));
        }
        records.add(order);
        for (Type type : types) {
            Type data = dataType(type);
            if (data != null) {
                answer.add("data", CharSequence.class.isAssignableFrom($Gson$Types.getRawType(unwrap(data)))
                        ? new JsonPrimitive(qr) : shape(data, order));
            }
        }
        return answer.toString();
    }

    /** A base64 PNG of the QR code of {@code text}. */
    private static String qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** shop/buildShopUrl makes the shop's link (online or offline) from its id; shop/findShopUrl answers it, code "-1" while there is none. */
    private String shopUrl(JsonObject answer, String verb, JsonObject params, List<JsonObject> records, List<String> names) {
        boolean offline = params.has("isOffline") && text(params.get("isOffline")).equals("true");
        String field = offline ? "offlineShopUrl" : "shopUrl";
        JsonObject shop = find(records, params, names, 1);
        if (verb.equals("buildShopUrl")) {
            if (shop == null) {
                JsonObject id = new JsonObject();
                id.add("shopId", params.get("shopId"));
                shop = add(records, id, names);
            }
            shop.addProperty(field, base() + "/shop/" + text(params.get("shopId")) + (offline ? "/offline" : ""));
        } else if (shop == null || !shop.has(field)) {
            answer.addProperty("code", "-1");
            answer.addProperty("message", "店铺小链接未生成");
            answer.addProperty("msg", "店铺小链接未生成");
            return answer.toString();
        }
        answer.add("data", shop.get(field));
        return answer.toString();
    }

    /**
     * 限时秒杀: the shop's activities are one list of activity/provider/kill, each under its own activityId beside the
     * goods kept there (findkindGoods lists those, the records without one). changeState switches an activity's
     * activityStats between 0 and 1, edit/insert adds an item of each goodsNo it names to its secKillGoods and
     * edit/delete removes that goodsNo; findState answers {list, shopId}, the list empty when no activity agrees.
     */
    private String seckill(JsonObject answer, String verb, JsonObject params, JsonObject kept, List<Type> types) {
        boolean goods = verb.equals("findkindGoods");
        String kind = kind("activity/provider/kill", goods ? verb : "deleteActivity");
        List<String> names = names(kind);
        List<JsonObject> records = stored.computeIfAbsent(kind, k -> new ArrayList<>());
        List<JsonObject> activities = new ArrayList<>();
        for (JsonObject record : records) {
            if (record.has("activityId") != goods) {
                activities.add(record);
            }
        }
        JsonObject subject = match(activities, params, 1);
        if (verb.startsWith("find")) {
            activities = agreeing(activities, params, false);
        } else if (verb.equals("kill")) {
            subject = add(records, kept, names);
            subject.addProperty("activityId", text(subject.get(OWN)));
        } else if (verb.equals("deleteActivity")) {
            records.remove(subject);
        } else if (verb.equals("changeState") && subject != null) {
            subject.addProperty("activityStats", text(subject.get("activityStats")).equals("1") ? 0 : 1);
        } else if (verb.equals("editCondition") && subject != null) {
            merge(subject, kept);
        } else if (verb.equals("insert") && subject != null) {
            for (JsonElement goodsNo : kept.remove("goodsNoList").getAsJsonArray()) {
                JsonObject item = kept.deepCopy();
                item.add("goodsNo", goodsNo);
                subject.getAsJsonArray("secKillGoods").add(item);
            }
        } else if (verb.equals("delete") && subject != null) {
            JsonArray items = subject.getAsJsonArray("secKillGoods");
            for (int i = items.size() - 1; i >= 0; i--) {
                if (params.get("goodsNo").equals(items.get(i).getAsJsonObject().get("goodsNo"))) {
                    items.remove(i);
                }
            }
        }
        if (verb.equals("findState")) {
            JsonArray list = new JsonArray();
            activities.forEach(list::add);
            subject = new JsonObject();
            subject.add("list", list);
            subject.add("shopId", params.get("shopId"));
        }
        for (Type type : types) {
            Type data = dataType(type);
            if (data != null) {
                answer.add("data", fill(data, activities, subject, names, 0));
            }
        }
        return answer.toString();
    }

    /** The shipping fee of each goods item of the list, keyed by its goodsNo: its stock goods record's shippingFee, else 0. */
    private static String shippingFee(JsonObject answer, JsonObject params, List<JsonObject> goods) {
        JsonObject fees = new JsonObject();
        for (JsonElement item : params.getAsJsonArray("list")) {
            String goodsNo = text(item.getAsJsonObject().get("goodsNo"));
            fees.addProperty(goodsNo, 0);
            for (JsonObject record : goods) {
                if (record.has("goodsNo") && text(record.get("goodsNo")).equals(goodsNo) && record.has("shippingFee")) {
                    fees.add(goodsNo, record.get("shippingFee"));
                }
            }
        }
        answer.add("data", fees);
        return answer.toString();
    }

    /** The app's isPay/payState are not kept: a record the app creates is unpaid until setPaid. */
    private static JsonObject unpaid(JsonObject record) {
        if (record.has("isPay")) {
            record.addProperty("isPay", "N");
        }
        record.remove("payState");
        return record;
    }

    /** Fills in the card's bankName and cardType from its number's prefix (CARD_PREFIXES); false when none holds it. */
    private static boolean placed(JsonObject card) {
        for (String[] prefix : CARD_PREFIXES) {
            if (card.has("bankCardNo") && text(card.get("bankCardNo")).startsWith(prefix[0])) {
                card.addProperty("bankName", prefix[1]);
                card.addProperty("cardType", prefix[2]);
                return true;
            }
        }
        return false;
    }

    /** A record in the platform's form: FILLED's rows for {@code verb} fill in what it lacks (those of its own id once it has one). */
    private JsonObject filled(String verb, JsonObject record) {
        for (String[] row : FILLED) {
            if (!verb.matches(row[0]) || (row[2].equals(OWN) || row[2].startsWith(">")) && !record.has(OWN)) {
                continue;
            }
            String[] value = row[2].split(" ");
            String[] field = row[1].split("\\.");
            JsonElement from = value[0].startsWith("<") ? record.remove(value[0].substring(1))
                    : value[0].startsWith("=") ? record.get(value[0].substring(1)) : null;
            if (field.length > 1) {
                for (JsonElement item : record.has(field[0]) ? record.getAsJsonArray(field[0]) : new JsonArray()) {
                    if (!item.getAsJsonObject().has(field[1])) {
                        item.getAsJsonObject().add(field[1], record.get(OWN));
                    }
                }
            } else if (from != null && row[1].isEmpty()) {
                from.getAsJsonObject().entrySet().forEach(e -> record.add(e.getKey(), e.getValue()));
            } else if (from != null && !record.has(row[1])) {
                String mapped = text(from);
                for (int i = 1; i < value.length; i++) {
                    mapped = value[i].startsWith(mapped + "=") ? value[i].substring(mapped.length() + 1) : mapped;
                }
                record.add(row[1], from.isJsonPrimitive() ? new JsonPrimitive(mapped) : from);
            } else if (value[0].equals("min-max") && !record.has(row[1])) {
                String[] source = value[1].split("[.|]");
                List<BigDecimal> values = new ArrayList<>();
                for (JsonElement item : record.has(source[0]) ? record.getAsJsonArray(source[0]) : new JsonArray()) {
                    values.add(item.getAsJsonObject().get(source[1]).getAsBigDecimal());
                }
                if (values.isEmpty() && record.has(source[2])) {
                    values.add(record.get(source[2]).getAsBigDecimal());
                }
                if (!values.isEmpty()) {
                    record.addProperty(row[1], Collections.min(values).toPlainString() + "-" + Collections.max(values).toPlainString());
                }
            } else if (value[0].startsWith(">")) {
                String kind = kindOf(value[0].substring(1));
                JsonObject copy = record.deepCopy();
                copy.remove(OWN);
                if (value.length > 1) {
                    String[] scale = value[1].split("\\*");
                    copy.addProperty(scale[0], copy.get(scale[0]).getAsBigDecimal().multiply(new BigDecimal(scale[1])));
                }
                add(stored.computeIfAbsent(kind, k -> new ArrayList<>()), copy, names(kind));
            } else if (value[0].contains("/") && !record.has(row[1])) {
                String kind = kindOf(value[0]);
                String[] source = value[1].split("\\.");
                JsonObject id = new JsonObject();
                id.add("id", record.get(source[0]));
                JsonObject found = record.has(source[0]) ? ownMatch(stored.getOrDefault(kind, new ArrayList<>()), id, names(kind)) : null;
                if (found != null && found.has(source[1])) {
                    record.add(row[1], found.get(source[1]));
                }
            } else if (!value[0].matches("[<=].*") && !record.has(row[1])) {
                record.addProperty(row[1], value[0].equals("now") ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) : row[2]);
            }
        }
        return record;
    }

    /** The kind of a call FILLED names as "resource/verb". */
    private String kindOf(String call) {
        int slash = call.lastIndexOf('/');
        return kind(call.substring(0, slash), call.substring(slash + 1));
    }

    /**
     * The records a list read answers: those agreeing with each value the call sends (see the class comment); in a
     * list of {@code shops} the shopId sent is the asking shop's, not theirs.
     */
    private static List<JsonObject> agreeing(List<JsonObject> records, JsonObject call, boolean shops) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject record : records) {
            boolean agrees = true;
            for (Map.Entry<String, JsonElement> e : call.entrySet()) {
                String asked = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : "";
                if (asked.isEmpty() || e.getKey().matches("pageNo|pageSize|sign") || shops && e.getKey().equals("shopId")) {
                    continue;
                } else if (e.getKey().equals("keyword")) {
                    boolean found = false;
                    for (Map.Entry<String, JsonElement> held : record.entrySet()) {
                        found |= held.getValue().isJsonPrimitive() && held.getValue().getAsString().contains(asked);
                    }
                    agrees &= found;
                } else if (record.has(e.getKey())) {
                    String held = text(record.get(e.getKey()));
                    agrees &= e.getKey().matches("(?i).*(name|mobile|phone)") ? held.contains(asked)
                            : held.equals(asked) || Arrays.asList(asked.split(",")).contains(held);
                }
            }
            if (agrees) {
                out.add(record);
            }
        }
        return out;
    }

    private static void merge(JsonObject record, JsonObject params) {
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (!e.getKey().equals("isPay") && !e.getKey().equals("payState")) {
                record.add(e.getKey(), e.getValue());
            }
        }
    }

    /** Keeps a new record under its own id: the one the call gives (a seed's, not 0), else the next free one. */
    private static JsonObject add(List<JsonObject> records, JsonObject record, List<String> names) {
        unpaid(record);
        JsonElement own = null;
        for (Map.Entry<String, JsonElement> e : record.entrySet()) {
            if (own == null && isOwn(e.getKey(), names) && e.getValue().isJsonPrimitive()
                    && !text(e.getValue()).isEmpty() && !text(e.getValue()).equals("0")) {
                own = e.getValue();
            }
        }
        if (own == null) {
            long next = 1;
            for (JsonObject other : records) {
                try {
                    next = Math.max(next, Long.parseLong(other.has(OWN) ? text(other.get(OWN)) : "") + 1);
                } catch (NumberFormatException e) {
                    // an own id that is no number takes no place in the count
                }
            }
            own = new JsonPrimitive(next);
        }
        record.add(OWN, own);
        records.add(record);
        return record;
    }

    /** The newest record whose own id the call names (in an own id field the record has, else its own id), else null. */
    private static JsonObject ownMatch(List<JsonObject> records, JsonObject call, List<String> names) {
        JsonObject best = null;
        int bestScore = 1;
        for (JsonObject record : records) {
            int score = 0;
            for (Map.Entry<String, JsonElement> e : call.entrySet()) {
                if (isOwn(e.getKey(), names) && e.getValue().isJsonPrimitive() && !text(e.getValue()).isEmpty()) {
                    JsonElement value = record.has(e.getKey()) ? record.get(e.getKey()) : record.get(OWN);
                    score += value != null && text(value).equals(text(e.getValue())) ? 1 : record.has(e.getKey()) ? -1000 : 0;
                }
            }
            if (score >= bestScore) {
                best = record;
                bestScore = score;
            }
        }
        return best;
    }

    private static boolean namesOwn(JsonObject call, List<String> names) {
        for (Map.Entry<String, JsonElement> e : call.entrySet()) {
            if (isOwn(e.getKey(), names) && e.getValue().isJsonPrimitive() && !text(e.getValue()).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The record a call names: by its own id where the call names one (none if no record has it), else the newest
     * record that shares at least {@code least} id-like values with the call and differs in none.
     */
    private static JsonObject find(List<JsonObject> records, JsonObject call, List<String> names, int least) {
        return namesOwn(call, names) ? ownMatch(records, call, names) : match(records, call, least);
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
        return (key.endsWith("Id") || key.endsWith("id") || key.endsWith("No")) && !key.equals("pageNo");
    }

    /** The newest record that shares the most (at least {@code least}) id-like values with {@code call} and differs in none, else null. */
    private static JsonObject match(List<JsonObject> records, JsonObject call, int least) {
        JsonObject best = null;
        int bestScore = least;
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

    /**
     * {@code data} of an answer: Boolean true, a number the count, a list the records, a page its lists and counts,
     * a record the one the call names or changed (null if none), a text that record's data (else ""), any other
     * object that record's values.
     */
    private static JsonElement fill(Type type, List<JsonObject> records, JsonObject subject, List<String> names, int depth) {
        type = unwrap(type);
        Class<?> raw = $Gson$Types.getRawType(type);
        if (raw == boolean.class || raw == Boolean.class) {
            return new JsonPrimitive(true);
        }
        if (isNumber(raw)) {
            return new JsonPrimitive(records.size());
        }
        if (isScalar(raw)) {
            return !CharSequence.class.isAssignableFrom(raw) ? null
                    : subject != null && subject.has("data") ? subject.get("data") : new JsonPrimitive("");
        }
        if (isList(raw)) {
            JsonArray list = new JsonArray();
            for (JsonObject record : records) {
                add(list, record(element(type, raw), record, names));
            }
            return list;
        }
        if (raw == Object.class || Map.class.isAssignableFrom(raw)) {
            return subject == null ? null : record(type, subject, names);
        }
        Map<String, Type> fields = fields(type);
        boolean container = false;
        for (Map.Entry<String, Type> field : fields.entrySet()) {
            if (idLike(field.getKey())) {
                return subject == null ? null : record(type, subject, names);
            }
            container |= isList($Gson$Types.getRawType(unwrap(field.getValue())));
        }
        if (!container) {
            return tally(fields, subject) ? counts(fields, records) : record(type, subject == null ? new JsonObject() : subject, names);
        }
        JsonObject page = new JsonObject();
        for (Map.Entry<String, Type> field : fields.entrySet()) {
            Class<?> c = $Gson$Types.getRawType(unwrap(field.getValue()));
            if (isList(c) || isNumber(c) || !isScalar(c) && depth < 3) {
                JsonElement value = fill(field.getValue(), records, subject, names, depth + 1);
                if (value != null && !(value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean())) {
                    page.add(field.getKey(), value);
                }
            }
        }
        return page;
    }

    /** A model of counts only, none of which the record the call names holds: the platform's tally of the records. */
    private static boolean tally(Map<String, Type> fields, JsonObject subject) {
        for (Map.Entry<String, Type> field : fields.entrySet()) {
            if (!isNumber($Gson$Types.getRawType(unwrap(field.getValue()))) || subject != null && subject.has(field.getKey())) {
                return false;
            }
        }
        return !fields.isEmpty();
    }

    private static JsonObject counts(Map<String, Type> fields, List<JsonObject> records) {
        JsonObject counts = new JsonObject();
        for (String field : fields.keySet()) {
            counts.addProperty(field, records.size());
        }
        return counts;
    }

    /** A kept record in the shape of {@code type}, its own id in the model's own id fields it doesn't fill itself. */
    private static JsonElement record(Type type, JsonObject record, List<String> names) {
        JsonObject copy = record.deepCopy();
        JsonElement own = copy.remove(OWN);
        Class<?> raw = $Gson$Types.getRawType(unwrap(type));
        if (own != null && !isScalar(raw) && !isList(raw) && raw != Object.class && !Map.class.isAssignableFrom(raw)) {
            for (String field : fields(type).keySet()) {
                if (isOwn(field, names) && !copy.has(field)) {
                    copy.add(field, own);
                }
            }
        }
        return shape(type, copy);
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
