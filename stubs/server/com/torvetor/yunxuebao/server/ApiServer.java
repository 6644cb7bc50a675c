/*
 * Stand-in for the app's server: answers every call of api.ApiService (path = method name, GET query or POST
 * form fields, envelope {code, message, object}: code 0 = success, 403 = unknown token). JDK HttpServer + Gson,
 * state in memory, seeded from seed.json beside this class. Orders stay unpaid; only tests call markPaid.
 */
package com.torvetor.yunxuebao.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer {

    private static final int PAGE_SIZE = 10;
    private static final String[] TYPE_NAMES = {"单选题", "多选题", "不定项选择题", "填空题", "简答题", "判断题"};
    private static final Pattern PART = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");

    /** A failed call, answered as {code, message}. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final JsonObject seed;

    // seed, indexed by id
    private final Map<String, JsonObject> categories = new HashMap<>(), columns = new LinkedHashMap<>(),
            chapters = new LinkedHashMap<>(), questions = new HashMap<>(), papers = new LinkedHashMap<>(),
            courses = new LinkedHashMap<>(), articles = new LinkedHashMap<>();
    private final Map<String, String> parentCategory = new HashMap<>();
    private final Map<String, List<JsonObject>> childChapters = new HashMap<>(), chapterQuestions = new HashMap<>(),
            paperQuestions = new HashMap<>();

    // state
    private final Map<String, JsonObject> users = new LinkedHashMap<>(), orders = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();                   // token -> user id
    private final Map<String, String> smsCodes = new HashMap<>();                 // mobile/type -> code
    private final Map<String, Map<String, JsonObject>> records = new HashMap<>(); // user -> question -> last answer
    private final Map<String, String> inProgress = new HashMap<>();              // user/source -> question
    private final Set<String> collected = new HashSet<>(), submitted = new HashSet<>(), reads = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();                   // path -> uploaded file
    private String lastOrderId;

    /** Binds the loopback address at the port (0 = a free one); {@link #start()} serves. */
    public ApiServer(int port) throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("seed.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/server/com/torvetor/yunxuebao/server/seed.json"));
        try (Reader reader = new InputStreamReader(in, UTF_8)) {
            seed = gson.fromJson(reader, JsonObject.class);
        }
        index();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public ApiServer start() {
        http.start();
        System.out.println("server stand-in listening at " + baseUrl());
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Marks an order paid, as the payment provider would; for tests, no endpoint reaches it. */
    public synchronized void markPaid(String orderId) {
        find(orders, orderId, "订单").addProperty("paid", true);
    }

    /** The id of the order made last, or null. */
    public synchronized String lastOrderId() {
        return lastOrderId;
    }

    /** The SMS code last sent to a mobile for a purpose (0 register, 1 reset), or null. */
    public synchronized String smsCode(String mobile, int type) {
        return smsCodes.get(mobile + "/" + type);
    }

    /** Whether the user has been recorded as having read the article. */
    public synchronized boolean hasRead(String userId, String articleId) {
        return reads.contains(userId + "/" + articleId);
    }

    public static void main(String[] args) throws IOException {
        new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
    }

    // ---------- seed ----------

    private void index() {
        indexCategories(seed.getAsJsonArray("categories"), null);
        for (JsonObject u : list(seed, "users")) users.put(s(u, "id"), u);
        for (JsonObject c : list(seed, "columns")) columns.put(s(c, "id"), c);
        for (JsonObject c : list(seed, "chapters")) {
            chapters.put(s(c, "id"), c);
            if (c.has("fatherId")) childChapters.computeIfAbsent(s(c, "fatherId"), k -> new ArrayList<>()).add(c);
        }
        for (JsonObject p : list(seed, "papers")) papers.put(s(p, "id"), p);
        for (JsonObject c : list(seed, "courses")) courses.put(s(c, "productId"), c);
        for (JsonObject a : list(seed, "articles")) articles.put(s(a, "id"), a);
        for (JsonObject q : list(seed, "questions")) {
            String type = s(q, "type"), paperId = s(q, "testPageId");
            q.add("questionType", obj("type", type, "name", TYPE_NAMES[Integer.parseInt(type)]));
            q.addProperty("questionTypeId", type);
            q.remove("type");
            q.addProperty("fraction", 1);
            for (JsonObject option : list(q, "answerList")) {
                if (!option.has("rightFlag")) option.addProperty("rightFlag", "0");
            }
            String column = paperId != null ? s(papers.get(paperId), "columnId") : columnOf(chapters.get(s(q, "chapterId")));
            q.addProperty("categoryId", s(columns.get(column), "categoryId"));
            questions.put(s(q, "id"), q);
            (paperId != null ? paperQuestions : chapterQuestions)
                    .computeIfAbsent(paperId != null ? paperId : s(q, "chapterId"), k -> new ArrayList<>()).add(q);
        }
    }

    private void indexCategories(JsonArray list, String parent) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            categories.put(s(c, "id"), c);
            if (parent != null) parentCategory.put(s(c, "id"), parent);
            if (c.has("categoryList")) indexCategories(c.getAsJsonArray("categoryList"), s(c, "id"));
        }
    }

    private String columnOf(JsonObject chapter) {
        return chapter.has("fatherId") ? columnOf(chapters.get(s(chapter, "fatherId"))) : s(chapter, "columnId");
    }

    /** Whether an item of category itemCategory (null = every category) belongs to category id. */
    private boolean inCategory(String itemCategory, String id) {
        for (String c = id; c != null; c = parentCategory.get(c)) {
            if (c.equals(itemCategory)) return true;
        }
        return itemCategory == null;
    }

    // ---------- HTTP ----------

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out = files.get(path);
        int status = 200;
        if (out == null) {
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = ex.getRequestBody().readAllBytes();
            if (type.startsWith("multipart/")) multipart(new String(body, ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), p);
            else parse(new String(body, UTF_8), p);
            JsonObject result;
            try {
                result = obj("code", 0, "message", "成功", "object", call(path.substring(1), p));
            } catch (Fail f) {
                result = obj("code", f.code, "message", f.getMessage());
                if (f.code == 404) status = 404;
            } catch (RuntimeException e) {
                e.printStackTrace();
                result = obj("code", 500, "message", "服务器错误：" + e);
            }
            out = gson.toJson(result).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String query, Map<String, String> p) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
    }

    /** Form fields go to p; the file part as "fileName" and "fileData" (its bytes as ISO-8859-1). */
    private static void multipart(String body, String boundary, Map<String, String> p) {
        for (String part : body.split("--" + boundary)) {
            int i = part.indexOf("\r\n\r\n");
            Matcher m = PART.matcher(i < 0 ? "" : part.substring(0, i));
            if (!m.find()) continue;
            String data = part.substring(i + 4, Math.max(i + 4, part.length() - 2));
            if (m.group(3) != null) {
                p.put("fileName", m.group(3));
                p.put("fileData", data);
            } else {
                p.put(m.group(1), new String(data.getBytes(ISO_8859_1), UTF_8));
            }
        }
    }

    // ---------- calls ----------

    private Object call(String name, Map<String, String> p) {
        switch (name) {
            // accounts
            case "sendCode": {
                String mobile = mobile(p);
                int type = Integer.parseInt(p.getOrDefault("type", "0"));
                if (type == 0 && userByMobile(mobile) != null) throw fail("该手机号已注册");
                if (type == 1 && userByMobile(mobile) == null) throw fail("该手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(mobile + "/" + type, code);
                // No text message goes out: the code is only printed here and kept in smsCodes,
                // from where register, forgetPassword and the smsCode method read it back.
                System.out.println("server stand-in: SMS code for " + mobile + " (type " + type + "): " + code);
                return null;
            }
            case "register": {
                String mobile = checkCode(p, 0);
                if (userByMobile(mobile) != null) throw fail("该手机号已注册");
                JsonObject user = obj("id", String.valueOf(users.size() + 1), "mobile", mobile,
                        "password", password(p.get("userPassword")), "name", "学员" + mobile.substring(7));
                users.put(s(user, "id"), user);
                smsCodes.remove(mobile + "/0");
                return loginInfo(user);
            }
            case "login": {
                JsonObject user = userByMobile(p.get("userMobile"));
                if (user == null || !s(user, "password").equals(p.get("userPassword"))) throw fail("手机号或密码错误");
                return loginInfo(user);
            }
            case "forgetPassword": {
                String mobile = checkCode(p, 1);
                JsonObject user = userByMobile(mobile);
                if (user == null) throw fail("该手机号未注册");
                user.addProperty("password", password(p.get("userPassword")));
                smsCodes.remove(mobile + "/1");
                return obj("id", user.get("id"), "mobile", mobile);
            }
            case "updatePassword": {
                JsonObject user = users.get(user(p));
                if (!s(user, "password").equals(p.get("oldPassword"))) throw fail("原密码错误");
                user.addProperty("password", password(p.get("newPassword")));
                return null;
            }
            case "getUserByToken": {
                JsonObject user = users.get(user(p));
                JsonObject info = member(user);
                info.add("categoryId", user.get("categoryId"));
                info.remove("sysLogin");
                info.add("id", user.get("id"));
                info.add("mobile", user.get("mobile"));
                info.addProperty("token", p.get("token"));
                return info;
            }
            case "uploadAvatar": {
                JsonObject user = users.get(user(p));
                String fileName = p.get("fileName");
                if (fileName == null) throw fail("请选择头像文件");
                String path = "/upload/avatar/" + s(user, "id") + "-" + hex(4)
                        + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
                files.put(path, p.get("fileData").getBytes(ISO_8859_1));
                user.addProperty("headImg", path);
                return path;
            }
            // categories, home
            case "queryTopCategories": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject c : list(seed, "categories")) out.add(obj("id", c.get("id"), "name", c.get("name")));
                return out;
            }
            case "queryChildren":
                return list(find(categories, p.get("categoryId"), "分类"), "categoryList");
            case "queryAds":
            case "queryCourseAds":
            case "queryStrategyAds":
                return seed.getAsJsonObject("ads").get(name.equals("queryAds") ? "home" : name.equals("queryCourseAds") ? "course" : "strategy");
            case "queryConfig":
                return seed.get("config");
            case "queryColumns": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject c : columns.values()) {
                    if (s(c, "categoryId").equals(p.get("categoryId"))) out.add(c);
                }
                return out;
            }
            case "queryStatis": {
                String user = user(p);
                // the category whose statistics the user asks for is the one the user studies now
                JsonObject category = categories.get(p.get("categoryId"));
                users.get(user).addProperty("categoryId", p.get("categoryId"));
                users.get(user).add("categoryName", category == null ? null : category.get("name"));
                int count = 0, wrong = 0;
                for (JsonObject r : records(user).values()) {
                    if (s(questions.get(s(r, "questionId")), "categoryId").equals(p.get("categoryId"))) {
                        count++;
                        if ("0".equals(s(r, "isRight"))) wrong++;
                    }
                }
                return obj("questionCount", count, "errorquestionCount", wrong);
            }
            // chapters: of a column, the children of one (paged), and those holding collected / wrong / answered questions
            case "queryChapters":
            case "queryChaptersByFatherId":
            case "queryCollectChapters":
            case "queryWrongChapters":
            case "queryLogChapters":
            case "queryCollectChildChapters":
            case "queryWrongChildChapters":
            case "queryLogChildChapters": {
                String user = user(p);
                Predicate<JsonObject> filter = filter(name, user);
                String father = p.containsKey("fatherId") ? p.get("fatherId") : p.get("chapterId");
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject c : father != null ? childChapters.getOrDefault(father, List.of()) : chapters.values()) {
                    boolean top = p.containsKey("columnId") ? p.get("columnId").equals(s(c, "columnId"))
                            : !c.has("fatherId") && s(columns.get(s(c, "columnId")), "categoryId").equals(p.get("categoryId"));
                    if ((father != null || top) && (filter == null || subtree(s(c, "id")).stream().anyMatch(filter))) {
                        out.add(chapter(c, user));
                    }
                }
                return p.containsKey("pageNo") ? page(out, p) : out;
            }
            // questions
            case "queryQuestionsByChapterId":
            case "queryQuestionsByProductId": {
                String user = user(p);
                boolean chapter = name.endsWith("ChapterId");
                JsonObject source = chapter ? find(chapters, p.get("chapterId"), "章节") : find(papers, p.get("productId"), "试卷");
                if (!(chapter ? chapterOpen(source, user) : paperOpen(source, user))) throw fail("请先购买相关课程");
                JsonArray list = new JsonArray();
                int index = 0;
                for (JsonObject q : (chapter ? chapterQuestions : paperQuestions).getOrDefault(s(source, "id"), List.of())) {
                    if (s(q, "id").equals(inProgress.get(user + "/" + s(source, "id")))) index = list.size();
                    list.add(question(q, user));
                }
                return obj("index", index, "questionList", list);
            }
            case "queryCollectQuestions":
            case "queryWrongQuestions":
            case "queryLogQuestions": {
                String user = user(p);
                Predicate<JsonObject> filter = filter(name, user);
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject q : chapterQuestions.getOrDefault(p.get("chapterId"), List.of())) {
                    if (!filter.test(q)) continue;
                    JsonObject o = question(q, user);
                    if (name.startsWith("queryLog")) o.add("logAnswer", o.remove("userAnswer"));
                    out.add(o);
                }
                return out;
            }
            case "questionCollect": {
                String key = user(p) + "/" + s(find(questions, p.get("questionId"), "题目"), "id");
                if ("1".equals(p.get("collectType"))) collected.add(key);
                else if ("0".equals(p.get("collectType"))) collected.remove(key);
                else throw fail("收藏类型错误");
                return null;
            }
            case "addDoQuestionRecord": {
                String user = user(p), id = s(find(questions, p.get("questionId"), "题目"), "id");
                if (!"1".equals(p.get("isRight")) && !"0".equals(p.get("isRight"))) throw fail("答题结果错误");
                records(user).remove(id);
                records(user).put(id, obj("questionId", id, "testPageId", p.get("testPageId"), "chapterId", p.get("chapterId"),
                        "isRight", p.get("isRight"), "categoryId", p.get("categoryId"), "userAnswer", p.get("userAnswer"),
                        "time", Instant.now().toString()));
                return null;
            }
            case "addHistoryRecord": {
                String user = user(p);
                find(questions, p.get("questionId"), "题目");
                if (p.get("sourceId") == null) throw fail("缺少练习来源");
                inProgress.put(user + "/" + p.get("sourceId"), p.get("questionId"));
                return null;
            }
            case "delHistoreyRecord":
                inProgress.remove(user(p) + "/" + p.get("sourceId"));
                return null;
            case "questionSubmit":
                submitted.add(user(p) + "/" + s(find(papers, p.get("testPageId"), "试卷"), "id"));
                return null;
            case "queryTestDetail": {
                user(p);
                JsonObject paper = find(papers, p.get("productId"), "试卷");
                long people = submitted.stream().filter(k -> k.endsWith("/" + s(paper, "id"))).count();
                return obj("name", paper.get("name"), "peopleNumber", paper.get("peopleNumber").getAsInt() + people,
                        "difficuty", paper.get("difficuty"));
            }
            case "queryProducts": {
                String user = user(p);
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject paper : papers.values()) {
                    if (!s(paper, "columnId").equals(p.get("sourceId"))) continue;
                    out.add(obj("id", paper.get("id"), "name", paper.get("name"), "chapterId", paper.get("chapterId"),
                            "questionQuantity", paperQuestions.getOrDefault(s(paper, "id"), List.of()).size(),
                            "freeFlag", paperOpen(paper, user) ? "1" : "0",
                            "historyFlag", inProgress.containsKey(user + "/" + s(paper, "id")) ? "1" : "0"));
                }
                return page(out, p);
            }
            // courses
            case "queryCourses":
            case "queryMyProducts":
            case "queryCoursesBySourceId": {
                String user = user(p);
                Set<String> owned = paidCourses(user), sources = new HashSet<>();
                sources.add(p.get("sourceId"));
                for (JsonObject c = chapters.get(p.get("sourceId")); c != null; c = chapters.get(s(c, "fatherId"))) {
                    sources.add(s(c, "id"));
                }
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject c : courses.values()) {
                    boolean match = name.equals("queryCoursesBySourceId")
                            ? sourceIds(c).stream().anyMatch(sources::contains)
                            : inCategory(s(c, "categoryId"), p.get("categoryId"))
                                    && (name.equals("queryCourses") || owned.contains(s(c, "productId")));
                    if (match) out.add(course(c, user));
                }
                return p.containsKey("pageNo") ? page(out, p) : out;
            }
            case "queryMyProductDetails": {
                String user = user(p);
                JsonObject c = find(courses, p.get("productId"), "课程"), detail = c.deepCopy();
                course(c, user).entrySet().forEach(e -> detail.add(e.getKey(), e.getValue()));
                boolean open = "1".equals(s(detail, "freeFlag"));
                for (String k : new String[]{"questionManagerList", "broadcastManagerList"}) {
                    if (!detail.has(k)) detail.add(k, new JsonArray());
                }
                for (JsonObject m : list(detail, "questionManagerList")) {
                    for (JsonObject d : list(m, "questionDetailList")) {
                        String id = s(d, "categoryId");
                        d.add("categoryName", categories.get(id).get("name"));
                        d.addProperty("secondCategoryId", parentCategory.get(id));
                        d.addProperty("firstCategoryId", parentCategory.get(parentCategory.get(id)));
                        if (open) d.addProperty("freeFlag", "1");
                    }
                }
                for (JsonObject m : list(detail, "broadcastManagerList")) {
                    for (JsonObject b : list(m, "broadcastVoList")) {
                        if (open) b.addProperty("enabledFlag", "1");
                    }
                }
                return detail;
            }
            case "querySTS":
                user(p);
                // Each value is random hex made on the spot, so Aliyun's services would not accept
                // these as credentials. Only the shape follows what Aliyun STS hands out: a key id
                // starting "STS.", a secret, a security token and an expiry one hour ahead.
                return obj("accessKeyId", "STS." + hex(12), "accessKeySecret", hex(20), "securityToken", hex(48),
                        "expiration", Instant.now().plusSeconds(3600).toString());
            // orders
            case "getAlipayInfo":
            case "getWxpayInfo": {
                String user = user(p), id = System.currentTimeMillis() + hex(3);
                JsonObject c = find(courses, p.get("id"), "商品");
                orders.put(id, obj("id", id, "userId", user, "productId", c.get("productId"), "price", c.get("price"),
                        "payType", p.get("payType"), "paid", false));
                lastOrderId = id;
                // The sign in both payment strings is random hex rather than a signature made with
                // a merchant key, so neither the Alipay nor the WeChat Pay SDK can finish a
                // payment with it. The order made above stays unpaid until markPaid is called.
                return obj("orderId", id, "payInfo", name.equals("getAlipayInfo")
                        ? "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + id
                                + "&total_amount=" + c.get("price").getAsBigDecimal().setScale(2) + "&sign=" + hex(32)
                        : obj("appid", "wx0000000000000000", "partnerid", "1900000109", "prepayid", "wx" + id,
                                "noncestr", hex(16), "timestamp", String.valueOf(Instant.now().getEpochSecond()),
                                "packageValue", "Sign=WXPay", "sign", hex(16).toUpperCase()));
            }
            case "checkOrderState": {
                JsonObject order = orders.get(p.get("id"));
                if (order == null || !user(p).equals(s(order, "userId"))) throw fail("订单不存在");
                if (!order.get("paid").getAsBoolean()) throw fail("订单未支付");
                return null;
            }
            case "actKeyPay":
                user(p);
                // Every activation key is refused here, whatever its value, once the token names a
                // user.
                throw fail("激活码无效");
            // strategy
            case "queryArticleColumns":
                return seed.get("articleColumns");
            case "queryTestTime":
                for (JsonObject t : list(seed, "testTimes")) {
                    if (inCategory(s(t, "categoryId"), p.get("categoryId"))) return t;
                }
                return null;
            case "queryArticles": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject a : articles.values()) {
                    if (s(a, "columnId").equals(p.get("columnId")) && inCategory(s(a, "categoryId"), p.get("categoryId"))) out.add(a);
                }
                return page(out, p);
            }
            case "articleRead":
                reads.add(p.get("userId") + "/" + s(find(articles, p.get("articleId"), "文章"), "id"));
                return null;
            default:
                throw new Fail(404, "没有这个接口：" + name);
        }
    }

    // ---------- helpers ----------

    private static Fail fail(String message) {
        return new Fail(1, message);
    }

    /** The id of the user that the token names; code 403 when it names none. */
    private String user(Map<String, String> p) {
        String id = tokens.get(p.get("token"));
        if (id == null) throw new Fail(403, "登录已过期，请重新登录");
        return id;
    }

    /** The mobile, once the SMS code sent to it for the purpose matches. */
    private String checkCode(Map<String, String> p, int type) {
        String mobile = mobile(p), code = p.get("smsCode");
        if (code == null || !code.equals(smsCodes.get(mobile + "/" + type))) throw fail("验证码错误");
        return mobile;
    }

    private static String mobile(Map<String, String> p) {
        String mobile = p.get("userMobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
        return mobile;
    }

    private static String password(String password) {
        if (password == null || password.isEmpty()) throw fail("请输入密码");
        return password;
    }

    private JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) {
            if (s(u, "mobile").equals(mobile)) return u;
        }
        return null;
    }

    private JsonObject loginInfo(JsonObject user) {
        String token = hex(16);
        tokens.put(token, s(user, "id"));
        return obj("token", token, "memberInfo", member(user));
    }

    /** The member as login shows it, with the category the user studies: its second and top level, and its name. */
    private JsonObject member(JsonObject user) {
        String second = parentCategory.get(s(user, "categoryId"));
        return obj("name", user.get("name"), "headImg", user.get("headImg"), "goldAmount", 0,
                "categoryIds", second, "firstCategoryId", parentCategory.get(second), "categoryName", user.get("categoryName"),
                "practiceQuestionsCount", records(s(user, "id")).size(),
                "sysLogin", obj("id", user.get("id"), "mobile", user.get("mobile")));
    }

    private Map<String, JsonObject> records(String user) {
        return records.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }

    /** Which questions a call lists: collected, last answered wrong, answered; null = all. */
    private Predicate<JsonObject> filter(String call, String user) {
        Map<String, JsonObject> r = records(user);
        if (call.startsWith("queryCollect")) return q -> collected.contains(user + "/" + s(q, "id"));
        if (call.startsWith("queryWrong")) return q -> r.containsKey(s(q, "id")) && "0".equals(s(r.get(s(q, "id")), "isRight"));
        return call.startsWith("queryLog") ? q -> r.containsKey(s(q, "id")) : null;
    }

    /** Questions of a chapter and all its sub-chapters. */
    private List<JsonObject> subtree(String chapterId) {
        List<JsonObject> out = new ArrayList<>(chapterQuestions.getOrDefault(chapterId, List.of()));
        for (JsonObject c : childChapters.getOrDefault(chapterId, List.of())) out.addAll(subtree(s(c, "id")));
        return out;
    }

    private JsonObject chapter(JsonObject c, String user) {
        List<JsonObject> qs = subtree(s(c, "id"));
        int done = 0, wrong = 0;
        for (JsonObject q : qs) {
            JsonObject r = records(user).get(s(q, "id"));
            if (r != null) done++;
            if (r != null && "0".equals(s(r, "isRight"))) wrong++;
        }
        return obj("id", c.get("id"), "chapterName", c.get("chapterName"), "questionCount", qs.size(),
                "questionQuantity", done, "failQuantity", wrong, "freeFlag", chapterOpen(c, user) ? "1" : "0",
                "childrenFlag", childChapters.containsKey(s(c, "id")) ? 1 : 0);
    }

    private JsonObject question(JsonObject q, String user) {
        JsonObject o = q.deepCopy();
        o.addProperty("collectFlag", collected.contains(user + "/" + s(q, "id")) ? 1 : 0);
        JsonObject r = records(user).get(s(q, "id"));
        if (r != null) o.add("userAnswer", r.get("userAnswer"));
        return o;
    }

    private Set<String> paidCourses(String user) {
        Set<String> out = new HashSet<>();
        for (JsonObject o : orders.values()) {
            if (user.equals(s(o, "userId")) && o.get("paid").getAsBoolean()) out.add(s(o, "productId"));
        }
        return out;
    }

    /** Chapters and paper groups that a course opens. */
    private static List<String> sourceIds(JsonObject course) {
        List<String> out = new ArrayList<>();
        if (course.has("sourceIds")) course.getAsJsonArray("sourceIds").forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private Set<String> openSources(String user) {
        Set<String> out = new HashSet<>();
        for (String id : paidCourses(user)) out.addAll(sourceIds(courses.get(id)));
        return out;
    }

    private boolean chapterOpen(JsonObject chapter, String user) {
        if ("1".equals(s(chapter, "freeFlag"))) return true;
        Set<String> open = openSources(user);
        for (JsonObject c = chapter; c != null; c = chapters.get(s(c, "fatherId"))) {
            if (open.contains(s(c, "id"))) return true;
        }
        return false;
    }

    private boolean paperOpen(JsonObject paper, String user) {
        return "1".equals(s(paper, "freeFlag")) || openSources(user).contains(s(paper, "chapterId"));
    }

    private JsonObject course(JsonObject c, String user) {
        String id = s(c, "productId");
        long bought = orders.values().stream().filter(o -> s(o, "productId").equals(id) && o.get("paid").getAsBoolean()).count();
        return obj("productId", id, "productName", c.get("productName"), "description", c.get("description"),
                "headImg", c.get("headImg"), "payChannel", c.get("payChannel"),
                "price", c.get("price").getAsBigDecimal().setScale(2), "buyNumber", c.get("buyNumber").getAsInt() + bought,
                "freeFlag", "1".equals(s(c, "freeFlag")) || paidCourses(user).contains(id) ? "1" : "0");
    }

    private static List<JsonObject> page(List<JsonObject> all, Map<String, String> p) {
        int from = (Math.max(1, Integer.parseInt(p.getOrDefault("pageNo", "1"))) - 1) * PAGE_SIZE;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static JsonObject find(Map<String, JsonObject> map, String id, String what) {
        JsonObject o = map.get(id);
        if (o == null) throw fail(what + "不存在");
        return o;
    }

    private JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], gson.toJsonTree(keysAndValues[i + 1]));
        return o;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o.has(key)) o.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }
}
