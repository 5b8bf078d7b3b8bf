// Stand-in for the app's own backend (login, register, news, groups, wallet, history, ad config, task reports): in memory, on this machine.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
    // Form paths: AdHelper.keyBeta (login), keyGamma (register), keyAlpha (ad config), keyDelta + "/" + kind (task report).
    static final String LOGIN = "/retcvxjhvfdgjhbbfdhjv", REGISTER = "/jgdsfydfgvdshgdf";
    static final String AD_CONFIG = "/yutewdhjvdcvfxvjfsd", TASK = "/yuerrvbchgdfhvjdcbn/";
    static final Map<String, BigDecimal> REWARDS = Map.of(
            "click", new BigDecimal("2"), "install", new BigDecimal("10"), "impression", new BigDecimal("1"));

    static final class User {
        String uid, name, mobile, password, refcode, referrer;
        BigDecimal balance = BigDecimal.ZERO;
        final List<Map<String, Object>> history = new ArrayList<>();
    }

    private final Gson gson = new Gson();
    private final List<String> news;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> byMobile = new HashMap<>();
    private HttpServer server;

    private BackendServer(List<String> news) {
        this.news = new ArrayList<>(news);
    }

    public static BackendServer start(int port, List<String> news) throws IOException {
        BackendServer backend = new BackendServer(news);
        backend.server = HttpServer.create(new InetSocketAddress(port), 0);
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        return backend;
    }

    public static BackendServer start(int port) throws IOException {
        return start(port, new ArrayList<>());
    }

    public void stop() {
        server.stop(0);
    }

    // java -Dport=8088 backend.BackendServer "news one" "news two"   (or @news.txt: one item a line)
    public static void main(String[] args) throws IOException {
        List<String> items = args.length == 1 && args[0].startsWith("@")
                ? Files.readAllLines(Paths.get(args[0].substring(1)), StandardCharsets.UTF_8) : Arrays.asList(args);
        int port = Integer.getInteger("port", 8088);
        start(port, items);
        System.out.println("backend listening on http://localhost:" + port + "/ with " + items.size() + " news items");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object answer;
        if (path.startsWith("/api/")) {
            Map<?, ?> json = body.isEmpty() ? new HashMap<>() : gson.fromJson(body, Map.class);
            answer = api(path.substring(5), json, users.get((String) json.get("user_id")));
        } else {
            answer = form(path, parseForm(body));
        }
        if (answer == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    private Object form(String path, Map<String, String> f) {
        if (path.equals(LOGIN)) {
            User u = byMobile.get(f.get("mobile"));
            if (u == null || !u.password.equals(f.get("password"))) {
                return map("success", "false", "msg", "Wrong mobile number or password");
            }
            return map("success", "true", "msg", "Welcome back " + u.name, "uid", u.uid);
        }
        if (path.equals(REGISTER)) {
            if (byMobile.containsKey(f.get("mobile"))) {
                return map("success", "false", "msg", "Mobile number already registered");
            }
            User u = new User();
            u.uid = String.valueOf(1001 + users.size());
            u.refcode = "FL" + u.uid;
            u.name = f.get("name");
            u.mobile = f.get("mobile");
            u.password = f.get("password");
            u.referrer = f.get("refcode");
            users.put(u.uid, u);
            byMobile.put(u.mobile, u);
            return map("success", "true", "msg", "Registered, welcome " + u.name, "uid", u.uid, "refcode", u.refcode);
        }
        if (path.equals(AD_CONFIG)) {
            return map("banner", System.getProperty("banner", "ca-app-pub-3940256099942544/6300978111"),
                    "interstial", System.getProperty("interstial", "ca-app-pub-3940256099942544/1033173712"),
                    "native", System.getProperty("native", "ca-app-pub-3940256099942544/2247696110"),
                    "token", System.getProperty("minInstallMb", "1"), "apnext", System.getProperty("apnext", "Y"));
        }
        if (path.startsWith(TASK)) {
            User u = users.get(f.get("uid"));
            if (u == null) {
                return map("ex", "01");
            }
            BigDecimal reward = REWARDS.get(path.substring(TASK.length()));
            if (reward == null) {
                return map("success", "false");
            }
            u.balance = u.balance.add(reward);
            return map("success", "true");
        }
        return null;
    }

    private Object api(String name, Map<?, ?> json, User u) {
        if (name.equals("news")) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (String text : news) {
                items.add(map("text", text));
            }
            return map("items", items);
        }
        if (u == null) {
            return map("code", "01", "success", "false", "balance", "Unknown user");
        }
        switch (name) {
            case "groups":
                List<Map<String, Object>> members = new ArrayList<>();
                for (User m : users.values()) {
                    if (u.refcode.equals(m.referrer)) {
                        members.add(map("number", m.mobile, "name", m.name, "count", String.valueOf(referrals(m))));
                    }
                }
                return map("items", members);
            case "profile":
                return map("success", "true", "balance", u.balance.toPlainString(),
                        "instruction", System.getProperty("instruction",
                                "Complete the tasks to earn balance, then recharge your number from it."));
            case "recharge":
                BigDecimal amount;
                try {
                    amount = new BigDecimal(String.valueOf(json.get("amount")));
                } catch (NumberFormatException e) {
                    return map("success", "false", "balance", "Enter a valid amount");
                }
                if (amount.signum() <= 0 || amount.compareTo(u.balance) > 0) {
                    return map("success", "false", "balance",
                            "Recharge refused: your balance is " + u.balance.toPlainString() + " Rs");
                }
                u.balance = u.balance.subtract(amount);
                u.history.add(map("status", "false", "amount", amount.toPlainString(), "number", u.mobile,
                        "date", new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date())));
                return map("success", "true", "balance", "Recharge of " + amount.toPlainString()
                        + " Rs requested, it is pending. Your balance is " + u.balance.toPlainString() + " Rs");
            case "history":
                return map("items", u.history);
            default:
                return null;
        }
    }

    private int referrals(User of) {
        int n = 0;
        for (User m : users.values()) {
            if (of.refcode.equals(m.referrer)) {
                n++;
            }
        }
        return n;
    }
}
