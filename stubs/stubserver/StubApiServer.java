package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's own servers, which can't be had here: a MockWebServer on 127.0.0.1
 * serving, from the catalog stubs/stubserver/catalog.json (read relative to the project
 * directory), every endpoint of Data/APIInterface, model/ApiInterface and Status_online's token
 * request, and the media files the answers list (videos of made-up bytes; icons and thumbnails
 * are images, a solid square whose colour follows the id).
 * With base = start(): Main_act_first.baseUrl, AppUtils.videoBaseUrl and
 * AppUtils.videoStatusBaseUrl are base, AppUtils.tokenUrl is base + "token", AppUtils.categoryUrl
 * is base + "catlist"; the video-list URL is base + "videolist", as videostatusprovider lists it.
 */
public final class StubApiServer extends Dispatcher {
    public static final String CATALOG = "stubs/stubserver/catalog.json";
    public static final Pattern MEDIA = Pattern.compile("/media/(thumb|video|icon)/(\\d+)\\.\\w+");

    public static MockWebServer server;
    public static String baseUrl;

    public final JsonObject catalog;
    /** The tokens POST token gave out: only these open the categories. */
    public final Set<String> tokens = ConcurrentHashMap.newKeySet();

    public StubApiServer(JsonObject catalog) {
        this.catalog = catalog;
    }

    /** Starts the server, once, on 127.0.0.1 at a free port; gives its base URL, ending in "/". */
    public static synchronized String start() throws IOException {
        if (server == null) {
            String json = new String(Files.readAllBytes(Paths.get(CATALOG)), StandardCharsets.UTF_8);
            MockWebServer started = new MockWebServer();
            started.setDispatcher(new StubApiServer(new JsonParser().parse(json).getAsJsonObject()));
            started.start(InetAddress.getByName("127.0.0.1"), 0);
            server = started;
            baseUrl = "http://127.0.0.1:" + started.getPort() + "/";
        }
        return baseUrl;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        // Listed URLs name the host the client asked for
        HttpUrl url = HttpUrl.get("http://" + request.getHeader("Host") + "/");
        switch (request.getMethod() + " " + path) {
            case "POST /token":
                return token();
            case "POST /console/api/api.php":
                return moreApps(url, formField(request, "account_name"));
            case "POST /catlist":
                return categories(request.getHeader("Authorization"));
            case "POST /videolist":
                return videos(url, request.getHeader("currentpage"), request.getHeader("indexnumber"));
            case "GET /videostatusprovider":
                return providers(url);
            default:
                return "GET".equals(request.getMethod()) ? media(path) : new MockResponse().setResponseCode(404);
        }
    }

