/*
 * Test and development replacement of the app server: the hall, system, marketing, gold
 * configuration, news and joint-buy commands (hall/lotteryInfo, system/advertImage,
 * system/formatIcons, system/config, marketing/query, gold/config, news/categories, join/list,
 * join/detail, lottery/matchScore, lottery/gameDescription).
 */
package appserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class HallCommands {

    static void register(Map<String, AppServer.Command> commands) {
        commands.put("hall/lotteryInfo", HallCommands::lotteryInfo);
        commands.put("system/advertImage", HallCommands::advertImage);
        commands.put("system/formatIcons", HallCommands::formatIcons);
        commands.put("gold/config", HallCommands::goldConfig);
        commands.put("join/list", HallCommands::joinList);
        commands.put("join/detail", HallCommands::joinDetail);
        commands.put("system/config", HallCommands::config);
        commands.put("marketing/query", HallCommands::marketing);
        commands.put("lottery/matchScore", HallCommands::matchScore);
        commands.put("lottery/gameDescription", HallCommands::gameDescription);
        commands.put("news/categories", HallCommands::newsCategories);
        commands.put("system/personalCenter", HallCommands::personalCenter);
    }

    /** The hall entries on sale, in file order, without onSale. */
    static JSONObject lotteryInfo(ServerData data, JSONObject request) {
        JSONArray result = new JSONArray();
        JSONArray hall = data.array("lotteryHall");
        for (int i = 0; i < hall.size(); i++) {
            JSONObject entry = hall.getJSONObject(i);
            if ("1".equals(entry.getString("onSale"))) {
                JSONObject row = new JSONObject(true);
                for (String key : new String[] {"lotNo", "lotName", "batchCode", "endTime", "description"}) {
                    row.put(key, ServerData.text(entry, key));
                }
                result.add(row);
            }
        }
        return AppServer.ok(result);
    }

    /** The adverts of the requested type inside their window, as {url}; none → 1001. */
    static JSONObject advertImage(ServerData data, JSONObject request) {
        String type = ServerData.text(request, "type");
        JSONArray result = new JSONArray();
        JSONArray adverts = data.array("adverts");
        for (int i = 0; i < adverts.size(); i++) {
            JSONObject advert = adverts.getJSONObject(i);
            if (type.equals(advert.getString("type")) && inWindow(data, advert)) {
                JSONObject row = new JSONObject(true);
                row.put("url", ServerData.text(advert, "url"));
                result.add(row);
            }
        }
        return result.isEmpty() ? AppServer.error("1001", "暂无数据") : AppServer.ok(result);
    }

    /** formatIcons[location] ("top" or "bottom"); another location → 9999. */
    static JSONObject formatIcons(ServerData data, JSONObject request) {
        JSONObject icons = data.root().getJSONObject("formatIcons");
        JSONArray result = icons == null ? null : icons.getJSONArray(ServerData.text(request, "location"));
        return result == null ? AppServer.error("9999", "参数错误") : AppServer.ok(result);
    }

    /** goldConfigs[configUrl] with missing lists as []; unknown → 1010. */
    static JSONObject goldConfig(ServerData data, JSONObject request) {
        JSONObject configs = data.root().getJSONObject("goldConfigs");
        JSONObject config = configs == null ? null : configs.getJSONObject(ServerData.text(request, "configUrl"));
        if (config == null) {
            return AppServer.error("1010", "配置不存在");
        }
        JSONObject result = new JSONObject(true);
        for (String key : new String[] {"goldLotteryList", "insertActive", "prizeConfig"}) {
            JSONArray list = config.getJSONArray(key);
            result.put(key, list == null ? new JSONArray() : list);
        }
        return AppServer.ok(result);
    }

    /** startTime ≤ now ≤ endTime; an empty bound is open. */
    private static boolean inWindow(ServerData data, JSONObject entry) {
        String now = data.now();
        String start = ServerData.text(entry, "startTime");
        String end = ServerData.text(entry, "endTime");
        return (start.isEmpty() || start.compareTo(now) <= 0) && (end.isEmpty() || now.compareTo(end) <= 0);
    }

    /** Plans in subscription, filtered by lotteryCode, sorted as requested, paged. */
    static JSONObject joinList(ServerData data, JSONObject request) {
        String lotteryCode = ServerData.text(request, "lotteryCode");
        String sortField = ServerData.text(request, "sortField");
        if (!"participantCount".equals(sortField) && !"totalAmt".equals(sortField)) {
            sortField = "progress";
        }
        List<JSONObject> rows = new ArrayList<>();
        JSONArray plans = data.array("joinPlans");
        for (int i = 0; i < plans.size(); i++) {
            JSONObject plan = plans.getJSONObject(i);
            if ("1".equals(plan.getString("state"))
                    && (lotteryCode.isEmpty() || lotteryCode.equals(plan.getString("lotteryCode")))) {
                rows.add(planInfo(data, plan));
            }
        }
        String field = sortField;
        Comparator<JSONObject> order = Comparator.comparingLong(row -> ServerData.units(row.getString(field)));
        if (!"ASC".equals(ServerData.text(request, "sortOrder"))) {
            order = order.reversed();
        }
        rows.sort(order.thenComparing(row -> row.getString("id")));
        ServerData.Page page = ServerData.page(new JSONArray(new ArrayList<>(rows)),
                request.getString("pageNo"), request.getString("pageSize"));
        return AppServer.paged(page.rows, page.totalPage);
    }

    /** One plan (any state) with its description and the starter's gain ranks. */
    static JSONObject joinDetail(ServerData data, JSONObject request) {
        String orderId = ServerData.required(request, "orderId");
        JSONObject plan = null;
        JSONArray plans = data.array("joinPlans");
        for (int i = 0; i < plans.size(); i++) {
            if (orderId.equals(plans.getJSONObject(i).getString("id"))) {
                plan = plans.getJSONObject(i);
            }
        }
        if (plan == null) {
            return AppServer.error("1010", "记录不存在");
        }
        JSONObject result = planInfo(data, plan);
        result.put("description", ServerData.text(plan, "description"));
        result.put("personGainList", gainRanks(data, plan.getString("starter")));
        return AppServer.ok(result);
    }

    /** The HeMaiInfoBean fields of a plan. */
    private static JSONObject planInfo(ServerData data, JSONObject plan) {
        long total = ServerData.units(plan.getString("totalAmt"));
        long bought = 0;
        JSONArray participants = plan.getJSONArray("participants");
        int count = participants == null ? 0 : participants.size();
        for (int i = 0; i < count; i++) {
            bought += ServerData.units(participants.getJSONObject(i).getString("buyAmt"));
        }
        JSONObject starter = data.user(plan.getString("starter"));
        String starterName = "";
        if (starter != null) {
            starterName = ServerData.text(starter, "nickName");
            if (starterName.isEmpty()) {
                starterName = ServerData.text(starter, "userName");
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("id", ServerData.text(plan, "id"));
        row.put("lotNo", ServerData.text(plan, "lotNo"));
        row.put("lotName", ServerData.text(plan, "lotName"));
        row.put("lotteryCode", ServerData.text(plan, "lotteryCode"));
        row.put("starterName", starterName);
        row.put("totalAmt", String.valueOf(total));
        row.put("progress", String.valueOf(total > 0 ? bought * 100 / total : 0));
        row.put("participantCount", String.valueOf(count));
        row.put("remainingAmt", String.valueOf(total - bought));
        row.put("state", ServerData.text(plan, "state"));
        row.put("stateMemo", planStateMemo(plan.getString("state")));
        row.put("endTime", ServerData.text(plan, "endTime"));
        return row;
    }

    static String planStateMemo(String state) {
        switch (state == null ? "" : state) {
            case "1": return "认购中";
            case "2": return "已满员";
            case "3": return "已中奖";
            case "4": return "未中奖";
            case "5": return "已撤单";
            default: return "";
        }
    }

    /**
     * The starter's cash prizes per lotNo: sum in yuan, and rank = 1 + the number of users with a
     * larger sum for that lotNo; sorted by the sum, descending.
     */
    private static JSONArray gainRanks(ServerData data, String starter) {
        Map<String, Map<String, Long>> sums = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        JSONArray orders = data.array("orders");
        for (int i = 0; i < orders.size(); i++) {
            JSONObject order = orders.getJSONObject(i);
            String prize = order.getString("prizeAmt");
            if (!"cash".equals(order.getString("account")) || !ServerData.isNumber(prize)) {
                continue;
            }
            String lotNo = ServerData.text(order, "lotNo");
            sums.computeIfAbsent(lotNo, k -> new LinkedHashMap<>())
                    .merge(ServerData.text(order, "userno"), new BigDecimal(prize.trim()).longValue(), Long::sum);
            if (starter != null && starter.equals(order.getString("userno"))) {
                names.putIfAbsent(lotNo, ServerData.text(order, "lotName"));
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        List<Long> totals = new ArrayList<>();
        for (String lotNo : names.keySet()) {
            Map<String, Long> byUser = sums.get(lotNo);
            long own = byUser.get(starter);
            int rank = 1;
            for (long other : byUser.values()) {
                if (other > own) {
                    rank++;
                }
            }
            JSONObject row = new JSONObject(true);
            row.put("lotname", names.get(lotNo));
            row.put("jiangjin", ServerData.yuan(own) + "元");
            row.put("rank", String.valueOf(rank));
            row.put("sum", own);
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong((JSONObject row) -> row.getLongValue("sum")).reversed());
        JSONArray result = new JSONArray();
        for (JSONObject row : rows) {
            row.remove("sum");
            result.add(row);
        }
        return result;
    }

    /** The matchScores entries of the comma-separated eventKeys, in request order. */
    static JSONObject matchScore(ServerData data, JSONObject request) {
        JSONArray result = new JSONArray();
        JSONArray scores = data.array("matchScores");
        for (String key : ServerData.text(request, "eventKeys").split(",")) {
            for (int i = 0; i < scores.size(); i++) {
                if (!key.trim().isEmpty() && key.trim().equals(scores.getJSONObject(i).getString("event"))) {
                    result.add(scores.getJSONObject(i));
                }
            }
        }
        return AppServer.ok(result);
    }

    /** gameDescriptions[gameCode] as {description}; "1001" when there is none. */
    static JSONObject gameDescription(ServerData data, JSONObject request) {
        JSONObject descriptions = data.root().getJSONObject("gameDescriptions");
        String text = descriptions == null ? null : descriptions.getString(ServerData.text(request, "gameCode"));
        if (text == null) {
            return AppServer.error("1001", "暂无数据");
        }
        JSONObject result = new JSONObject(true);
        result.put("description", text);
        return AppServer.ok(result);
    }

    /** The news categories as stored. */
    static JSONObject newsCategories(ServerData data, JSONObject request) {
        return AppServer.ok(data.array("newsCategories"));
    }

    /** A text setting of the data's config as {key, value}; "1010" when there is none. */
    static JSONObject config(ServerData data, JSONObject request) {
        String key = ServerData.required(request, "key");
        JSONObject config = data.root().getJSONObject("config");
        if (config == null || config.getString(key) == null) {
            return AppServer.error("1010", "配置不存在");
        }
        JSONObject result = new JSONObject(true);
        result.put("key", key);
        result.put("value", config.getString(key));
        return AppServer.ok(result);
    }

    /** The marketing entries of the page asked for whose window contains now; "" when none. */
    static JSONObject marketing(ServerData data, JSONObject request) {
        String page = ServerData.text(request, "position");
        String now = data.now();
        JSONArray result = new JSONArray();
        JSONArray marketing = data.array("marketing");
        for (int i = 0; i < marketing.size(); i++) {
            JSONObject entry = marketing.getJSONObject(i);
            String start = ServerData.text(entry, "startTime");
            String end = ServerData.text(entry, "endTime");
            if (page.equals(entry.getString("page")) && (start.isEmpty() || start.compareTo(now) <= 0)
                    && (end.isEmpty() || end.compareTo(now) >= 0)) {
                JSONObject row = new JSONObject(true);
                for (String key : new String[] {"position", "type", "content", "url"}) {
                    row.put(key, ServerData.text(entry, key));
                }
                result.add(row);
            }
        }
        return result.isEmpty() ? AppServer.ok("") : AppServer.ok(result);
    }

    /** The personalCenter entries (userOnly ones only for a known user) under qmFeature. */
    static JSONObject personalCenter(ServerData data, JSONObject request) {
        boolean known = data.user(request.getString("userno")) != null;
        JSONArray features = new JSONArray();
        JSONArray entries = data.array("personalCenter");
        for (int i = 0; i < entries.size(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            if (known || !"1".equals(entry.getString("userOnly"))) {
                JSONObject feature = new JSONObject(true);
                for (String key : new String[] {"name", "image", "loginLink"}) {
                    feature.put(key, ServerData.text(entry, key));
                }
                features.add(feature);
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("qmFeature", features);
        return AppServer.ok(result);
    }
}

