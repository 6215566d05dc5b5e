// Stand-in for the platform's server (its HTTP API and the payment websocket), which the project cannot
// have: an okhttp MockWebServer on the loopback address, answering from the in-memory PlatformState.
package stub.platform;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

/**
 * Routes "POST /path" to the handlers that the *Routes classes register and wraps what they return in
 * the envelope the app reads (BaseResultEntity: code, message, data). GET serves the uploaded images
 * (/campus/image/NAME, as ImageLoader builds it), the published APK and the payment websocket
 * (/websocket/STORE_ID). Start it, then point the app at it:
 * {@code System.setProperty("merchant.baseUrl", server.baseUrl())}.
 */
public class PlatformServer {
    /** BaseResultEntity.isSuccess() is code 1. */
    public static final int SUCCESS = 1;
    /** A refusal: ProgressSubscriber shows code 0's message as a toast. */
    public static final int REFUSED = 0;

    /** Reads the request (its JSON body, or the raw request for an upload) and returns the reply's data. */
    public interface Handler {
        JsonElement handle(JsonObject body, RecordedRequest request);
    }

    /** Thrown by a handler: the reply carries REFUSED (or the code given) and this message. */
    public static class Refusal extends RuntimeException {
        /** ProgressSubscriber toasts REFUSED's message, hands 2 and 3 to showErrorDialog, any other to onError(). */
        public final int code;

        public Refusal(String message) {
            this(REFUSED, message);
        }

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One part of a multipart upload; filename is null for a text part. */
    public static class Part {
        public final String name;
        public final String filename;
        public final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final MockWebServer server = new MockWebServer();
    private final PlatformState state = new PlatformState();
    private final Map<String, Handler> routes = new HashMap<>();

    public PlatformServer() {
        new AccountRoutes(state).register(this);
        new WalletRoutes(state).register(this);
        new StoreRoutes(state).register(this);
        new EmployeeRoutes(state).register(this);
        new GoodsRoutes(state).register(this);
        new PromotionRoutes(state).register(this);
        new OrderRoutes(state).register(this);
        new CashierRoutes(state).register(this);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                if ("GET".equals(request.getMethod())) {
                    return get(path);
                }
                Handler handler = routes.get(request.getMethod() + " " + path);
                if (handler == null) {
                    return new MockResponse().setResponseCode(404);
                }
                return answer(handler, request);
            }
        });
    }

    /** Registers the handler of "POST path" (the MerchantApi path with a leading slash). */
    public void post(String path, Handler handler) {
        routes.put("POST " + path, handler);
    }

    public void start() throws IOException {
        server.start(InetAddress.getLoopbackAddress(), 0);
    }

    public void shutdown() throws IOException {
        state.closeSockets();
        server.shutdown();
    }

    /** "http://127.0.0.1:PORT", without a trailing slash, the form CommonUtils.getBaseUrl() gives. */
    public String baseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort();
    }

    public PlatformState state() {
        return state;
    }

    private MockResponse answer(Handler handler, RecordedRequest request) {
        JsonObject reply = new JsonObject();
        try {
            JsonElement data;
            synchronized (state) {
                data = handler.handle(jsonBody(request), request);
            }
            reply.addProperty("code", SUCCESS);
            reply.addProperty("message", "操作成功");
            reply.add("data", data);
        } catch (Refusal refusal) {
            reply.addProperty("code", refusal.code);
            reply.addProperty("message", refusal.getMessage());
        }
        return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(reply.toString());
    }

    private MockResponse get(String path) {
        if (path.startsWith("/websocket/")) {
            return webSocket(path.substring("/websocket/".length()));
        }
        byte[] bytes;
        String type;
        synchronized (state) {
            if (path.startsWith("/campus/image/")) {
                bytes = state.file(path.substring("/campus/image/".length()));
                type = URLConnection.guessContentTypeFromName(path);
            } else {
                // MainPresenter downloads an optional update from DJPlatform/manager/wx/app/FILE and a
                // forced one from FILE, both under the base URL.
                String file = state.versionFileUrl;
                boolean apk = path.equals("/" + file) || path.equals("/DJPlatform/manager/wx/app/" + file);
                bytes = apk ? state.versionApk : null;
                type = "application/vnd.android.package-archive";
            }
        }
        if (bytes == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", type == null ? "application/octet-stream" : type)
                .setBody(new Buffer().write(bytes));
    }

    /** The app's payment socket; a store's open sockets get the amount of each payment to it. */
    private MockResponse webSocket(final String storeId) {
        synchronized (state) {
            if (state.stores.get(storeId) == null) {
                return new MockResponse().setResponseCode(404);
            }
        }
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                state.socketOpened(storeId, webSocket);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                state.socketClosed(storeId, webSocket);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                state.socketClosed(storeId, webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                state.socketClosed(storeId, webSocket);
            }
        });
    }

    private static JsonObject jsonBody(RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        if (type == null || !type.contains("json")) {
            return new JsonObject();
        }
        try {
            JsonElement body = JsonParser.parseString(request.getBody().clone().readUtf8());
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new Refusal("请求格式错误");
        }
    }

    /** A key of the request as trimmed text, "" when it is absent or null. */
    public static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    /** The request's pageNumber: 1 where it is missing or not a number. */
    public static int pageNumber(JsonObject body) {
        try {
            return Math.max(1, Integer.parseInt(text(body, "pageNumber")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The parts of a multipart/form-data request (the app's uploads). */
    public static List<Part> multipart(RecordedRequest request) {
        List<Part> parts = new ArrayList<>();
        String type = request.getHeader("Content-Type");
        Matcher boundary = BOUNDARY.matcher(type == null ? "" : type);
        if (type == null || !type.startsWith("multipart/") || !boundary.find()) {
            return parts;
        }
        ByteString delimiter = ByteString.encodeUtf8("\r\n--" + boundary.group(1));
        // The body starts with the first delimiter; a leading CRLF lets every delimiter look alike.
        Buffer body = new Buffer().writeUtf8("\r\n");
        try {
            body.writeAll(request.getBody().clone());
            long at = body.indexOf(delimiter);
            if (at < 0) {
                return parts;
            }
            body.skip(at + delimiter.size());
            while (!body.rangeEquals(0, ByteString.encodeUtf8("--"))) {
                body.readUtf8LineStrict();
                String name = null;
                String filename = null;
                for (String line = body.readUtf8LineStrict(); !line.isEmpty(); line = body.readUtf8LineStrict()) {
                    if (line.toLowerCase().startsWith("content-disposition:")) {
                        Matcher m = PART_NAME.matcher(line.substring(line.indexOf(':') + 1));
                        name = m.find() ? m.group(1) : null;
                        m = FILE_NAME.matcher(line);
                        filename = m.find() ? m.group(1) : null;
                    }
                }
                long end = body.indexOf(delimiter);
                if (end < 0) {
                    break;
                }
                parts.add(new Part(name, filename, body.readByteArray(end)));
                body.skip(delimiter.size());
            }
        } catch (IOException e) {
            throw new Refusal("上传格式错误");
        }
        return parts;
    }
}
