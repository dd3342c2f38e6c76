/*
 * Test and development replacement of the app server: the data it loads from its data file, the
 * server clock, id generation, lookups and money conversions.
 */
package appserver;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

public class ServerData {
    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final int DEFAULT_PAGE_SIZE = 10;

    private final JSONObject root;
    private final String baseUrl;
    private int sequence;

    private ServerData(JSONObject root, String baseUrl) {
        this.root = root;
        this.baseUrl = baseUrl;
    }

    /** Reads the file as UTF-8, puts baseUrl in place of every ${server} and parses it. */
    static ServerData load(File dataFile, String baseUrl) throws IOException {
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        text = text.replace("${server}", baseUrl);
        return new ServerData(JSON.parseObject(text, Feature.OrderedField), baseUrl);
    }

    public JSONObject root() {
        return root;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** A top-level array of the data; an empty one (kept) when the file has none. */
    public JSONArray array(String key) {
        JSONArray array = root.getJSONArray(key);
        if (array == null) {
            array = new JSONArray();
            root.put(key, array);
        }
        return array;
    }

    /** The server's "now": the data's serverTime, the system clock only when there is none. */
    public String now() {
        String time = root.getString("serverTime");
        if (time == null || time.isEmpty()) {
            return new SimpleDateFormat(TIME_FORMAT).format(new Date());
        }
        return time;
    }

    /** prefix + yyyyMMdd of now() + a four-digit sequence counted per start. */
    public String nextId(String prefix) {
        sequence++;
        String day = now().substring(0, 10).replace("-", "");
        return prefix + day + String.format("%04d", sequence);
    }

    /** The user with this userno; null for an empty or unknown one. */
    public JSONObject user(String userno) {
        if (userno == null || userno.isEmpty()) {
            return null;
        }
        JSONArray users = array("users");
        for (int i = 0; i < users.size(); i++) {
            JSONObject user = users.getJSONObject(i);
            if (userno.equals(user.getString("userno"))) {
                return user;
            }
        }
        return null;
    }

    /** The request's user; ends the command with "0001" when there is none. */
    public JSONObject requireUser(JSONObject request) {
        JSONObject user = user(request.getString("userno"));
        if (user == null) {
            throw new AppServer.Stop(AppServer.error("0001", "用户未登录或登录已失效"));
        }
        return user;
    }

    /** A field that must not be empty; ends the command with "9999" otherwise. */
    public static String required(JSONObject request, String name) {
        String value = request.getString(name);
        if (value == null || value.trim().isEmpty()) {
            throw new AppServer.Stop(AppServer.error("9999", "缺少参数 " + name));
        }
        return value.trim();
    }

    /** A field as text, "" when absent. */
    public static String text(JSONObject object, String name) {
        String value = object.getString(name);
        return value == null ? "" : value;
    }

    // ---- money ----

    /** Yuan text to fen; an empty text is 0. Throws NumberFormatException for malformed text. */
    public static long fen(String yuan) {
        if (yuan == null || yuan.trim().isEmpty()) {
            return 0;
        }
        return new BigDecimal(yuan.trim()).setScale(2, RoundingMode.UNNECESSARY).movePointRight(2).longValueExact();
    }

    /** Fen to yuan text with two decimals. */
    public static String yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }

    /** Whole-number text to long; an empty text is 0. */
    public static long units(String text) {
        if (text == null || text.trim().isEmpty()) {
            return 0;
        }
        return Long.parseLong(text.trim());
    }

    public static boolean isNumber(String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        try {
            new BigDecimal(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ---- time window and paging ----

    /** "5" today, "4" last 7 days, "1" last 30 days, "3" last 90 days, anything else no limit. */
    public boolean window(String code, String time) {
        int days;
        if ("5".equals(code)) {
            return time != null && time.length() >= 10 && time.substring(0, 10).equals(now().substring(0, 10));
        } else if ("4".equals(code)) {
            days = 7;
        } else if ("1".equals(code)) {
            days = 30;
        } else if ("3".equals(code)) {
            days = 90;
        } else {
            return true;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
            Date now = format.parse(now());
            Calendar from = Calendar.getInstance();
            from.setTime(now);
            from.add(Calendar.DAY_OF_MONTH, -days);
            Date at = format.parse(time);
            return !at.before(from.getTime()) && !at.after(now);
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /** One page of a list (pageIndex from 1) and the number of pages. */
    public static class Page {
        public final JSONArray rows;
        public final int totalPage;

        Page(JSONArray rows, int totalPage) {
            this.rows = rows;
            this.totalPage = totalPage;
        }
    }

    /** The slice of matches for the page; a non-numeric or non-positive value takes the default. */
    public static Page page(JSONArray matches, String pageIndex, String pageSize) {
        int index = positive(pageIndex, 1);
        int size = positive(pageSize, DEFAULT_PAGE_SIZE);
        int totalPage = (matches.size() + size - 1) / size;
        JSONArray rows = new JSONArray();
        long start = (long) (index - 1) * size;
        for (long i = start; i < matches.size() && i < start + size; i++) {
            rows.add(matches.get((int) i));
        }
        return new Page(rows, totalPage);
    }

    private static int positive(String text, int fallback) {
        try {
            int value = Integer.parseInt(text.trim());
            return value > 0 ? value : fallback;
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }
}
