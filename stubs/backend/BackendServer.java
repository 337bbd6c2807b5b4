/* Replacement for the app's REST backend, used by the tests and the start: in-memory state, served on a free localhost port. */
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.UUID;
import javax.imageio.ImageIO;

public final class BackendServer implements HttpHandler {

    private static final ObjectMapper M = new ObjectMapper();
    private static final List<Integer> HOME_TOOLS = Arrays.asList(92, 117, 123, 125, 127);
    private static final List<Integer> LARGE_MUSCLES = Arrays.asList(0, 10, 4, 3, 5);
    private static final List<String> DISPOSABLE = Arrays.asList("mailinator.com", "trashmail.com", "10minutemail.com");
    private static final int[][][] SPLITS = {
            {{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10}},
            {{0, 9, 7, 8, 10, 1}, {4, 3, 5, 6, 2}},
            {{0, 9, 8}, {10, 7, 2}, {4, 3, 5, 6, 1}},
            {{0, 8}, {10, 7, 2}, {4, 3, 5, 6}, {9, 1}}};
    private static final int[][] WORKOUT_DAYS = {{2}, {0, 3}, {0, 2, 4}, {0, 2, 4, 5}, {0, 1, 2, 3, 4},
            {0, 1, 2, 3, 4, 5}, {0, 1, 2, 3, 4, 5, 6}};
    private static BackendServer running;

    private final String base;
    private final Date catalogueUpdated;
    private final Map<Integer, JsonNode> tools = new LinkedHashMap<>();
    private final Map<Integer, JsonNode> exercises = new LinkedHashMap<>();
    private final Map<Integer, JsonNode> methods = new LinkedHashMap<>();
    private final Map<String, JsonNode> coupons = new HashMap<>();
    private final Map<String, Set<String>> couponUses = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<Long, StoredPlan> plans = new LinkedHashMap<>();
    private final List<String> outbox = new ArrayList<>();
    private long nextId = 1000;