    public MockResponse token() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        return json(200, body);
    }

    /** MoreAppList's shape: the apps the catalog lists for the account. */
    public MockResponse moreApps(HttpUrl url, String account) {
        JsonArray apps = account == null ? null : catalog.getAsJsonObject("apps").getAsJsonArray(account);
        JsonArray data = new JsonArray();
        for (JsonElement element : apps == null ? new JsonArray() : apps) {
            JsonObject app = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("ID", app.get("id").getAsInt());
            row.addProperty("Icon", url.resolve(mediaPath("icon", app.get("id").getAsInt())).toString());
            row.addProperty("Name", app.get("name").getAsString());
            row.addProperty("PackageName", app.get("package").getAsString());
            data.add(row);
        }
        JsonObject body = new JsonObject();
        body.addProperty("MESSAGE", data.size() > 0 ? "Success" : "No apps for this account");
        body.add("DATA", data);
        return json(200, body);
    }

    /** CategoryData's shape, only for "Bearer " and a token given out; else 401. */
    public MockResponse categories(String authorization) {
        JsonObject body = new JsonObject();
        if (authorization == null || !authorization.startsWith("Bearer ") || !tokens.contains(authorization.substring(7))) {
            body.addProperty("Message", "Unauthorized");
            return json(401, body);
        }
        JsonArray data = new JsonArray();
        for (JsonElement element : catalog.getAsJsonArray("categories")) {
            JsonObject row = new JsonObject();
            row.addProperty("Category", element.getAsJsonObject().get("name").getAsString());
            row.addProperty("Index Number", element.getAsJsonObject().get("index").getAsInt());
            data.add(row);
        }
        body.addProperty("Total Category", data.size());
        body.addProperty("Message", "Success");
        body.add("Data", data);
        return json(200, body);
    }

    /** StatusData_hit's shape: page currentpage (from 1) of the videos of category indexnumber. */
    public MockResponse videos(HttpUrl url, String currentPage, String indexNumber) {
        int page = parseInt(currentPage, 1);
        int index = parseInt(indexNumber, -1);
        int perPage = catalog.get("recordsPerPage").getAsInt();
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement element : catalog.getAsJsonArray("videos")) {
            if (element.getAsJsonObject().get("index").getAsInt() == index) {
                matching.add(element.getAsJsonObject());
            }
        }
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, (page - 1) * perPage); i < Math.min(matching.size(), page * perPage); i++) {
            JsonObject video = matching.get(i);
            int id = video.get("id").getAsInt();
            JsonObject row = new JsonObject();
            row.addProperty("ID", id);
            row.addProperty("Index Number", index);
            row.addProperty("Category", categoryName(index));
            row.addProperty("Title", video.get("title").getAsString());
            row.addProperty("Thumb", url.resolve(mediaPath("thumb", id)).toString());
            row.addProperty("Video", url.resolve(mediaPath("video", id)).toString());
            data.add(row);
        }
        JsonObject body = new JsonObject();
        body.addProperty("Total Records", matching.size());
        body.addProperty("Current Page", page);
        body.addProperty("Total Pages", (matching.size() + perPage - 1) / perPage);
        body.addProperty("Records/Page", perPage);
        body.addProperty("Message", data.size() > 0 ? "Success" : "No data");
        body.add("Data", data);
        return json(200, body);
    }

    /** SongUrlResponse's shape: the video-list endpoint. */
    public MockResponse providers(HttpUrl url) {
        JsonObject link = new JsonObject();
        link.addProperty("VideoStatusAPI", url.resolve("/videolist").toString());
        JsonArray links = new JsonArray();
        links.add(link);
        JsonObject body = new JsonObject();
        body.add("APIlinks", links);
        return json(200, body);
    }

    /** A listed thumbnail, video or app icon: an image or made-up bytes of its kind's type. */
    public MockResponse media(String path) {
        Matcher matcher = MEDIA.matcher(path);
        if (!matcher.matches()) {
            return new MockResponse().setResponseCode(404);
        }
        String kind = matcher.group(1);
        int id = Integer.parseInt(matcher.group(2));
        JsonArray listed = new JsonArray();
        if (kind.equals("icon")) {
            for (String account : catalog.getAsJsonObject("apps").keySet()) {
                listed.addAll(catalog.getAsJsonObject("apps").getAsJsonArray(account));
            }
        } else {
            listed = catalog.getAsJsonArray("videos");
        }
        boolean found = false;
        for (JsonElement element : listed) {
            found |= element.getAsJsonObject().get("id").getAsInt() == id;
        }
        if (!found || !path.equals(mediaPath(kind, id))) {
            return new MockResponse().setResponseCode(404);
        }
        String type = kind.equals("video") ? "video/mp4" : kind.equals("icon") ? "image/png" : "image/jpeg";
        if (!kind.equals("video")) {
            return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(square(id, type.substring("image/".length()))));
        }
        byte[] bytes = new byte[48 * 1024];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 31 + id);
        }
        return new MockResponse().setHeader("Content-Type", type).setBody(new Buffer().write(bytes));
    }

    /** A 64-pixel square of one colour, its hue following the id, in the image format named. */
    public static byte[] square(int id, String format) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[64 * 64];
        Arrays.fill(pixels, Color.HSBtoRGB(id * 0.3f, 0.7f, 0.9f));
        image.setRGB(0, 0, 64, 64, pixels, 0, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    public static String mediaPath(String kind, int id) {
        return "/media/" + kind + "/" + id + (kind.equals("video") ? ".mp4" : kind.equals("icon") ? ".png" : ".jpg");
    }

    public String categoryName(int index) {
        for (JsonElement element : catalog.getAsJsonArray("categories")) {
            if (element.getAsJsonObject().get("index").getAsInt() == index) {
                return element.getAsJsonObject().get("name").getAsString();
            }
        }
        return null;
    }

    public static String formField(RecordedRequest request, String name) {
        for (String pair : request.getBody().clone().readUtf8().split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && parts[0].equals(name)) {
                try {
                    return URLDecoder.decode(parts[1], "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    public static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }
}
