/*
 * Test and development replacement of the app server: the record commands of the bet records and
 * the order detail (trade/<betList…>, trade/heMaiBetList, trade/deleteOrders, trade/lotteryList,
 * lottery/orderDetail, lottery/recommendOrder, trade/<buyDetail…>, trade/<accountDetail…>) and of the
 * chase records (trade/<list…>, trade/<buyList…>, trade/<cancelTrack…>), and the
 * JC football order preview of the order screen (lottery/jcOrderPreview).
 */
package appserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class TradeCommands {
    private static final List<String> DELETABLE = Arrays.asList("C1", "C4", "C5", "C8", "C10", "C12");
    private static final String[] BET_FIELDS = {"id", "lotNo", "lotName", "amount", "createTime", "batchCode",
            "presentGold", "isUsedCoupons", "state", "couponsType", "betPayType", "isGiftOrder", "prizeAmt",
            "cancelReason"};
    private static final String[] DETAIL_FIELDS = {"state", "cancelReason", "createTime", "drawTime", "amount",
            "amt", "multiple", "zhushu", "winCode", "couponsTypeMemo", "prizeAmt", "prizeOptimizeType", "betCode",
            "expectPrizeAmt", "extraType", "originalBetCode"};

    static void register(Map<String, AppServer.Command> commands) {
        commands.put("trade/betList", (data, request) -> betList(data, request, "cash"));
        commands.put("trade/happyBeanBetList", (data, request) -> betList(data, request, "happyBean"));
        commands.put("trade/goldBetList", (data, request) -> betList(data, request, "gold"));
        commands.put("trade/heMaiBetList", TradeCommands::heMaiBetList);
        commands.put("trade/deleteOrders", TradeCommands::deleteOrders);
        commands.put("trade/lotteryList", TradeCommands::lotteryList);
        commands.put("lottery/orderDetail", TradeCommands::orderDetail);
        commands.put("lottery/recommendOrder", TradeCommands::recommendOrder);
        commands.put("trade/buyDetail", (data, request) -> buyDetail(data, request, "cash"));
        commands.put("trade/happyBeanBuyDetail", (data, request) -> buyDetail(data, request, "happyBean"));
        commands.put("trade/goldBuyDetail", (data, request) -> buyDetail(data, request, "gold"));
        commands.put("trade/list", (data, request) -> chaseList(data, request, "cash"));
        commands.put("trade/happyBeanList", (data, request) -> chaseList(data, request, "happyBean"));
        commands.put("trade/goldList", (data, request) -> chaseList(data, request, "gold"));
        commands.put("trade/buyList", (data, request) -> chasePeriods(data, request, "cash"));
        commands.put("trade/happyBeanBuyList", (data, request) -> chasePeriods(data, request, "happyBean"));
        commands.put("trade/goldBuyList", (data, request) -> chasePeriods(data, request, "gold"));
        commands.put("trade/cancelTrack", (data, request) -> cancelTrack(data, request, "cash"));
        commands.put("trade/happyBeanCancelTrack", (data, request) -> cancelTrack(data, request, "happyBean"));
        commands.put("trade/goldCancelTrack", (data, request) -> cancelTrack(data, request, "gold"));
        commands.put("trade/accountDetail", (data, request) -> accountDetail(data, request, "cash"));
        commands.put("trade/goldAccountDetail", (data, request) -> accountDetail(data, request, "gold"));
        commands.put("trade/happyBeanAccountDetail", (data, request) -> accountDetail(data, request, "happyBean"));
        commands.put("lottery/jcOrderPreview", TradeCommands::jcOrderPreview);
    }

    /** The user's orders of the account: lotNo and state filters, the queryType window, newest first, paged. */
    static JSONObject betList(ServerData data, JSONObject request, String account) {
        String userno = data.requireUser(request).getString("userno");
        String lotNo = ServerData.text(request, "lotNo");
        List<String> states;
        switch (ServerData.text(request, "stateFilter")) {
            case "": states = null; break;
            case "4": states = Arrays.asList("C9", "C12"); break;
            case "0": states = Arrays.asList("C2", "C3"); break;
            default: return AppServer.error("9999", "请求无效");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : orders(data, userno, account)) {
            if ((lotNo.isEmpty() || lotNo.equals(order.getString("lotNo")))
                    && (states == null || states.contains(order.getString("state")))
                    && data.window(request.getString("queryType"), order.getString("createTime"))) {
                JSONObject row = new JSONObject(true);
                for (String key : BET_FIELDS) {
                    row.put(key, ServerData.text(order, key));
                }
                row.put("stateMemo", stateMemo(order.getString("state")));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> (b.getString("createTime") + b.getString("id"))
                .compareTo(a.getString("createTime") + a.getString("id")));
        ServerData.Page page = ServerData.page(new JSONArray(new ArrayList<>(rows)),
                request.getString("pageIndex"), request.getString("pageSize"));
        return AppServer.paged(page.rows, page.totalPage);
    }

    /** The user's ledger of the account: businessType filter, timeRange window, newest first; totalAmt of all matches, paged. */
    static JSONObject accountDetail(ServerData data, JSONObject request, String account) {
        String userno = data.requireUser(request).getString("userno");
        String businessType = ServerData.text(request, "businessType");
        List<JSONObject> rows = new ArrayList<>();
        long total = 0;
        JSONArray records = data.array("accountDetails");
        for (int i = 0; i < records.size(); i++) {
            JSONObject record = records.getJSONObject(i);
            if (userno.equals(record.getString("userno")) && account.equals(record.getString("account"))
                    && (businessType.isEmpty() || businessType.equals(record.getString("businessType")))
                    && data.window(request.getString("timeRange"), record.getString("createTime"))) {
                JSONObject row = new JSONObject(true);
                for (String key : new String[] {"id", "businessType", "memo", "amount", "inOut", "createTime"}) {
                    row.put(key, ServerData.text(record, key));
                }
                total += ServerData.units(record.getString("amount"));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> (b.getString("createTime") + b.getString("id"))
                .compareTo(a.getString("createTime") + a.getString("id")));
        ServerData.Page page = ServerData.page(new JSONArray(new ArrayList<>(rows)),
                request.getString("pageNo"), request.getString("pageSize"));
        JSONObject answer = AppServer.paged(page.rows, page.totalPage);
        answer.put("totalAmt", String.valueOf(total));
        return answer;
    }

    /** One row per participation of the user in a joint plan, newest buyTime first, paged. */
    static JSONObject heMaiBetList(ServerData data, JSONObject request) {
        String userno = data.requireUser(request).getString("userno");
        String lotNo = ServerData.text(request, "lotNo");
        List<JSONObject> rows = new ArrayList<>();
        JSONArray plans = data.array("joinPlans");
        for (int i = 0; i < plans.size(); i++) {
            JSONObject plan = plans.getJSONObject(i);
            if (!lotNo.isEmpty() && !lotNo.equals(plan.getString("lotteryCode"))) {
                continue;
            }
            JSONArray participants = plan.getJSONArray("participants");
            for (int j = 0; participants != null && j < participants.size(); j++) {
                JSONObject part = participants.getJSONObject(j);
                if (!userno.equals(part.getString("userno"))
                        || !data.window(request.getString("queryType"), part.getString("buyTime"))) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("id", ServerData.text(plan, "id"));
                row.put("lotNo", ServerData.text(plan, "lotNo"));
                row.put("lotName", ServerData.text(plan, "lotName"));
                row.put("state", ServerData.text(plan, "state"));
                row.put("stateMemo", HallCommands.planStateMemo(plan.getString("state")));
                row.put("cancelReason", ServerData.text(plan, "cancelReason"));
                row.put("buyTime", ServerData.text(part, "buyTime"));
                row.put("buyAmt", ServerData.text(part, "buyAmt"));
                row.put("createTime", ServerData.text(part, "buyTime"));
                row.put("amount", ServerData.text(part, "buyAmt"));
                String prize = plan.getString("prizeAmt");
                long total = ServerData.units(plan.getString("totalAmt"));
                row.put("prizeAmt", ServerData.isNumber(prize) && total > 0
                        ? new BigDecimal(prize.trim()).multiply(BigDecimal.valueOf(ServerData.units(part.getString("buyAmt"))))
                                .divide(BigDecimal.valueOf(total), 0, RoundingMode.FLOOR).toPlainString()
                        : "");
                row.put("isUsedCoupons", "0");
                row.put("presentGold", "");
                rows.add(row);
            }
        }
        rows.sort((a, b) -> b.getString("buyTime").compareTo(a.getString("buyTime")));
        ServerData.Page page = ServerData.page(new JSONArray(new ArrayList<>(rows)),
                request.getString("pageIndex"), request.getString("pageSize"));
        return AppServer.paged(page.rows, page.totalPage);
    }

    /** Deletes all the listed orders or none: each must be the user's, not deleted, and finished. */
    static JSONObject deleteOrders(ServerData data, JSONObject request) {
        String userno = data.requireUser(request).getString("userno");
        List<JSONObject> found = new ArrayList<>();
        for (String id : ServerData.required(request, "orderIds").split(",")) {
            JSONObject order = order(data, userno, id.trim(), null);
            if (order == null) {
                return AppServer.error("1010", "订单不存在");
            }
            if (!DELETABLE.contains(order.getString("state"))) {
                return AppServer.error("1011", "订单尚未完成，暂无法删除");
            }
            found.add(order);
        }
        for (JSONObject order : found) {
            order.put("deleted", "1");
        }
        return AppServer.ok(null, "删除成功");
    }

    /** The distinct lotteries (newest first) of the user's orders ("1") or chases ("2") in the plan's account. */
    static JSONObject lotteryList(ServerData data, JSONObject request) {
        String userno = data.requireUser(request).getString("userno");
        String account;
        switch (ServerData.text(request, "plan")) {
            case "queryLot": account = "cash"; break;
            case "happyBean": account = "happyBean"; break;
            case "gold": account = "gold"; break;
            default: return AppServer.error("9999", "请求无效");
        }
        List<JSONObject> records = new ArrayList<>();
        if ("1".equals(request.getString("type"))) {
            records.addAll(orders(data, userno, account));
        } else if ("2".equals(request.getString("type"))) {
            JSONArray chases = data.array("chases");
            for (int i = 0; i < chases.size(); i++) {
                JSONObject chase = chases.getJSONObject(i);
                if (userno.equals(chase.getString("userno")) && account.equals(chase.getString("account"))) {
                    records.add(chase);
                }
            }
        } else {
            return AppServer.error("9999", "请求无效");
        }
        records.sort((a, b) -> (ServerData.text(b, "createTime") + ServerData.text(b, "id"))
                .compareTo(ServerData.text(a, "createTime") + ServerData.text(a, "id")));
        Map<String, String> lotteries = new LinkedHashMap<>();
        for (JSONObject record : records) {
            lotteries.putIfAbsent(ServerData.text(record, "lotNo"), ServerData.text(record, "lotName"));
        }
        JSONArray result = new JSONArray();
        for (Map.Entry<String, String> entry : lotteries.entrySet()) {
            JSONObject row = new JSONObject(true);
            row.put("lotNo", entry.getKey());
            row.put("lotName", entry.getValue());
            result.add(row);
        }
        return AppServer.ok(result);
    }

    /** The user's order orderId of the requested account (not deleted) as an OrderDetailBean. */
    static JSONObject orderDetail(ServerData data, JSONObject request) {
        String userno = data.requireUser(request).getString("userno");
        JSONObject order = order(data, userno, ServerData.required(request, "orderId"),
                ServerData.text(request, "account"));
        if (order == null) {
            return AppServer.error("1010", "订单不存在");
        }
        JSONObject detail = new JSONObject(true);
        for (String key : DETAIL_FIELDS) {
            detail.put(key, ServerData.text(order, key));
        }
        detail.put("stateMemo", stateMemo(order.getString("state")));
        for (String key : new String[] {"betDetailList", "betDetailListEuro", "zcBetDetailList"}) {
            JSONArray list = order.getJSONArray(key);
            detail.put(key, list == null ? new JSONArray() : list);
        }
        return AppServer.ok(detail);
    }

    /** Publishes a competitive cash order as a recommendation, once. */
    static JSONObject recommendOrder(ServerData data, JSONObject request) {
        String userno = data.requireUser(request).getString("userno");
        JSONObject order = order(data, userno, ServerData.text(request, "orderId"), "cash");
        if (order == null || !ServerData.text(request, "lotNo").equals(order.getString("lotNo"))) {
            return AppServer.error("1010", "荐单失败：订单不存在");
        }
        String kind = ServerData.text(request, "lotteryKind");
        String extra = ServerData.text(order, "extraType");
        if (!"jczq".equals(kind) && !"jclq".equals(kind)) {
            return AppServer.error("1011", "荐单失败：仅竞彩订单可以荐单");
        }
        if (!"C9".equals(order.getString("state")) && !"C3".equals(order.getString("state"))) {
            return AppServer.error("1011", "荐单失败：当前状态不能荐单");
        }
        if ("ATJDGD".equals(extra) || "ATJDFD".equals(extra)) {
            return AppServer.error("1011", "荐单失败：该订单已荐单或为跟单");
        }
        if ("1".equals(order.getString("prizeOptimizeType"))) {
            return AppServer.error("1011", "荐单失败：奖金优化订单不能荐单");
        }
        order.put("extraType", "ATJDFD");
        return AppServer.ok(null, "荐单成功");
    }

    /** The chase period orderId among the user's chases of the account, as a TrackDetailBean. */
    static JSONObject buyDetail(ServerData data, JSONObject request, String account) {
        String userno = data.requireUser(request).getString("userno");
        String orderId = ServerData.required(request, "orderId");
        JSONArray chases = data.array("chases");
        for (int i = 0; i < chases.size(); i++) {
            JSONObject chase = chases.getJSONObject(i);
            JSONArray periods = chase.getJSONArray("periods");
            if (!userno.equals(chase.getString("userno")) || !account.equals(chase.getString("account"))
                    || periods == null) {
                continue;
            }
            for (int j = 0; j < periods.size(); j++) {
                JSONObject period = periods.getJSONObject(j);
                if (orderId.equals(period.getString("id"))) {
                    JSONObject detail = new JSONObject(true);
                    for (String key : new String[] {"drawTime", "createTime", "state", "winCode"}) {
                        detail.put(key, ServerData.text(period, key));
                    }
                    detail.put("stateMemo", stateMemo(period.getString("state")));
                    for (String key : new String[] {"betCode", "originalBetCode", "multiple", "zhushu",
                            "couponsTypeMemo", "chaseType", "chaseTypeCopy"}) {
                        detail.put(key, ServerData.text(chase, key));
                    }
                    return AppServer.ok(detail);
                }
            }
        }
        return AppServer.error("1010", "订单不存在");
    }

    private static final String[] PERIOD_FIELDS = {"id", "batchCode", "amount", "prize", "status", "prizeState",
            "orderState", "orderResultStatus", "presentGold", "cancelReason"};

    /** The user's chases of the account: lotNo and status filters, newest first, paged, with period sums. */
    static JSONObject chaseList(ServerData data, JSONObject request, String account) {
        String userno = data.requireUser(request).getString("userno");
        String lotNo = ServerData.text(request, "lotNo");
        String status = ServerData.text(request, "status");
        List<String> states = status.isEmpty() ? null : Arrays.asList(status.split(","));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject chase : chases(data, userno, account)) {
            if ((!lotNo.isEmpty() && !lotNo.equals(chase.getString("lotNo")))
                    || (states != null && !states.contains(chase.getString("state")))) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            for (String key : new String[] {"id", "lotNo", "lotName", "state", "createTime"}) {
                row.put(key, ServerData.text(chase, key));
            }
            row.put("stateMemo", chaseStateMemo(chase.getString("state")));
            long amount = 0;
            BigDecimal prize = BigDecimal.ZERO;
            int remaining = 0;
            JSONArray periods = chase.getJSONArray("periods");
            for (int i = 0; periods != null && i < periods.size(); i++) {
                JSONObject period = periods.getJSONObject(i);
                amount += ServerData.units(period.getString("amount"));
                if (ServerData.isNumber(period.getString("prize"))) {
                    prize = prize.add(new BigDecimal(period.getString("prize").trim()));
                }
                if ("1".equals(period.getString("status"))) {
                    remaining++;
                }
            }
            row.put("amount", String.valueOf(amount));
            row.put("prizeAmt", prize.toPlainString());
            row.put("totalPeriods", periods == null ? 0 : periods.size());
            row.put("remainingPeriods", remaining);
            rows.add(row);
        }
        rows.sort((a, b) -> (b.getString("createTime") + b.getString("id"))
                .compareTo(a.getString("createTime") + a.getString("id")));
        ServerData.Page page = ServerData.page(new JSONArray(new ArrayList<>(rows)),
                request.getString("pageIndex"), request.getString("pageSize"));
        return AppServer.paged(page.rows, page.totalPage);
    }

    /** The periods of the user's chase trackId in ascending batchCode, paged. */
    static JSONObject chasePeriods(ServerData data, JSONObject request, String account) {
        String userno = data.requireUser(request).getString("userno");
        String trackId = ServerData.text(request, "trackId");
        for (JSONObject chase : chases(data, userno, account)) {
            if (!trackId.equals(chase.getString("id"))) {
                continue;
            }
            List<JSONObject> rows = new ArrayList<>();
            JSONArray periods = chase.getJSONArray("periods");
            for (int i = 0; periods != null && i < periods.size(); i++) {
                JSONObject period = periods.getJSONObject(i);
                JSONObject row = new JSONObject(true);
                for (String key : PERIOD_FIELDS) {
                    row.put(key, ServerData.text(period, key));
                }
                row.put("lotNo", ServerData.text(chase, "lotNo"));
                rows.add(row);
            }
            rows.sort((a, b) -> a.getString("batchCode").compareTo(b.getString("batchCode")));
            ServerData.Page page = ServerData.page(new JSONArray(new ArrayList<>(rows)),
                    request.getString("pageIndex"), request.getString("pageSize"));
            return AppServer.paged(page.rows, page.totalPage);
        }
        return AppServer.error("1010", "订单不存在");
    }

    /** Cancels a waiting period: its amount goes back to the account with a ledger record. */
    static JSONObject cancelTrack(ServerData data, JSONObject request, String account) {
        JSONObject user = data.requireUser(request);
        String orderId = ServerData.text(request, "orderId");
        for (JSONObject chase : chases(data, user.getString("userno"), account)) {
            JSONArray periods = chase.getJSONArray("periods");
            for (int i = 0; periods != null && i < periods.size(); i++) {
                JSONObject period = periods.getJSONObject(i);
                if (!orderId.equals(period.getString("id"))) {
                    continue;
                }
                if (!"1".equals(period.getString("status")) || "2".equals(period.getString("prizeState"))
                        || "7".equals(period.getString("orderState"))) {
                    return AppServer.error("1011", "该期已出票或已取消，不能取消出票");
                }
                period.put("status", "3");
                String amount = ServerData.text(period, "amount");
                if ("cash".equals(account)) {
                    user.put("drawBalance", ServerData.yuan(ServerData.fen(user.getString("drawBalance"))
                            + ServerData.units(amount)));
                } else {
                    String key = "gold".equals(account) ? "goldBalance" : "happyBeanBalance";
                    user.put(key, String.valueOf(ServerData.units(user.getString(key)) + ServerData.units(amount)));
                }
                JSONObject record = new JSONObject(true);
                record.put("id", data.nextId("AD"));
                record.put("userno", user.getString("userno"));
                record.put("account", account);
                record.put("businessType", "6");
                record.put("memo", "追号撤单返款");
                record.put("amount", amount);
                record.put("inOut", "1");
                record.put("createTime", data.now());
                data.array("accountDetails").add(record);
                boolean waiting = false;
                for (int j = 0; j < periods.size(); j++) {
                    waiting |= "1".equals(periods.getJSONObject(j).getString("status"));
                }
                if (!waiting) {
                    chase.put("state", "3");
                }
                return AppServer.ok(null, "取消出票成功");
            }
        }
        return AppServer.error("1010", "订单不存在");
    }

    static String chaseStateMemo(String state) {
        switch (state == null ? "" : state) {
            case "1": return "追号中";
            case "2": return "追号异常";
            case "3": return "追号结束";
            default: return "";
        }
    }

    /** The user's chases of the account. */
    private static List<JSONObject> chases(ServerData data, String userno, String account) {
        List<JSONObject> found = new ArrayList<>();
        JSONArray chases = data.array("chases");
        for (int i = 0; i < chases.size(); i++) {
            JSONObject chase = chases.getJSONObject(i);
            if (userno.equals(chase.getString("userno")) && account.equals(chase.getString("account"))) {
                found.add(chase);
            }
        }
        return found;
    }

    static String stateMemo(String state) {
        switch (state == null ? "" : state) {
            case "C2": return "出票中";
            case "C3": return "待开奖";
            case "C9": return "已中奖";
            case "C12": return "已派奖";
            case "C10": return "未中奖";
            case "C1": return "支付失败";
            case "C4": return "出票失败";
            case "C5": return "已撤单";
            case "C8": return "已退款";
            default: return "";
        }
    }

    /** The user's orders of the account that are not deleted. */
    private static List<JSONObject> orders(ServerData data, String userno, String account) {
        List<JSONObject> found = new ArrayList<>();
        JSONArray orders = data.array("orders");
        for (int i = 0; i < orders.size(); i++) {
            JSONObject order = orders.getJSONObject(i);
            if (userno.equals(order.getString("userno")) && account.equals(order.getString("account"))
                    && !"1".equals(order.getString("deleted"))) {
                found.add(order);
            }
        }
        return found;
    }

    /** The user's order id (any account when account is null), not deleted; null when none. */
    private static JSONObject order(ServerData data, String userno, String id, String account) {
        JSONArray orders = data.array("orders");
        for (int i = 0; i < orders.size(); i++) {
            JSONObject order = orders.getJSONObject(i);
            if (id.equals(order.getString("id")) && userno.equals(order.getString("userno"))
                    && (account == null || account.equals(order.getString("account")))
                    && !"1".equals(order.getString("deleted"))) {
                return order;
            }
        }
        return null;
    }

    /** The hall entry of lotNo while it is on sale: {lotNo, lotName, batchCode, endTime}; else "1010". */
    static JSONObject jcOrderPreview(ServerData data, JSONObject request) {
        String lotNo = ServerData.required(request, "lotNo");
        JSONArray hall = data.array("lotteryHall");
        for (int i = 0; i < hall.size(); i++) {
            JSONObject entry = hall.getJSONObject(i);
            if (lotNo.equals(entry.getString("lotNo")) && "1".equals(entry.getString("onSale"))) {
                JSONObject result = new JSONObject(true);
                for (String key : new String[] {"lotNo", "lotName", "batchCode", "endTime"}) {
                    result.put(key, ServerData.text(entry, key));
                }
                return AppServer.ok(result);
            }
        }
        return AppServer.error("1010", "该彩种暂停销售");
    }
}