    /**
     * Starts the server once and returns its base URL, which it also sets as the system property
     * {@code backend.url}. It takes the port of that property when it names this machine (the
     * test run reserves one), else a free one.
     */
    public static synchronized String start() throws IOException {
        if (running == null) {
            URI url = URI.create(System.getProperty("backend.url", "http://127.0.0.1:0"));
            int port = "127.0.0.1".equals(url.getHost()) ? Math.max(0, url.getPort()) : 0;
            HttpServer http;
            try {
                http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (BindException e) {
                // Already served by this class's copy in another Robolectric sandbox of this JVM.
                return url.toString();
            }
            running = new BackendServer("http://127.0.0.1:" + http.getAddress().getPort());
            http.createContext("/", running);
            http.start();
            System.setProperty("backend.url", running.base);
        }
        return running.base;
    }

    /** Makes the server accept a coupon. None is shipped: only a test's own call adds one. */
    public static synchronized void addCoupon(String code, int days, String validUntil, int maxUses) {
        running.coupons.put(code.toUpperCase(Locale.ROOT), M.createObjectNode().put("days", days)
                .put("valid_until", validUntil).put("max_uses", maxUses));
    }

    /** Gives an account a role the maker sets by hand (pro_user, trainer). No route grants one: only a test's own call. */
    public static void setRole(String email, String role) {
        synchronized (running) {
            running.accounts.get(key(email)).role = role;
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start());
    }

    private BackendServer(String base) throws IOException {
        this.base = base;
        JsonNode c;
        try (InputStream in = BackendServer.class.getResourceAsStream("catalogue.json")) {
            c = M.readTree(in);
        }
        catalogueUpdated = parse(c.get("updated").asText());
        for (JsonNode t : c.get("tools")) tools.put(t.get("id").asInt(), t);
        for (JsonNode e : c.get("exercises")) exercises.put(e.get("id").asInt(), e);
        for (JsonNode m : c.get("methods")) methods.put(m.get("id").asInt(), m);
    }

    // ---- state ----

    private static final class Account {
        String email, username = "", passwordHash, salt = UUID.randomUUID().toString(), resetToken;
        String role = "free_user";
        final Date created = now();
        final List<String> tokens = new ArrayList<>(), firebaseTokens = new ArrayList<>();
        boolean temp, newsletter, dataUsage = true, agreed, homeMode;
        JsonNode barWeights, weightSteps;
        final Set<Integer> missingTools = new TreeSet<>(), disliked = new HashSet<>();
        final Map<Integer, Double> hints = new HashMap<>();
        ObjectNode profile, subscription;
        final List<ObjectNode> endurance = new ArrayList<>();
        /** Every saved record entry, oldest first: {exercise id, entry}. */
        final List<Object[]> history = new ArrayList<>();
    }

    private static final class StoredPlan {
        long id;
        Account owner;
        ObjectNode head;
        JsonNode method;
        Date created;
        boolean deleted;
        Integer firstSession;
        final List<Session> sessions = new ArrayList<>();
        List<Integer> order = new ArrayList<>();
    }

    private static final class Session {
        int id;
        final ArrayNode groups = M.createArrayNode(), muscles = M.createArrayNode(), workouts = M.createArrayNode();
        final List<Integer> exercises = new ArrayList<>();
        final List<ArrayNode> entries = new ArrayList<>();
    }

    private static final class Status extends RuntimeException {
        final int code;

        Status(int code) {
            super(null, null, false, false);
            this.code = code;
        }
    }

    private static final class Request {
        String method, path, lang;
        HttpExchange exchange;
        JsonNode body;
        String token;

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }

    // ---- transport ----

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        byte[] out = new byte[0];
        String type = "application/json; charset=UTF-8";
        try {
            Request r = new Request();
            r.exchange = exchange;
            r.method = exchange.getRequestMethod();
            r.path = exchange.getRequestURI().getPath();
            String lang = exchange.getRequestHeaders().getFirst("Accept-Language");
            r.lang = lang == null || lang.length() < 2 ? "en" : lang.substring(0, 2).toLowerCase(Locale.ROOT);
            byte[] in = exchange.getRequestBody().readAllBytes();
            r.body = in.length == 0 ? M.missingNode() : M.readTree(in);
            Object result;
            synchronized (this) {
                result = route(r);
            }
            if (result == null) code = 204;
            else if (result instanceof byte[]) {
                out = (byte[]) result;
                type = "image/png";
            } else out = M.writeValueAsBytes(result);
        } catch (Status s) {
            code = s.code;
        } catch (IOException | RuntimeException e) {
            System.err.println("backend: " + exchange.getRequestURI() + ": " + e);
            code = 400;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(Request r) throws IOException {
        JsonNode b = r.body;
        switch (r.method + " " + r.path) {
            case "POST /auth_v1/signin/optional": return optionalSignin(r);
            case "POST /auth_v1/signup": return signup(b, r.lang);
            case "POST /auth_v0/login": return login(b, r.lang);
            case "POST /auth_v0/google_login":
            case "POST /auth_v0/facebook_login": return socialLogin(b, r.lang);
            case "POST /auth_v0/password/reset": return resetPassword(b.asText());
        }
        if (r.method.equals("GET") && r.path.startsWith("/media/")) return image(r.path);
        Account a = authorise(r);
        switch (r.method + " " + r.path) {
            case "POST /auth_v1/convert/email": return convertWithEmail(a, b);
            case "POST /auth_v1/convert/google":
            case "POST /auth_v1/convert/facebook": return convertSocial(a, b);
            case "POST /auth_v0/password/change":
                a.passwordHash = hash(a, b.asText());
                return null;
            case "GET /rest_v0/user": return userJson(a, r.token);
            case "POST /rest_v0/account/username":
                if (b.asText().isEmpty() || b.asText().length() > 64) throw new Status(400);
                a.username = b.asText();
                return null;
            case "POST /rest_v0/account/agreement":
                a.agreed = true;
                a.dataUsage = b.asBoolean();
                return null;
            case "POST /rest_v0/account/restrict":
                a.dataUsage = !b.asBoolean();
                return null;
            case "POST /rest_v0/account/delete": return deleteAccount(a);
            case "POST /rest_v0/account/export/request":
                mail(a.email, "Your data", exportJson(a).toString());
                return null;
            case "POST /rest_v0/token/firebase":
                if (!a.firebaseTokens.contains(b.asText())) a.firebaseTokens.add(b.asText());
                return null;
            case "POST /rest_v0/settings/bar_weights":
                a.barWeights = numbers(b, 6);
                return null;
            case "POST /rest_v0/settings/weight_steps":
                a.weightSteps = numbers(b, 5);
                return null;
            case "POST /rest_v0/settings/missing_tools":
                a.missingTools.clear();
                a.missingTools.addAll(ints(b));
                return null;
            case "POST /rest_v0/settings/home_tools": return homeTools(a, ints(b), r.lang);
            case "POST /rest_v0/settings/exercise_preferences/reset":
                a.disliked.clear();
                a.hints.clear();
                a.missingTools.clear();
                return null;
            case "GET /rest_v0/profile": return profile(a, r.header("If-Modified-Since"));
            case "POST /rest_v0/profile": return saveProfile(a, b);
            case "GET /rest_v0/subscription/":
                if (a.subscription == null) throw new Status(404);
                return a.subscription;
            case "POST /rest_v0/subscription/add/google": return addSubscription(a, b);
            case "POST /rest_v0/coupon/redeem": return redeemCoupon(a, b.asText());
            case "POST /rest_v0/workout/plan/create": return createPlan(a, b, false, r.lang);
            case "POST /rest_v0/workout/plan/create/pro": return createPlan(a, b, true, r.lang);
            case "GET /rest_v0/workout/plan/get/latest": return latestPlan(a, r.header("If-None-Match"), r.lang);
            case "POST /rest_v0/workout/plan/missing/records": return missingPlans(a, b);
            case "POST /rest_v0/workout/plan/share/accept":
                // Plans reach a trainer's client only through sharing, which no route of the app
                // offers here, so there is never a pending plan to accept.
                return null;
            case "POST /rest_v0/workout/exercise/replace/possibilities": return replacePossibilities(a, b, r.lang);
            case "POST /rest_v0/workout/exercise/replace/possibilities/all": return allPossibilities(a, b, true, r.lang);
            case "POST /rest_v0/workout/exercise/add/possibilities/all": return allPossibilities(a, b, false, r.lang);
            case "POST /rest_v0/workout/exercise/replace": return replaceExercise(a, b);
            case "POST /rest_v0/workout/record/add": return addRecords(a, b);
            case "POST /rest_v0/workout/record/endurance/missing": return missingEndurance(a, b);
            case "POST /rest_v0/workout/record/endurance/add": return addEndurance(a, b);
            case "POST /rest_v0/translation/exercises": return byIds(exercises, ints(b), true, r.lang);
            case "POST /rest_v0/translation/methods": return byIds(methods, ints(b), true, r.lang);
            case "POST /rest_v0/exercise/update": return updates(exercises, b, r.lang);
            case "POST /rest_v0/method/update": return updates(methods, b, r.lang);
            case "POST /rest_v0/tool/update": return updates(tools, b, r.lang);
            case "POST /rest_v0/method/missing":
                requireCooperation(a);
                return byIds(methods, ints(b), false, r.lang);
        }
        int slash = r.path.lastIndexOf('/');
        long id;
        try {
            id = Long.parseLong(r.path.substring(slash + 1));
        } catch (NumberFormatException e) {
            throw new Status(404);
        }
        StoredPlan p = plan(a, id);
        switch (r.method + " " + r.path.substring(0, slash + 1)) {
            case "GET /rest_v0/workout/plan/get/": return planJson(p, r.lang);
            case "POST /rest_v0/workout/plan/delete/":
                p.deleted = true;
                return null;
            case "POST /rest_v0/workout/plan/edit/": return editPlan(p, b);
            case "POST /rest_v0/workout/exercise/sync/": return syncExercises(a, p, b, r.lang);
            case "POST /rest_v0/workout/exercise/replace/requestByTools/": return requestByTools(a, p, ints(b), r.lang);
            case "POST /rest_v0/workout/exercise/replace/confirmByTools/": return confirmByTools(a, p, b);
            case "POST /rest_v0/workout/suggestion/weight/": return weightSuggestions(a, p);
        }
        throw new Status(404);
    }

    // ---- accounts ----

    private Account authorise(Request r) throws IOException {
        String header = r.header("Authorization");
        if (header == null) throw new Status(401);
        JsonNode auth = M.readTree(header);
        Account a = accounts.get(key(auth.path("email").asText()));
        String token = auth.path("token").asText();
        if (a == null || !a.tokens.contains(token)) throw new Status(401);
        r.token = token;
        return a;
    }

    private Object optionalSignin(Request r) throws IOException {
        try {
            Account a = authorise(r);
            return loginResult(a, r.token, r.lang);
        } catch (Status | IOException e) {
            Account a = new Account();
            a.email = UUID.randomUUID() + "@temp.workout.example";
            a.temp = true;
            accounts.put(key(a.email), a);
            return loginResult(a, issueToken(a), r.lang);
        }
    }

    private Object signup(JsonNode b, String lang) {
        String email = checkedEmail(b.path("email").asText());
        if (accounts.containsKey(key(email))) throw new Status(409);
        Account a = new Account();
        a.email = email;
        setCredentials(a, b);
        accounts.put(key(email), a);
        return loginResult(a, issueToken(a), lang);
    }

    private void setCredentials(Account a, JsonNode b) {
        a.username = b.path("username").asText();
        a.passwordHash = hash(a, b.path("password").asText());
        a.newsletter = b.path("newsletter").asBoolean();
        a.dataUsage = b.path("data_usage").asBoolean();
        a.agreed = b.path("data_protection").asBoolean();
    }

    private Object login(JsonNode b, String lang) {
        Account a = accounts.get(key(b.path("email").asText()));
        if (a == null || a.temp) throw new Status(404);
        String password = b.path("password").asText();
        if (password.equals(a.resetToken)) a.resetToken = null;
        else if (a.passwordHash == null || !a.passwordHash.equals(hash(a, password))) throw new Status(400);
        return loginResult(a, issueToken(a), lang);
    }

    /** Google and Facebook sign-ins: the account is the one the sign-in service handed the app. */
    private Object socialLogin(JsonNode b, String lang) {
        String email = b.path("email").asText(), token = b.path("token").asText();
        if (email.isEmpty() || token.isEmpty()) throw new Status(400);
        Account a = accounts.get(key(email));
        if (a == null) {
            a = new Account();
            a.email = email;
            a.username = b.path("username").asText();
            accounts.put(key(email), a);
        }
        return loginResult(a, issueToken(a), lang);
    }

    private Object resetPassword(String email) {
        Account a = accounts.get(key(email));
        if (a == null || a.temp) throw new Status(404);
        a.resetToken = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        mail(a.email, "Password reset", "Sign in with this one-time password: " + a.resetToken);
        return null;
    }

    private Object convertWithEmail(Account a, JsonNode b) {
        if (!a.temp) throw new Status(409);
        String email = checkedEmail(b.path("email").asText());
        rename(a, email);
        setCredentials(a, b);
        return null;
    }

    private Object convertSocial(Account a, JsonNode b) {
        String email = b.path("email").asText();
        if (email.isEmpty() || b.path("token").asText().isEmpty()) throw new Status(400);
        rename(a, email);
        a.username = b.path("username").asText();
        return null;
    }

    private void rename(Account a, String email) {
        Account other = accounts.get(key(email));
        if (other != null && other != a) throw new Status(409);
        accounts.remove(key(a.email));
        a.email = email;
        a.temp = false;
        accounts.put(key(email), a);
    }

    private Object deleteAccount(Account a) {
        accounts.remove(key(a.email));
        plans.values().removeIf(p -> p.owner == a);
        for (Set<String> uses : couponUses.values()) uses.remove(key(a.email));
        return null;
    }

    private static String checkedEmail(String email) {
        int at = email.indexOf('@');
        if (at < 1 || email.indexOf('.', at) < 0 || email.contains(" ")) throw new Status(400);
        if (DISPOSABLE.contains(email.substring(at + 1).toLowerCase(Locale.ROOT))) throw new Status(400);
        return email;
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static String issueToken(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        a.tokens.add(token);
        return token;
    }

    private static String hash(Account a, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((a.salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder s = new StringBuilder();
            for (byte x : d) s.append(String.format("%02x", x));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void mail(String to, String subject, String text) {
        outbox.add("To: " + to + "\nSubject: " + subject + "\n\n" + text);
        System.out.println("backend mail to " + to + ": " + subject);
    }

    private static void requireCooperation(Account a) {
        if (!a.role.equals("pro_user") && !a.role.equals("trainer")) throw new Status(403);
    }

    private ObjectNode userJson(Account a, String token) {
        ObjectNode u = M.createObjectNode().put("email", a.email).put("username", a.username).put("token", token);
        u.putObject("role").put("name", a.role).put("domain", "default");
        return u.put("created", format(a.created));
    }

    private ObjectNode loginResult(Account a, String token, String lang) {
        ObjectNode r = M.createObjectNode();
        r.set("user", userJson(a, token));
        r.set("fitness_profile", a.profile);
        ObjectNode s = r.putObject("settings");
        s.set("bar_weights", a.barWeights);
        s.set("weight_steps", a.weightSteps);
        s.put("data_usage", a.dataUsage);
        ArrayNode missing = s.putArray("missing_tools");
        for (int t : a.missingTools) if (tools.containsKey(t)) missing.add(toolJson(tools.get(t), lang));
        r.set("subscription", a.subscription);
        return r.put("show_data_protection", !a.agreed).put("show_onboarding", a.profile == null);
    }

    private ObjectNode exportJson(Account a) {
        ObjectNode e = M.createObjectNode();
        e.set("user", userJson(a, ""));
        e.set("fitness_profile", a.profile);
        ArrayNode ps = e.putArray("plans");
        for (StoredPlan p : plans.values()) if (p.owner == a) ps.add(planJson(p, "en"));
        e.putArray("endurance_records").addAll(a.endurance);
        return e;
    }

    // ---- settings, profile, subscription ----

    private static JsonNode numbers(JsonNode b, int size) {
        if (!b.isArray() || b.size() != size) throw new Status(400);
        return b;
    }

    private Object homeTools(Account a, List<Integer> selected, String lang) {
        a.homeMode = true;
        ArrayNode missing = M.createArrayNode();
        for (int t : HOME_TOOLS) {
            if (selected.contains(t)) a.missingTools.remove(t);
            else {
                a.missingTools.add(t);
                missing.add(toolJson(tools.get(t), lang));
            }
        }
        return missing;
    }

    private Object profile(Account a, String ifModifiedSince) {
        if (a.profile == null) throw new Status(404);
        Date since = ifModifiedSince == null ? null : parse(ifModifiedSince);
        if (since != null && since.equals(parse(a.profile.get("updated").asText()))) throw new Status(304);
        return a.profile;
    }

    private Object saveProfile(Account a, JsonNode b) {
        Date sent = parse(b.path("updated").asText());
        if (a.profile != null && (sent == null || sent.before(parse(a.profile.get("updated").asText())))) {
            throw new Status(412);
        }
        ObjectNode p = M.createObjectNode();
        for (String f : new String[]{"birthday", "weight", "height", "height2", "self_assessment", "sport_frequency",
                "is_male", "metric_unit"}) {
            p.set(f, b.has(f) ? b.get(f) : null);
        }
        int assessment = Math.max(0, b.path("self_assessment").asInt()), frequency = Math.max(0, b.path("sport_frequency").asInt());
        p.put("real_level", 1.5 * assessment + 0.5 * frequency);
        p.put("updated", format(now()));
        a.profile = p;
        return p;
    }

    private Object addSubscription(Account a, JsonNode b) {
        String order = b.path("order_id").asText(""), token = b.path("token").asText("");
        for (Account other : accounts.values()) {
            JsonNode s = other.subscription;
            if (other != a && s != null && (!order.isEmpty() && order.equals(s.path("order_id").asText())
                    || !token.isEmpty() && token.equals(s.path("token").asText()))) {
                throw new Status(409);
            }
        }
        a.subscription = (ObjectNode) b;
        return b;
    }

    private Object redeemCoupon(Account a, String code) {
        String c = code.trim().toUpperCase(Locale.ROOT);
        JsonNode coupon = coupons.get(c);
        if (coupon == null) throw new Status(404);
        if (parse(coupon.get("valid_until").asText()).before(new Date())) throw new Status(403);
        Set<String> uses = couponUses.computeIfAbsent(c, k -> new HashSet<>());
        if (uses.contains(key(a.email)) || uses.size() >= coupon.get("max_uses").asInt()) throw new Status(409);
        uses.add(key(a.email));
        Calendar end = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Date purchased = now();
        end.setTime(purchased);
        end.add(Calendar.DAY_OF_YEAR, coupon.get("days").asInt());
        a.subscription = M.createObjectNode().put("product_id", "coupon_" + c.toLowerCase(Locale.ROOT))
                .put("order_id", "coupon-" + UUID.randomUUID()).put("token", "").put("type", 2)
                .put("auto_renewal", false).put("purchased", format(purchased)).put("end", format(end.getTime()));
        a.role = "paid_user";
        return a.subscription;
    }

    // ---- catalogue ----

    private static String text(JsonNode localized, String lang) {
        if (localized == null || localized.isMissingNode() || localized.isNull()) return "";
        return localized.isTextual() ? localized.asText() : localized.has(lang) ? localized.get(lang).asText() : localized.path("en").asText();
    }

    private ObjectNode toolJson(JsonNode t, String lang) {
        int id = t.get("id").asInt();
        return M.createObjectNode().put("id", id).put("name", text(t.get("name"), lang))
                .put("image", base + "/media/tools/" + id + ".png").put("updated", format(updated(t)));
    }

    private ObjectNode exerciseJson(JsonNode e, String lang) {
        int id = e.get("id").asInt();
        ObjectNode o = M.createObjectNode().put("id", id).put("name", text(e.get("name"), lang));
        JsonNode steps = e.path("steps").path(lang);
        o.set("description", steps.isArray() ? steps : e.path("steps").path("en"));
        o.putArray("iso_description");
        List<String> toolNames = new ArrayList<>();
        ArrayNode ts = M.createArrayNode();
        for (JsonNode t : e.get("tools")) {
            ts.add(toolJson(tools.get(t.asInt()), lang));
            toolNames.add(text(tools.get(t.asInt()).get("name"), lang));
        }
        o.put("embodiment", String.join(", ", toolNames));
        for (String f : new String[]{"notes", "positions", "additions", "grips", "variations"}) o.putArray(f);
        o.set("tools", ts);
        o.putNull("video");
        o.putArray("images").add(base + "/media/exercises/" + id + "/0.png").add(base + "/media/exercises/" + id + "/1.png");
        o.putArray("rect_images").add(base + "/media/exercises/" + id + "/rect0.png").add(base + "/media/exercises/" + id + "/rect1.png");
        o.put("show_images_backwards", false).put("rect_image_alignment", 1);
        o.put("isometric_image", -1).put("rect_isometric_image", -1).put("updated", format(updated(e)));
        o.put("prim_muscle", e.get("prim").asInt()).put("sec_muscle", e.path("sec").asInt(-1));
        if (e.has("bw")) o.put("used_body_weight", e.get("bw").floatValue());
        else o.putNull("used_body_weight");
        return o;
    }

    private ObjectNode methodJson(JsonNode m, String lang) {
        int id = m.get("id").asInt();
        ObjectNode o = M.createObjectNode().put("id", id).put("name", text(m.get("name"), lang));
        o.put("type", m.get("type").asInt()).put("goal", m.get("goal").asInt()).put("difficulty", m.path("difficulty").asInt());
        for (String f : new String[]{"min_rep", "max_rep", "min_int", "max_int", "max_break"}) o.put(f, m.get(f).asInt());
        o.put("rep_factor", m.path("rep_factor").asDouble(1.0)).put("additional_sets", m.path("additional_sets").asInt(1));
        o.put("one_rep_duration", m.path("one_rep_duration").asInt(3)).put("iso_time", m.path("iso_time").asInt())
                .put("cadence_time", m.path("cadence_time").asInt());
        o.put("icon", base + "/media/methods/" + id + ".png").put("outlined_icon", base + "/media/methods/" + id + "_outlined.png");
        ArrayNode ex = o.putArray("explanations");
        for (JsonNode x : m.path("explanations")) {
            String t = text(x.get("text"), lang);
            ex.addObject().put("title", text(x.get("title"), lang)).put("text", t).put("text_html", "<p>" + t + "</p>")
                    .put("gif", base + "/media/methods/" + id + "_explanation.png");
        }
        return o.put("updated", format(updated(m)));
    }

    private ObjectNode json(JsonNode item, String lang) {
        if (item.has("prim")) return exerciseJson(item, lang);
        return item.has("goal") ? methodJson(item, lang) : toolJson(item, lang);
    }

    private Date updated(JsonNode item) {
        return item.has("updated") ? parse(item.get("updated").asText()) : catalogueUpdated;
    }

    /** The items with the given ids ({@code known}), or all the others ({@code !known}). */
    private ArrayNode byIds(Map<Integer, JsonNode> items, List<Integer> ids, boolean known, String lang) {
        ArrayNode out = M.createArrayNode();
        for (Map.Entry<Integer, JsonNode> i : items.entrySet()) {
            if (ids.contains(i.getKey()) == known) out.add(json(i.getValue(), lang));
        }
        return out;
    }

    private ArrayNode updates(Map<Integer, JsonNode> items, JsonNode b, String lang) {
        List<Integer> ids = ints(b.path("ids"));
        ArrayNode out = M.createArrayNode();
        for (Map.Entry<Integer, JsonNode> i : items.entrySet()) {
            int at = ids.indexOf(i.getKey());
            Date client = at < 0 ? null : parse(b.path("updates").path(at).asText());
            if (client == null || updated(i.getValue()).after(client)) out.add(json(i.getValue(), lang));
        }
        return out;
    }

    private boolean feasible(Account a, JsonNode exercise) {
        for (JsonNode t : exercise.get("tools")) {
            int id = t.asInt();
            if (id == 126) continue;
            if (a.missingTools.contains(id) || a.homeMode && id != 129 && !HOME_TOOLS.contains(id)) return false;
        }
        return true;
    }

    private static boolean bodyweight(JsonNode exercise) {
        boolean body = false;
        for (JsonNode t : exercise.get("tools")) {
            int id = t.asInt();
            if (id == 125 || id == 129 || id >= 66 && id <= 91 || id == 93 || id == 94) return false;
            body |= id == 126;
        }
        return body;
    }

    private static int level(Account a) {
        double real = a.profile == null ? 0 : a.profile.path("real_level").asDouble();
        return real < 2 ? 0 : real < 4 ? 1 : 2;
    }

    /** Feasible exercises for a muscle in the catalogue's priority order, easy enough ones first. */
    private List<JsonNode> candidates(Account a, int muscle, Set<Integer> excluded) {
        List<JsonNode> out = new ArrayList<>();
        for (JsonNode e : exercises.values()) {
            int id = e.get("id").asInt();
            if (e.get("prim").asInt() == muscle && feasible(a, e) && !excluded.contains(id) && !a.disliked.contains(id)) {
                out.add(e);
            }
        }
        int level = level(a);
        out.sort(Comparator.comparingInt(e -> e.path("difficulty").asInt() > level ? 1 : 0));
        return out;
    }

    // ---- plans ----

    private StoredPlan plan(Account a, long id) {
        StoredPlan p = plans.get(id);
        if (p == null || p.owner != a || p.deleted) throw new Status(404);
        return p;
    }

    /**
     * The app's estimate of a session in minutes (CalcSessionDurationUseCase): each exercise's
     * sets at the middle of the rep range with their breaks, and a minute a muscle group.
     */
    private static int minutes(Account a, JsonNode m, int goal, int sets, List<JsonNode> exercises) {
        int set = (m.get("min_rep").asInt() + m.get("max_rep").asInt()) / 2 * m.path("one_rep_duration").asInt(3);
        int pause = m.get("max_break").asInt(), type = m.get("type").asInt(), seconds = 0, run = 0;
        Set<Integer> groups = new HashSet<>();
        for (int i = 0; i < exercises.size(); i++) {
            JsonNode e = exercises.get(i);
            groups.add(e.get("prim").asInt());
            if (a.homeMode) {
                int timer = goal == 0 ? 90 : goal == 2 ? 40 : goal == 4 ? 50 : 30;
                seconds += sets * (bodyweight(e) ? timer + 60 : set + pause);
            } else if (type != 3) {
                seconds += sets * (set + pause + (type == 8 ? (m.path("additional_sets").asInt(1) - 1) * 10 : 0));
            } else if (i < exercises.size() - 1) {
                // Supersets: neighbours of one muscle pair up and take one set length with a break.
                boolean same = e.get("prim").asInt() == exercises.get(i + 1).get("prim").asInt();
                if (run % 2 == 0 && same) {
                    seconds += sets * (set + pause);
                    run++;
                } else {
                    run = same ? run + 1 : 0;
                    if (run % 2 == 0) seconds += sets * set;
                }
            }
        }
        return seconds / 60 + groups.size();
    }

    private Object createPlan(Account a, JsonNode b, boolean pro, String lang) {
        int goal = b.path("goal").asInt(), frequency = Math.max(1, Math.min(7, b.path("frequency").asInt(1)));
        int level = level(a), split;
        JsonNode method = null;
        if (pro) {
            requireCooperation(a);
            method = methods.get(b.path("method").asInt());
            if (method == null || method.get("goal").asInt() != goal) throw new Status(501);
            split = b.path("split").asInt(1);
        } else {
            for (JsonNode m : methods.values()) {
                if (method == null && m.get("goal").asInt() == goal && m.get("type").asInt() == -1
                        && m.path("difficulty").asInt() <= level) method = m;
            }
            if (method == null) throw new Status(501);
            split = frequency == 3 ? (goal == 0 || goal == 2 ? 2 : 3) : new int[]{1, 1, 3, 3, 4, 4, 4}[frequency - 1];
        }
        split = Math.max(1, Math.min(Math.min(4, frequency), split));
        if (goal == 4) split = (split + 1) / 2;

        Set<Integer> wanted = new LinkedHashSet<>();
        for (int m : ints(b.path("muscle_groups"))) if (m >= 0 && m <= 10) wanted.add(m);
        List<Integer> prioritized = b.has("prioritized_muscles") ? ints(b.get("prioritized_muscles"))
                : Arrays.asList(b.path("prioritized_muscle").asInt(-1));
        if (wanted.isEmpty()) throw new Status(501);

        List<List<Integer>> sessionMuscles = new ArrayList<>();
        List<Integer> all = new ArrayList<>(wanted);
        for (int[] row : SPLITS[split - 1]) {
            List<Integer> muscles = new ArrayList<>();
            for (int m : row) if (wanted.contains(m)) muscles.add(m);
            if (muscles.isEmpty()) muscles.add(all.get(sessionMuscles.size() % all.size()));
            sessionMuscles.add(muscles);
        }

        StoredPlan p = new StoredPlan();
        p.id = nextId++;
        p.owner = a;
        p.method = method;
        p.created = now();
        Set<Integer> chosen = new HashSet<>();
        double duration = b.path("duration").asDouble(1);
        int sets = goal == 1 ? 5 : goal == 2 ? 4 : 3;
        for (List<Integer> muscles : sessionMuscles) {
            Session s = new Session();
            s.id = p.sessions.size();
            p.sessions.add(s);
            // One exercise a muscle, then more for the prioritized and the large muscles (ten at
            // most) while they bring the app's estimate of the session nearer the requested length.
            List<Integer> extra = new ArrayList<>();
            for (int m : muscles) if (prioritized.contains(m)) extra.add(m);
            List<Integer> large = new ArrayList<>(muscles);
            large.retainAll(LARGE_MUSCLES);
            if (large.isEmpty()) large = muscles;
            for (int i = 0; muscles.size() + extra.size() < 10; i++) extra.add(large.get(i % large.size()));
            Map<Integer, Integer> counts = null;
            List<JsonNode> picked = null;
            int off = Integer.MAX_VALUE;
            for (int n = 0; n <= extra.size(); n++) {
                Map<Integer, Integer> c = new LinkedHashMap<>();
                for (int m : muscles) c.put(m, 1);
                for (int m : extra.subList(0, n)) c.merge(m, 1, Integer::sum);
                List<JsonNode> e = new ArrayList<>();
                for (Map.Entry<Integer, Integer> m : c.entrySet()) {
                    List<JsonNode> options = candidates(a, m.getKey(), chosen);
                    e.addAll(options.subList(0, Math.min(m.getValue(), options.size())));
                }
                if (picked != null && e.size() == picked.size()) continue;
                int o = Math.abs(minutes(a, method, goal, sets, e) - (int) Math.round(duration * 60));
                if (o >= off) break;
                off = o;
                counts = c;
                picked = e;
            }
            for (Map.Entry<Integer, Integer> c : counts.entrySet()) {
                s.groups.addObject().put("muscle", c.getKey()).put("initial_exercise_number", c.getValue());
                s.muscles.add(c.getKey());
            }
            for (JsonNode e : picked) {
                chosen.add(e.get("id").asInt());
                s.exercises.add(e.get("id").asInt());
                s.entries.add(M.createArrayNode());
            }
            if (goal == 4) {
                Session endurance = new Session();
                endurance.id = p.sessions.size();
                p.sessions.add(endurance);
            }
        }
        if (chosen.isEmpty()) throw new Status(501);
        for (Session s : p.sessions) p.order.add(s.id);

        ObjectNode head = M.createObjectNode().put("frequency", frequency).put("duration", duration);
        head.put("weeks", pro ? b.path("weeks").asInt(6) : level == 0 ? 6 : 8);
        head.put("sets", sets);
        head.set("muscles", b.path("muscle_groups").isArray() ? b.get("muscle_groups") : M.createArrayNode());
        ArrayNode days = head.putArray("days");
        if (b.path("days").size() > 0) days.addAll((ArrayNode) b.get("days"));
        else for (int d : WORKOUT_DAYS[frequency - 1]) days.add(d);
        int prio = pro || !b.has("prioritized_muscles") ? b.path("prioritized_muscle").asInt(-1)
                : prioritized.isEmpty() ? -1 : prioritized.get(0);
        head.put("state", 0).put("prioritized_muscle", prio);
        p.head = head;
        plans.put(p.id, p);
        return planJson(p, lang);
    }

    private ObjectNode planJson(StoredPlan p, String lang) {
        ObjectNode o = p.head.deepCopy().put("id", p.id).put("created", format(p.created));
        o.set("method", methodJson(p.method, lang));
        ArrayNode sessions = o.putArray("sessions");
        for (int id : p.order) {
            Session s = p.sessions.get(id);
            ObjectNode so = sessions.addObject().put("session", s.id);
            so.set("session_muscles", s.groups);
            so.set("muscles", s.muscles);
            ArrayNode ex = so.putArray("exercises"), records = so.putArray("records");
            for (int i = 0; i < s.exercises.size(); i++) {
                ex.add(exerciseJson(exercises.get(s.exercises.get(i)), lang));
                records.addObject().set("entries", s.entries.get(i));
            }
            so.set("workout_records", s.workouts);
        }
        return o;
    }

    private Object latestPlan(Account a, String unmatched, String lang) {
        StoredPlan latest = null;
        for (StoredPlan p : plans.values()) {
            if (p.owner == a && !p.deleted && (latest == null || !p.created.before(latest.created))) latest = p;
        }
        long known = unmatched == null ? -1 : Long.parseLong(unmatched.trim());
        if (latest == null) throw new Status(known == -1 ? 304 : 404);
        if (latest.id == known) throw new Status(304);
        return planJson(latest, lang);
    }

    private Object missingPlans(Account a, JsonNode b) {
        List<Long> known = new ArrayList<>();
        for (JsonNode id : b) known.add(id.asLong());
        ArrayNode out = M.createArrayNode();
        for (StoredPlan p : plans.values()) {
            boolean trained = p.sessions.stream().anyMatch(s -> s.workouts.size() > 0);
            if (p.owner == a && !p.deleted && trained && !known.contains(p.id)) out.add(p.id);
        }
        return out;
    }

    /** Sets a session's exercises, keeping the record history of the exercises that stay. */
    private void adopt(Session s, List<Integer> ids) {
        List<Integer> oldIds = new ArrayList<>(s.exercises);
        List<ArrayNode> oldEntries = new ArrayList<>(s.entries);
        s.exercises.clear();
        s.entries.clear();
        for (int id : ids) {
            if (!exercises.containsKey(id)) throw new Status(400);
            int at = oldIds.indexOf(id);
            s.exercises.add(id);
            s.entries.add(at < 0 ? M.createArrayNode() : oldEntries.get(at));
            if (at >= 0) oldIds.set(at, null);
        }
    }

    private Object editPlan(StoredPlan p, JsonNode b) {
        JsonNode lists = b.path("sessions");
        if (lists.size() != p.sessions.size()) throw new Status(400);
        for (int k = 0; k < lists.size(); k++) adopt(p.sessions.get(p.order.get(k)), ints(lists.get(k)));
        return null;
    }

    private ObjectNode replaceResult() {
        ObjectNode r = M.createObjectNode();
        r.putArray("replacements");
        r.putArray("sessions");
        r.putArray("positions");
        return r;
    }

    private void addReplacement(ObjectNode result, JsonNode exercise, int session, int position, String lang) {
        ((ArrayNode) result.get("replacements")).add(exerciseJson(exercise, lang));
        ((ArrayNode) result.get("sessions")).add(session);
        ((ArrayNode) result.get("positions")).add(position);
    }

    /** The first feasible exercise for the muscle that is neither in the session nor excluded. */
    private JsonNode replacementFor(Account a, Session s, int muscle, Set<Integer> excluded) {
        Set<Integer> taken = new HashSet<>(excluded);
        taken.addAll(s.exercises);
        List<JsonNode> options = candidates(a, muscle, taken);
        return options.isEmpty() ? null : options.get(0);
    }

    private Object syncExercises(Account a, StoredPlan p, JsonNode b, String lang) {
        if (b.size() != p.sessions.size()) throw new Status(400);
        ObjectNode result = replaceResult();
        for (Session s : p.sessions) {
            adopt(s, ints(b.get(s.id)));
            for (int i = 0; i < s.exercises.size(); i++) {
                JsonNode e = exercises.get(s.exercises.get(i));
                JsonNode r = feasible(a, e) ? null : replacementFor(a, s, e.get("prim").asInt(), new HashSet<>());
                if (r == null) continue;
                s.exercises.set(i, r.get("id").asInt());
                addReplacement(result, r, s.id, i, lang);
            }
        }
        return result;
    }

    private Session sessionWith(StoredPlan p, int exercise) {
        for (Session s : p.sessions) if (s.exercises.contains(exercise)) return s;
        throw new Status(400);
    }

    private Object replacePossibilities(Account a, JsonNode b, String lang) {
        StoredPlan p = plan(a, b.path("plan").asLong());
        int old = b.path("exercise").asInt();
        JsonNode e = exercises.get(old);
        if (e == null) throw new Status(400);
        Set<Integer> excluded = new HashSet<>(sessionWith(p, old).exercises);
        ArrayNode out = M.createArrayNode();
        for (JsonNode c : candidates(a, e.get("prim").asInt(), excluded)) if (out.size() < 5) out.add(exerciseJson(c, lang));
        if (out.size() == 0) throw new Status(404);
        return out;
    }

    private Object allPossibilities(Account a, JsonNode b, boolean replace, String lang) {
        StoredPlan p = plan(a, b.path("plan").asLong());
        int extra = b.path("extra").asInt(), muscle = extra;
        Set<Integer> excluded = new HashSet<>();
        if (replace) {
            if (!exercises.containsKey(extra)) throw new Status(400);
            muscle = exercises.get(extra).get("prim").asInt();
            excluded.add(extra);
        } else {
            for (Session s : p.sessions) excluded.addAll(s.exercises);
        }
        List<Integer> available = ints(b.path("available_exercises"));
        ObjectNode r = M.createObjectNode();
        ArrayNode missing = r.putArray("missing_exercises"), possible = r.putArray("possible_exercises"),
                locked = r.putArray("locked_exercises");
        for (JsonNode e : candidates(a, muscle, excluded)) possible.add(e.get("id").asInt());
        for (JsonNode e : exercises.values()) {
            int id = e.get("id").asInt();
            if (e.get("prim").asInt() == muscle && !excluded.contains(id) && !feasible(a, e)) locked.add(id);
        }
        if (!replace && possible.size() == 0) throw new Status(404);
        for (JsonNode id : possible) if (!available.contains(id.asInt())) missing.add(exerciseJson(exercises.get(id.asInt()), lang));
        for (JsonNode id : locked) if (!available.contains(id.asInt())) missing.add(exerciseJson(exercises.get(id.asInt()), lang));
        return r;
    }

    private Object replaceExercise(Account a, JsonNode b) {
        StoredPlan p = plan(a, b.path("plan").asLong());
        int old = b.path("exercise").asInt(), replacement = b.path("replacement").asInt(), reason = b.path("reason").asInt();
        if (!exercises.containsKey(old) || !exercises.containsKey(replacement)) throw new Status(400);
        Session s = sessionWith(p, old);
        s.exercises.set(s.exercises.indexOf(old), replacement);
        if (reason == 1) a.disliked.add(old);
        else if (reason == 2) a.hints.put(replacement, 1.05);
        else if (reason == 3) a.hints.put(replacement, 0.9);
        return suggestion(a, p, replacement).get("weight_suggestion");
    }

    private Object requestByTools(Account a, StoredPlan p, List<Integer> missingTools, String lang) {
        a.missingTools.addAll(missingTools);
        ObjectNode result = replaceResult();
        for (Session s : p.sessions) {
            Set<Integer> proposed = new HashSet<>();
            for (int i = 0; i < s.exercises.size(); i++) {
                JsonNode e = exercises.get(s.exercises.get(i));
                if (feasible(a, e)) continue;
                JsonNode r = replacementFor(a, s, e.get("prim").asInt(), proposed);
                if (r == null) continue;
                proposed.add(r.get("id").asInt());
                addReplacement(result, r, s.id, i, lang);
            }
        }
        return result;
    }

    private Object confirmByTools(Account a, StoredPlan p, JsonNode b) {
        a.missingTools.addAll(ints(b.path("missing_tool_ids")));
        ArrayNode weights = M.createArrayNode();
        for (int i = 0; i < b.path("replacements").size(); i++) {
            int sid = b.get("sessions").path(i).asInt(-1), pos = b.get("positions").path(i).asInt(-1);
            JsonNode r = exercises.get(b.get("replacements").get(i).asInt());
            if (sid < 0 || sid >= p.sessions.size() || r == null) continue;
            Session s = p.sessions.get(sid);
            if (pos < 0 || pos >= s.exercises.size() || feasible(a, exercises.get(s.exercises.get(pos)))) continue;
            s.exercises.set(pos, r.get("id").asInt());
            weights.add(suggestion(a, p, r.get("id").asInt()).get("weight_suggestion"));
        }
        return weights;
    }

    // ---- records and suggestions ----

    private Object addRecords(Account a, JsonNode b) {
        StoredPlan p = plan(a, b.path("plan").asLong());
        JsonNode sessions = b.path("sessions");
        for (int i = 0; i < sessions.size(); i++) {
            int sid = sessions.get(i).asInt();
            if (sid < 0 || sid >= p.sessions.size()) throw new Status(400);
            Session s = p.sessions.get(sid);
            JsonNode workout = b.path("workout_records").path(i), entries = b.path("records").path(i);
            boolean known = false;
            for (JsonNode w : s.workouts) known |= w.path("start").equals(workout.path("start"));
            if (known) continue;
            s.workouts.add(workout);
            for (int j = 0; j < s.exercises.size() && j < entries.size(); j++) {
                s.entries.get(j).add(entries.get(j));
                a.history.add(new Object[]{s.exercises.get(j), entries.get(j)});
            }
        }
        List<Integer> order = ints(b.path("session_order"));
        if (order.size() == p.sessions.size() && new HashSet<>(order).equals(new HashSet<>(p.order))) p.order = order;
        if (p.firstSession == null) p.firstSession = p.order.get(0);
        return p.firstSession;
    }

    private Object weightSuggestions(Account a, StoredPlan p) {
        ArrayNode out = M.createArrayNode();
        for (int id : p.order) for (int e : p.sessions.get(id).exercises) out.add(suggestion(a, p, e));
        return out;
    }

    /** Working weight for the plan's target reps from the estimated one-rep max of the latest entry. */
    private ObjectNode suggestion(Account a, StoredPlan p, int exercise) {
        ObjectNode o = M.createObjectNode().put("weight_suggestion", -1f).put("raw_one_rep_max", 0f);
        if (bodyweight(exercises.get(exercise))) return o;
        for (int h = a.history.size() - 1; h >= 0; h--) {
            if ((int) a.history.get(h)[0] != exercise) continue;
            JsonNode entry = (JsonNode) a.history.get(h)[1];
            double raw = 0;
            for (int i = 0; i < entry.path("reps").size(); i++) {
                int reps = entry.get("reps").get(i).asInt();
                double weight = entry.path("weights").path(i).asDouble(-1);
                if (reps > 0 && weight > 0) raw = Math.max(raw, weight * (1 + reps / 30.0));
            }
            if (raw == 0) continue;
            boolean metric = a.profile == null ? entry.path("metric_unit").asBoolean() : a.profile.path("metric_unit").asBoolean();
            if (entry.path("metric_unit").asBoolean() != metric) raw = metric ? raw / 2.20462 : raw * 2.20462;
            JsonNode m = p.method;
            int minRep = m.get("min_rep").asInt(), maxRep = m.get("max_rep").asInt();
            int target = (int) ((minRep + (maxRep - minRep) / 2) * m.path("rep_factor").asDouble(1.0));
            double step = metric ? 0.25 : 0.5;
            double weight = raw / (1 + target / 30.0) * a.hints.getOrDefault(exercise, 1.0);
            return o.put("weight_suggestion", (float) (Math.round(weight / step) * step)).put("raw_one_rep_max", (float) raw);
        }
        return o;
    }

    private Object missingEndurance(Account a, JsonNode b) {
        List<Long> known = new ArrayList<>();
        for (JsonNode id : b) known.add(id.asLong());
        ArrayNode out = M.createArrayNode();
        for (ObjectNode e : a.endurance) if (!known.contains(e.get("id").asLong())) out.add(e);
        return out;
    }

    private Object addEndurance(Account a, JsonNode b) {
        ArrayNode ids = M.createArrayNode();
        for (JsonNode r : b) {
            ObjectNode e = ((ObjectNode) r).deepCopy().put("id", nextId++);
            a.endurance.add(e);
            ids.add(e.get("id").asLong());
        }
        return ids;
    }

    // ---- helpers ----

    private static List<Integer> ints(JsonNode array) {
        List<Integer> out = new ArrayList<>();
        for (JsonNode n : array) out.add(n.asInt());
        return out;
    }

    private static Date now() {
        return new Date(System.currentTimeMillis() / 1000 * 1000);
    }

    private static SimpleDateFormat timestamp() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    private static String format(Date date) {
        return timestamp().format(date);
    }

    private static Date parse(String stamp) {
        try {
            return stamp == null || stamp.isEmpty() ? null : timestamp().parse(stamp);
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /** A one-colour placeholder picture for every media URL the catalogue hands out. */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
