/*
 * Stand-in for the app's REST server (the paths of com.talvotra.data.http.ApiConstants under
 * getHost() + "/daikin/", and the files its data names). Users, media, templates, menus, contents
 * and messages come from a JSON data file; the files are served from the "files" folder beside it.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the app's POST calls in the envelope ApiResponse reads: code 0 success, 1013 unknown
 * access token, 1 a refused call (msg says why), -1 a server error. Listens on 127.0.0.1 only.
 */
public class RestStubServer {

    private static final int OK = 0;
    private static final int REFUSED = 1;
    private static final int TOKEN_EXPIRED = 1013;
    private static final int ERROR = -1;
    private static final String ROOT = "/daikin/";
    /** Calls answered without an access token. */
    private static final List<String> PRE_LOGIN = Arrays.asList(
            "api/user/app/login", "api/user/app/getVerifCode", "api/user/app/updatePassword");

    /** One API call: request body and the session's user (null before login) to the reply's data. */
    private interface Call {
        JsonElement run(JsonObject body, JsonObject user);
    }

    /** A call refused with a code and message. */
    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Call> calls = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>(); // access token -> user
    private final Map<String, String> codes = new HashMap<>(); // phone -> verification code
    private final JsonObject data;
    private final Path filesDir;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private RestStubServer(Path dataFile, int port) throws IOException {
        try (Reader in = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = gson.fromJson(in, JsonObject.class);
        }
        filesDir = dataFile.toAbsolutePath().getParent().resolve("files").normalize();
        calls.put("api/user/app/login", this::login);
        calls.put("api/home/app/queryAllMediaList", this::homeMedia);
        calls.put("api/media/app/getMediaById", (b, u) -> copy(media(b.get("id")), "playCount"));
        calls.put("api/link/app/queryLinkList", (b, u) ->
                copy(template(b.get("templateId")), "menus", "info"));
        calls.put("api/menu/app/queryMenuList", this::menus);
        calls.put("api/content/app/queryContentList", (b, u) -> menu(b.get("menuId")).get("contents"));
        calls.put("api/product/app/getTemplateInfo", this::templateInfo);
        calls.put("api/message/app/queryMessageList", (b, u) -> page(data.getAsJsonArray("messages"), b));
        calls.put("api/message/app/queryPushMessageList", (b, u) -> page(data.getAsJsonArray("pushMessages"), b));
        calls.put("api/message/app/getMessageInfo", (b, u) ->
                find(data.getAsJsonArray("messages"), "id", b.get("id"), "消息不存在"));
        calls.put("api/media/app/queryAllMediaList", this::mediaPage);
        calls.put("api/user/app/getVerifCode", this::sendCode);
        calls.put("api/user/app/updatePassword", this::updatePassword);
        calls.put("api/list/app/templateShare", this::share);
        calls.put("api/media/app/addMediaStatis", this::addPlay);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(ROOT, this::handleApi);
        server.createContext("/files/", this::handleFile);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server on 127.0.0.1 with the data of dataFile; port 0 picks a free port. */
    public static RestStubServer start(Path dataFile, int port) {
        try {
            return new RestStubServer(dataFile, port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Times addMediaStatis recorded a play of this media. */
    public synchronized int playCount(String mediaId) {
        JsonElement count = media(new JsonPrimitive(mediaId)).get("playCount");
        return count == null ? 0 : count.getAsInt();
    }

    /** The code last sent to this phone and not yet used (the phone's text message), or null. */
    public synchronized String sentCode(String phone) {
        return codes.get(phone);
    }

    /** Args: data file, optional port (default 0). Runs until killed. */
    public static void main(String[] args) {
        RestStubServer s = start(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("RestStubServer on http://127.0.0.1:" + s.getPort()
                + "  (run the app with -Dtalvotra.host=http://127.0.0.1:" + s.getPort() + ")");
    }

    private void handleApi(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(ROOT.length());
        Call call = calls.get(name);
        if (call == null || !"POST".equals(ex.getRequestMethod())) {
            send(ex, 404, "text/plain", "no such call".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject reply = new JsonObject();
        try (Reader in = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonObject body = gson.fromJson(in, JsonObject.class);
            JsonElement out;
            synchronized (this) {
                JsonObject user = PRE_LOGIN.contains(name) ? null : sessions.get(text(body.get("accessToken")));
                if (user == null && !PRE_LOGIN.contains(name)) {
                    throw new Refusal(TOKEN_EXPIRED, "登录已过期，请重新登录");
                }
                out = call.run(body, user);
            }
            reply.addProperty("code", OK);
            // An empty page is a success that has nothing more to show.
            boolean empty = out != null && out.isJsonArray() && out.getAsJsonArray().size() == 0;
            reply.addProperty("msg", empty ? "没有更多数据了" : "成功");
            reply.add("data", out);
            reply.addProperty("statusCode", 200);
        } catch (Refusal r) {
            reply.addProperty("code", r.code);
            reply.addProperty("msg", r.getMessage());
            reply.addProperty("statusCode", 200);
        } catch (RuntimeException e) {
            reply.addProperty("code", ERROR);
            reply.addProperty("msg", "服务器错误: " + e);
            reply.addProperty("statusCode", 500);
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void handleFile(HttpExchange ex) throws IOException {
        Path file = filesDir.resolve(ex.getRequestURI().getPath().substring("/files/".length())).normalize();
        if (!file.startsWith(filesDir) || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                : "application/octet-stream";
        send(ex, 200, type, "HEAD".equals(ex.getRequestMethod()) ? null : Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private JsonElement login(JsonObject body, JsonObject none) {
        String name = text(body.get("userName"));
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            boolean named = name.equals(text(user.get("loginName"))) || name.equals(text(user.get("phone")));
            if (named && text(user.get("password")).equals(text(body.get("password")))) {
                byte[] bytes = new byte[16];
                random.nextBytes(bytes);
                StringBuilder token = new StringBuilder();
                for (byte b : bytes) {
                    token.append(String.format("%02x", b));
                }
                sessions.put(token.toString(), user);
                JsonObject out = new JsonObject();
                out.addProperty("accessToken", token.toString());
                for (String key : new String[]{"companyId", "templateId", "userName", "userType", "homeBackground"}) {
                    out.add(key, user.get(key));
                }
                return out;
            }
        }
        throw new Refusal(REFUSED, "用户名或密码错误");
    }

    private JsonElement homeMedia(JsonObject body, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement id : data.getAsJsonArray("home")) {
            JsonObject media = media(id);
            JsonObject item = new JsonObject();
            item.add("mediaId", media.get("id"));
            item.add("title", media.get("title"));
            item.add("thumbnail", media.get("thumbnail"));
            out.add(item);
        }
        return out;
    }

    private JsonElement menus(JsonObject body, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement menu : template(body.get("templateId")).getAsJsonArray("menus")) {
            out.add(copy(menu.getAsJsonObject(), "contents"));
        }
        return out;
    }

    private JsonElement templateInfo(JsonObject body, JsonObject user) {
        JsonObject info = template(body.get("templateId")).getAsJsonObject("info");
        if (info == null) {
            throw new Refusal(REFUSED, "模板信息不存在");
        }
        JsonObject out = new JsonObject();
        out.add("templateName", info.get("templateName"));
        JsonArray icons = new JsonArray();
        for (JsonElement url : info.getAsJsonArray("icons")) {
            JsonObject icon = new JsonObject();
            icon.add("iconUrl", url);
            icons.add(icon);
        }
        out.add("iconList", icons);
        if (info.has("mediaId")) {
            JsonObject media = media(info.get("mediaId"));
            out.add("id", media.get("id"));
            out.add("thumbnail", media.get("thumbnail"));
            out.add("mediaUrl", media.get("url"));
            out.add("mediaName", media.get("title"));
        }
        return out;
    }

    private JsonElement mediaPage(JsonObject body, JsonObject user) {
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement media : page(data.getAsJsonArray("media"), body)) {
            list.add(copy(media.getAsJsonObject(), "playCount"));
        }
        out.add("list", list);
        return out;
    }

    private JsonElement sendCode(JsonObject body, JsonObject none) {
        String phone = text(body.get("phone"));
        find(data.getAsJsonArray("users"), "phone", body.get("phone"), "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("RestStubServer: verification code for " + phone + ": " + code);
        return null;
    }

    private JsonElement updatePassword(JsonObject body, JsonObject none) {
        String phone = text(body.get("phone"));
        JsonObject user = find(data.getAsJsonArray("users"), "phone", body.get("phone"), "该手机号未注册");
        String code = codes.get(phone);
        if (code == null || !code.equals(text(body.get("verifCode")))) {
            throw new Refusal(REFUSED, "验证码错误");
        }
        codes.remove(phone);
        user.add("password", body.get("password"));
        return null;
    }

    private JsonElement share(JsonObject body, JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("url", "http://127.0.0.1:" + getPort() + ROOT + "share/template/"
                + text(template(body.get("templateId")).get("templateId")));
        return out;
    }

    private JsonElement addPlay(JsonObject body, JsonObject user) {
        JsonObject media = media(body.get("id"));
        JsonElement count = media.get("playCount");
        media.addProperty("playCount", (count == null ? 0 : count.getAsInt()) + 1);
        return null;
    }

    private JsonObject media(JsonElement id) {
        return find(data.getAsJsonArray("media"), "id", id, "视频不存在");
    }

    private JsonObject template(JsonElement id) {
        return find(data.getAsJsonArray("templates"), "templateId", id, "模板不存在");
    }

    private JsonObject menu(JsonElement id) {
        for (JsonElement template : data.getAsJsonArray("templates")) {
            for (JsonElement menu : template.getAsJsonObject().getAsJsonArray("menus")) {
                if (text(menu.getAsJsonObject().get("id")).equals(text(id))) {
                    return menu.getAsJsonObject();
                }
            }
        }
        throw new Refusal(REFUSED, "菜单不存在");
    }

    /** The record of list whose key equals id (compared as text), else a refusal with msg. */
    private static JsonObject find(JsonArray list, String key, JsonElement id, String msg) {
        for (JsonElement e : list) {
            if (text(e.getAsJsonObject().get(key)).equals(text(id)) && !text(id).isEmpty()) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal(REFUSED, msg);
    }

    /** Page pNo (1-based) of pSize records. */
    private static JsonArray page(JsonArray all, JsonObject body) {
        int pNo = body.get("pNo").getAsInt();
        int pSize = body.get("pSize").getAsInt();
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (pNo - 1) * pSize); i < Math.min(all.size(), pNo * pSize); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** A shallow copy of record without the given keys. */
    private static JsonObject copy(JsonObject record, String... without) {
        JsonObject out = new JsonObject();
        for (Entry<String, JsonElement> e : record.entrySet()) {
            if (!Arrays.asList(without).contains(e.getKey())) {
                out.add(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
