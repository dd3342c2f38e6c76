/*
 * Test and development replacement of the app server: the recharge and bank-card commands
 * (recharge/*, bankCard/*), with recharge/rechargeTypeSetting and the 先锋快捷
 * confirmation recharge/ucfConfirm. Nothing here ever marks a payment paid.
 */
package appserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class PayCommands {

    static void register(Map<String, AppServer.Command> commands) {
        commands.put("recharge/recharge", (data, request) -> pay(data, request, false, null));
        commands.put("recharge/directionPay", (data, request) -> pay(data, request, true, null));
        commands.put("recharge/rechargeResult", PayCommands::rechargeResult);
        commands.put("recharge/rechargeTypeSetting", PayCommands::rechargeTypeSetting);
        commands.put("recharge/ucfConfirm", PayCommands::ucfConfirm);
        commands.put("bankCard/nameCheck", PayCommands::nameCheck);
        commands.put("bankCard/list", PayCommands::cardList);
        commands.put("bankCard/pay", PayCommands::cardPay);
        commands.put("bankCard/unbind", PayCommands::unbind);
    }

    /** A new pending payment of the pay type, answered with the data its kind needs. */
    static JSONObject pay(ServerData data, JSONObject request, boolean direction, JSONObject card) {
        data.requireUser(request);
        String rechargeType = card != null ? "ecoQuickPay" : ServerData.text(request, "rechargeType");
        JSONObject type = data.root().getJSONObject("rechargeTypes") == null ? null
                : data.root().getJSONObject("rechargeTypes").getJSONObject(rechargeType);
        if (type == null || ServerData.text(type, "payKind").isEmpty()) {
            return AppServer.error("9999", "不支持的充值方式");
        }
        if ("0".equals(type.getString("open"))) {
            return AppServer.error("1005", ServerData.text(type, "notice"));
        }
        String amount = ServerData.text(request, "amount");
        if (!amount.matches("\\d+") || Long.parseLong(amount) <= 0) {
            return AppServer.error("1004", "充值金额无效");
        }
        JSONObject payment = new JSONObject(true);
        String transactionId = data.nextId("T");
        payment.put("transactionId", transactionId);
        payment.put("userno", request.getString("userno"));
        payment.put("rechargeType", rechargeType);
        payment.put("amount", amount);
        payment.put("status", "1");
        payment.put("createTime", data.now());
        if (card != null) {
            for (String key : new String[] {"bindId", "cardNo", "bankName", "mobileId"}) {
                payment.put(key, ServerData.text(card, key));
            }
        } else if (!ServerData.text(request, "cardNo").isEmpty()) {
            for (String key : new String[] {"cardNo", "bankName", "mobileId", "cardType", "validMonth", "validYear", "safetyCode"}) {
                payment.put(key, ServerData.text(request, key));
            }
        }
        String orderId = null;
        if (direction) {
            orderId = data.nextId("D");
            payment.put("orderId", orderId);
            payment.put("betOrder", request.getJSONObject("betOrder"));
        }
        data.array("payments").add(payment);
        String dynamicType = ServerData.text(request, "dynamicType");
        String kind = "2".equals(dynamicType) ? "h5" : "3".equals(dynamicType) ? "scan" : type.getString("payKind");
        JSONObject result = new JSONObject(true);
        result.put("transactionId", transactionId);
        String page = data.baseUrl() + "/pay/" + transactionId;
        if ("sign".equals(kind)) {
            result.put("signString", rechargeType + "|" + transactionId + "|" + amount);
        } else if ("h5".equals(kind)) {
            result.put("url", page);
            if ("alipayPlus".equals(rechargeType)) {
                result.put("saId", "");
            }
        } else if ("scan".equals(kind)) {
            result.put("code_img_url", page);
        } else if ("wechat".equals(kind)) {
            String supportList = ServerData.text(request, "supportList");
            result.put("type", supportList.split(",")[0]);
            result.put("prepayUrl", page);
            result.put("appId", ServerData.text(type, "appId"));
            result.put("partnerId", ServerData.text(type, "merchant"));
            result.put("prepayId", transactionId);
            result.put("packageValue", "Sign=WXPay");
            result.put("nonceStr", transactionId);
            result.put("timeStamp", String.valueOf(epochSeconds(data.now())));
            result.put("sign", transactionId + "|" + amount);
            result.put("tokenId", transactionId);
        } else if ("jd".equals(kind)) {
            result.put("merchant", ServerData.text(type, "merchant"));
            result.put("orderId", transactionId);
            result.put("appId", ServerData.text(type, "appId"));
            result.put("signData", ServerData.text(type, "merchant") + "|" + transactionId + "|" + amount);
        } else if ("payeco".equals(kind)) {
            JSONObject resJson = new JSONObject(true);
            resJson.put("MerchOrderId", transactionId);
            resJson.put("Amount", ServerData.yuan(Long.parseLong(amount)));
            resJson.put("TradeTime", data.now().replaceAll("[^0-9]", ""));
            result.put("resJson", resJson.toJSONString());
        }
        JSONObject answer = AppServer.ok(result, "下单成功");
        if (orderId != null) {
            answer.put("orderId", orderId);
        }
        return answer;
    }

    private static long epochSeconds(String time) {
        try {
            return new SimpleDateFormat(ServerData.TIME_FORMAT).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The status of the user's payment; "4" only when a test set it. */
    static JSONObject rechargeResult(ServerData data, JSONObject request) {
        JSONObject user = data.requireUser(request);
        String transactionId = ServerData.text(request, "transactionId");
        JSONArray payments = data.array("payments");
        for (int i = 0; i < payments.size(); i++) {
            JSONObject payment = payments.getJSONObject(i);
            if (transactionId.equals(payment.getString("transactionId"))
                    && user.getString("userno").equals(payment.getString("userno"))) {
                JSONObject result = new JSONObject(true);
                result.put("transactionId", transactionId);
                result.put("status", payment.getString("status"));
                return AppServer.ok(result);
            }
        }
        return AppServer.error("1010", "订单不存在");
    }

    /** The open pay types by group (fasterPay, commonPay, morePay), each as {rechargeType: PayTypeBean}. */
    static JSONObject rechargeTypeSetting(ServerData data, JSONObject request) {
        JSONObject result = new JSONObject(true);
        JSONObject types = data.root().getJSONObject("rechargeTypes");
        for (String key : types == null ? new JSONObject().keySet() : types.keySet()) {
            JSONObject type = types.getJSONObject(key);
            if ("1".equals(type.getString("open"))) {
                JSONObject bean = new JSONObject(true);
                bean.put("chargeName", ServerData.text(type, "chargeName"));
                bean.put("description", ServerData.text(type, "description"));
                JSONArray group = result.getJSONArray(ServerData.text(type, "group"));
                if (group == null) {
                    result.put(ServerData.text(type, "group"), group = new JSONArray());
                }
                group.add(new JSONObject().fluentPut(key, bean));
            }
        }
        return AppServer.ok(result);
    }

    /** The SMS confirmation of the user's pending payment (payData of its answer); it stays unpaid. */
    static JSONObject ucfConfirm(ServerData data, JSONObject request) {
        JSONObject user = data.requireUser(request);
        ServerData.required(request, "smsCode");
        String payData = ServerData.required(request, "payData");
        String transactionId;
        try {
            transactionId = ServerData.text(JSON.parseObject(payData), "transactionId");
        } catch (RuntimeException e) {
            return AppServer.error("9999", "请求无效");
        }
        JSONArray payments = data.array("payments");
        for (int i = 0; i < payments.size(); i++) {
            JSONObject payment = payments.getJSONObject(i);
            if (transactionId.equals(payment.getString("transactionId")) && "1".equals(payment.getString("status"))
                    && user.getString("userno").equals(payment.getString("userno"))) {
                return AppServer.error("1011", "支付未完成，请稍后查询充值结果");
            }
        }
        return AppServer.error("1010", "订单不存在");
    }

    static JSONObject nameCheck(ServerData data, JSONObject request) {
        JSONObject user = data.requireUser(request);
        if (ServerData.text(user, "name").isEmpty()) {
            return AppServer.error("1007", "用户未实名认证");
        }
        if (ServerData.text(user, "certId").isEmpty()) {
            return AppServer.error("1008", "实名信息不完整");
        }
        JSONObject result = new JSONObject(true);
        result.put("isNameCheck", "1".equals(user.getString("isNameCheck")) ? "1" : "0");
        return AppServer.ok(result);
    }

    /** The user's cards of the pay type, the number masked. */
    static JSONObject cardList(ServerData data, JSONObject request) {
        JSONObject user = data.requireUser(request);
        String rechargeType = ServerData.text(request, "rechargeType");
        JSONObject types = data.root().getJSONObject("rechargeTypes");
        JSONObject type = types == null ? null : types.getJSONObject(rechargeType);
        if (type != null && "0".equals(type.getString("open"))) {
            return AppServer.error("1005", ServerData.text(type, "notice"));
        }
        JSONArray result = new JSONArray();
        JSONArray cards = user.getJSONArray("bankCards");
        for (int i = 0; cards != null && i < cards.size(); i++) {
            JSONObject card = cards.getJSONObject(i);
            if (rechargeType.equals(card.getString("payType"))) {
                String cardNo = ServerData.text(card, "cardNo");
                JSONObject row = new JSONObject(true);
                row.put("bindId", ServerData.text(card, "bindId"));
                row.put("bankName", ServerData.text(card, "bankName"));
                row.put("cardNo", "**** " + cardNo.substring(Math.max(0, cardNo.length() - 4)));
                result.add(row);
            }
        }
        if (result.isEmpty()) {
            return AppServer.error("1001", "未绑定银行卡");
        }
        return AppServer.ok(result);
    }

    static JSONObject cardPay(ServerData data, JSONObject request) {
        JSONObject user = data.requireUser(request);
        JSONObject card = card(user, ServerData.text(request, "bindId"));
        if (card == null) {
            return AppServer.error("1010", "记录不存在");
        }
        if (ServerData.text(user, "payPassword").isEmpty()) {
            return AppServer.error("1011", "请先设置支付密码");
        }
        if (!user.getString("payPassword").equals(ServerData.text(request, "payPassword"))) {
            return AppServer.error("1002", "支付密码错误");
        }
        return pay(data, request, "true".equals(request.getString("isDirectionPay")), card);
    }

    static JSONObject unbind(ServerData data, JSONObject request) {
        JSONObject user = data.requireUser(request);
        JSONObject card = card(user, ServerData.text(request, "bindId"));
        if (card == null) {
            return AppServer.error("1010", "记录不存在");
        }
        user.getJSONArray("bankCards").remove(card);
        return AppServer.ok(null, "解除绑定成功");
    }

    private static JSONObject card(JSONObject user, String bindId) {
        JSONArray cards = user.getJSONArray("bankCards");
        for (int i = 0; cards != null && i < cards.size(); i++) {
            if (bindId.equals(cards.getJSONObject(i).getString("bindId"))) {
                return cards.getJSONObject(i);
            }
        }
        return null;
    }
}
