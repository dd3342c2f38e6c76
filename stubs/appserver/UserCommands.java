/*
 * Test and development replacement of the app server: the user commands (user/login), registration
 * and the password, security-question and 我的双色球 screens' commands (user/sendVerifyCode,
 * user/setLoginPassword, user/freeSetting, user/setPayPassword, user/modifyPayPassword, user/setQuestion,
 * mySsq/state) and user/realName.
 */
package appserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.Random;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class UserCommands {

    static void register(Map<String, AppServer.Command> commands) {
        commands.put("user/login", UserCommands::login);
        commands.put("user/accountInfo", (data, request) -> AppServer.ok(accountBean(data.requireUser(request))));
        commands.put("user/realName", UserCommands::realName);
        commands.put("gold/exchangeQuota", UserCommands::exchangeQuota);
        commands.put("gold/exchange", UserCommands::exchange);
        commands.put("user/couponCount", UserCommands::couponCount);
        commands.put("user/hotLine", UserCommands::hotLine);
        commands.put("user/nickNameCheck", UserCommands::nickNameCheck);
        commands.put("user/userLevel", UserCommands::userLevel);
        commands.put("gift/query", UserCommands::giftQuery);
        commands.put("gift/submit", UserCommands::giftSubmit);
        commands.put("user/sendVerifyCode", UserCommands::sendVerifyCode);
        commands.put("user/setLoginPassword", UserCommands::setLoginPassword);
        commands.put("user/freeSetting", UserCommands::freeSetting);
        commands.put("user/setPayPassword", UserCommands::setPayPassword);
        commands.put("user/modifyPayPassword", UserCommands::modifyPayPassword);
        commands.put("user/setQuestion", UserCommands::setQuestion);
        commands.put("mySsq/state", UserCommands::mySsqState);
    }

    /** The user whose userName or mobileId and password match → UserBean; else "1002". */
    static JSONObject login(ServerData data, JSONObject request) {
        String userName = ServerData.required(request, "userName");
        String password = ServerData.required(request, "password");
        JSONArray users = data.array("users");
        for (int i = 0; i < users.size(); i++) {
            JSONObject user = users.getJSONObject(i);
            boolean named = userName.equals(user.getString("userName")) || userName.equals(user.getString("mobileId"));
            if (named && password.equals(user.getString("password"))) {
                return AppServer.ok(userBean(user), "登录成功");
            }
        }
        return AppServer.error("1002", "用户名或密码错误");
    }

    /** UserBean: userno, userName, accessToken (the user's token), userAccountBean. */
    static JSONObject userBean(JSONObject user) {
        JSONObject bean = new JSONObject(true);
        bean.put("userno", ServerData.text(user, "userno"));
        bean.put("userName", ServerData.text(user, "userName"));
        bean.put("accessToken", ServerData.text(user, "token"));
        bean.put("userAccountBean", accountBean(user));
        return bean;
    }

    /** UserAccountBean, its 16 fields; balance = drawBalance + noDrawBalance. */
    static JSONObject accountBean(JSONObject user) {
        long draw = ServerData.fen(user.getString("drawBalance"));
        long noDraw = ServerData.fen(user.getString("noDrawBalance"));
        JSONObject bean = new JSONObject(true);
        bean.put("balance", ServerData.yuan(draw + noDraw));
        bean.put("drawBalance", ServerData.yuan(draw));
        bean.put("noDrawBalance", ServerData.yuan(noDraw));
        bean.put("goldBalance", String.valueOf(ServerData.units(user.getString("goldBalance"))));
        bean.put("goldExchange", String.valueOf(ServerData.units(user.getString("goldExchange"))));
        bean.put("happyBeanBalance", String.valueOf(ServerData.units(user.getString("happyBeanBalance"))));
        bean.put("nickName", ServerData.text(user, "nickName"));
        bean.put("headpic", ServerData.text(user, "headpic"));
        bean.put("transferFlag", "2".equals(user.getString("transferFlag")) ? "2" : "1");
        for (String key : new String[] {"bankName", "bankNo", "name", "certId", "mobileId", "pkgName"}) {
            bean.put(key, ServerData.text(user, key));
        }
        bean.put("isNameCheck", "1".equals(user.getString("isNameCheck")) ? "1" : "0");
        return bean;
    }

    /** The user's exchange quota in fen, as UserConsumptionBean. */
    static JSONObject exchangeQuota(ServerData data, JSONObject request) {
        JSONObject user = data.requireUser(request);
        JSONObject result = new JSONObject(true);
        result.put("balance", String.valueOf(ServerData.units(user.getString("exchangeQuota"))));
        return AppServer.ok(result);
    }

    /** "22" cash → 乐豆 (100 per yuan), "21" 乐豆 → 彩金; answers the new UserAccountBean. */
    static JSONObject exchange(ServerData data, JSONObject request) {
        JSONObject user = data.requireUser(request);
        String amount = ServerData.text(request, "amount").trim();
        if (!amount.matches("\\d+(\\.\\d{1,2})?") || ServerData.fen(amount) <= 0) {
            return AppServer.error("1004", "兑换金额无效");
        }
        long fen = ServerData.fen(amount);
        long draw = ServerData.fen(user.getString("drawBalance"));
        long noDraw = ServerData.fen(user.getString("noDrawBalance"));
        long gold = ServerData.units(user.getString("goldBalance"));
        long goldExchange = ServerData.units(user.getString("goldExchange"));
        String type = ServerData.text(request, "exchangeType");
        if ("22".equals(type)) {
            long quota = ServerData.units(user.getString("exchangeQuota"));
            if (fen > quota) {
                return AppServer.error("1006", "兑换额度不足");
            }
            if (fen > draw + noDraw) {
                return AppServer.error("1003", "您的账户余额不足");
            }
            long fromNoDraw = Math.min(fen, noDraw);
            user.put("noDrawBalance", ServerData.yuan(noDraw - fromNoDraw));
            user.put("drawBalance", ServerData.yuan(draw - (fen - fromNoDraw)));
            user.put("goldBalance", String.valueOf(gold + fen));
            user.put("exchangeQuota", String.valueOf(quota - fen));
            ledger(data, user, "cash", "22", "兑换乐豆", fen, "0");
            ledger(data, user, "gold", "22", "现金兑换", fen, "1");
        } else if ("21".equals(type)) {
            long beans = fen;
            if (beans % 200 != 0) {
                return AppServer.error("1004", "兑换金额无效");
            }
            if (beans > goldExchange) {
                return AppServer.error("1003", "可兑换乐豆不足");
            }
            if (beans > gold) {
                return AppServer.error("1003", "乐豆余额不足");
            }
            user.put("goldBalance", String.valueOf(gold - beans));
            user.put("goldExchange", String.valueOf(goldExchange - beans));
            user.put("noDrawBalance", ServerData.yuan(noDraw + fen));
            ledger(data, user, "gold", "21", "兑换彩金", beans, "0");
            ledger(data, user, "cash", "21", "乐豆兑换彩金", fen, "1");
        } else {
            return AppServer.error("9999", "请求无效");
        }
        return AppServer.ok(accountBean(user), "兑换成功");
    }

    /** One record of the user's ledger (accountDetails). */
    private static void ledger(ServerData data, JSONObject user, String account, String businessType, String memo,
            long amount, String inOut) {
        JSONObject record = new JSONObject(true);
        record.put("id", data.nextId("L"));
        record.put("userno", user.getString("userno"));
        record.put("account", account);
        record.put("businessType", businessType);
        record.put("memo", memo);
        record.put("amount", String.valueOf(amount));
        record.put("inOut", inOut);
        record.put("createTime", data.now());
        data.array("accountDetails").add(record);
    }

    // ---- personal centre ----

    /** num = usable coupons (not used, not expired); display "1" when one expires within 3 days. */
    static JSONObject couponCount(ServerData data, JSONObject request) {
        JSONObject user = data.requireUser(request);
        String now = data.now();
        String soon = shiftDays(now, 3);
        int num = 0;
        boolean expiring = false;
        JSONArray coupons = user.getJSONArray("coupons");
        for (int i = 0; coupons != null && i < coupons.size(); i++) {
            JSONObject coupon = coupons.getJSONObject(i);
            String expire = ServerData.text(coupon, "expireTime");
            if (!"1".equals(coupon.getString("used")) && expire.compareTo(now) >= 0) {
                num++;
                expiring |= expire.compareTo(soon) <= 0;
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("num", String.valueOf(num));
        result.put("display", expiring ? "1" : "0");
        return AppServer.ok(result);
    }

    static JSONObject hotLine(ServerData data, JSONObject request) {
        JSONObject user = data.requireUser(request);
        boolean vip = "1".equals(user.getString("isVip"));
        JSONObject config = data.root().getJSONObject("config");
        JSONObject result = new JSONObject(true);
        result.put("customPhone", ServerData.text(config, vip ? "vipHotLine" : "hotLine"));
        result.put("isVip", vip ? "1" : "0");
        return AppServer.ok(result);
    }

    static JSONObject nickNameCheck(ServerData data, JSONObject request) {
        JSONObject user = data.requireUser(request);
        String nickName = ServerData.text(user, "nickName");
        boolean sensitive = false;
        JSONArray words = data.array("sensitiveWords");
        for (int i = 0; i < words.size(); i++) {
            sensitive |= nickName.toLowerCase().contains(words.getString(i).toLowerCase());
        }
        boolean repeated = false;
        JSONArray users = data.array("users");
        for (int i = 0; i < users.size(); i++) {
            JSONObject other = users.getJSONObject(i);
            repeated |= other != user && !nickName.isEmpty() && nickName.equals(other.getString("nickName"));
        }
        JSONObject result = new JSONObject(true);
        result.put("isSensitiveWord", sensitive ? "1" : "0");
        result.put("isRepet", repeated ? "1" : "0");
        return AppServer.ok(result);
    }

    /** USD: level, isBirthday (certId's MMdd is today's), isNewUser (no order at all). */
    static JSONObject userLevel(ServerData data, JSONObject request) {
        JSONObject user = data.requireUser(request);
        String certId = ServerData.text(user, "certId");
        String today = data.now().substring(5, 7) + data.now().substring(8, 10);
        boolean newUser = true;
        JSONArray orders = data.array("orders");
        for (int i = 0; i < orders.size(); i++) {
            newUser &= !user.getString("userno").equals(orders.getJSONObject(i).getString("userno"));
        }
        JSONObject level = new JSONObject(true);
        level.put("level", ServerData.text(user, "level"));
        level.put("isBirthday", certId.length() == 18 && certId.substring(10, 14).equals(today) ? "1" : "0");
        level.put("isNewUser", newUser ? "1" : "0");
        JSONObject result = new JSONObject(true);
        result.put("USD", level);
        return AppServer.ok(result);
    }

    static JSONObject giftQuery(ServerData data, JSONObject request) {
        JSONObject gift = data.requireUser(request).getJSONObject("gift");
        if (gift == null || !"waiting".equals(gift.getString("state"))) {
            return AppServer.error("1001", "暂无赠送");
        }
        JSONObject result = new JSONObject(true);
        result.put("lotNo", ServerData.text(gift, "lotNo"));
        return AppServer.ok(result);
    }

    /** "1" declines the waiting gift; "2" receives it as a new cash gift order. */
    static JSONObject giftSubmit(ServerData data, JSONObject request) {
        JSONObject user = data.requireUser(request);
        String item = ServerData.required(request, "giftItem");
        JSONObject gift = user.getJSONObject("gift");
        if (gift == null || !"waiting".equals(gift.getString("state"))) {
            return AppServer.error("1011", "赠送已处理");
        }
        if ("1".equals(item)) {
            gift.put("state", "declined");
            return AppServer.ok(null, "已放弃");
        }
        if (!"2".equals(item)) {
            return AppServer.error("9999", "请求无效");
        }
        gift.put("state", "received");
        JSONObject order = new JSONObject(true);
        order.put("id", data.nextId("G"));
        order.put("userno", user.getString("userno"));
        order.put("account", "cash");
        order.put("lotNo", ServerData.text(gift, "lotNo"));
        JSONArray hall = data.array("lotteryHall");
        for (int i = 0; i < hall.size(); i++) {
            if (order.getString("lotNo").equals(hall.getJSONObject(i).getString("lotNo"))) {
                order.put("lotName", hall.getJSONObject(i).getString("lotName"));
                order.put("batchCode", hall.getJSONObject(i).getString("batchCode"));
            }
        }
        order.put("amount", "200");
        order.put("amt", "200");
        order.put("multiple", "1");
        order.put("zhushu", "1");
        order.put("isGiftOrder", "1");
        order.put("state", "C2");
        order.put("createTime", data.now());
        data.array("orders").add(order);
        return AppServer.ok(null, "领取成功");
    }

    // ---- registration, passwords and 我的双色球 ----

    /** A fresh 6-digit SMS code for the phone, kept in verifyCodes; the console stands in for the SMS gateway. */
    static JSONObject sendVerifyCode(ServerData data, JSONObject request) {
        String phone = ServerData.text(request, "phoneNumber");
        if (!phone.matches("1\\d{10}")) {
            return AppServer.error("9999", "手机号码不合法");
        }
        String code = String.format("%06d", new Random().nextInt(1000000));
        JSONObject entry = new JSONObject();
        entry.put("phone", phone);
        entry.put("code", code);
        data.array("verifyCodes").add(entry);
        System.out.println("SMS " + phone + ": " + code);
        return AppServer.ok(null, "验证码已发送");
    }

    /** Checks phone, password and the SMS code (used once); sets the password, creating the user if new. */
    static JSONObject setLoginPassword(ServerData data, JSONObject request) {
        String phone = ServerData.text(request, "phoneNumber");
        String password = ServerData.text(request, "password");
        String code = ServerData.text(request, "verifyCode");
        if (!phone.matches("1\\d{10}")) {
            return AppServer.error("9999", "手机号码不合法");
        }
        if (password.length() < 6 || password.length() > 16) {
            return AppServer.error("9999", "密码长度应为6-16位");
        }
        JSONArray codes = data.array("verifyCodes");
        int found = -1;
        for (int i = 0; i < codes.size(); i++) {
            if (phone.equals(codes.getJSONObject(i).getString("phone")) && code.equals(codes.getJSONObject(i).getString("code"))) {
                found = i;
            }
        }
        if (found < 0) {
            return AppServer.error("1009", "验证码错误");
        }
        codes.remove(found);
        JSONArray users = data.array("users");
        JSONObject user = null;
        long largest = 0;
        for (int i = 0; i < users.size(); i++) {
            JSONObject other = users.getJSONObject(i);
            if (phone.equals(other.getString("userName")) || phone.equals(other.getString("mobileId"))) {
                user = other;
            }
            if (ServerData.isNumber(other.getString("userno"))) {
                largest = Math.max(largest, Long.parseLong(other.getString("userno")));
            }
        }
        if (user == null) {
            user = new JSONObject(true);
            String userno = String.valueOf(largest + 1);
            user.put("userno", userno);
            user.put("userName", phone);
            user.put("mobileId", phone);
            user.put("token", "tk" + userno);
            for (String key : new String[] {"drawBalance", "noDrawBalance", "goldBalance", "goldExchange", "happyBeanBalance", "exchangeQuota"}) {
                user.put(key, "0");
            }
            user.put("isNameCheck", "0");
            user.put("level", "0");
            user.put("transferFlag", "1");
            user.put("coupons", new JSONArray());
            user.put("bankCards", new JSONArray());
            users.add(user);
        }
        user.put("password", password);
        return AppServer.ok(userBean(user), "注册成功");
    }

    static JSONObject freeSetting(ServerData data, JSONObject request) {
        JSONObject user = data.requireUser(request);
        JSONObject result = new JSONObject(true);
        for (String key : new String[] {"freePwdAmt", "freePwdGoldAmt"}) {
            result.put(key, ServerData.text(user, key).isEmpty() ? "0" : user.getString(key));
        }
        return AppServer.ok(result);
    }

    static JSONObject setPayPassword(ServerData data, JSONObject request) {
        JSONObject user = data.requireUser(request);
        String payPassword = ServerData.text(request, "payPassword");
        if (!payPassword.matches("\\d{6}")) {
            return AppServer.error("9999", "支付密码应为6位数字");
        }
        if (!ServerData.text(user, "payPassword").isEmpty()) {
            return AppServer.error("1011", "已设置支付密码");
        }
        user.put("payPassword", payPassword);
        user.put("question", ServerData.text(request, "question"));
        user.put("answer", ServerData.text(request, "answer"));
        return AppServer.ok(null, "设置成功");
    }

    static JSONObject modifyPayPassword(ServerData data, JSONObject request) {
        JSONObject user = data.requireUser(request);
        if (!ServerData.text(request, "oldPayPassword").equals(ServerData.text(user, "payPassword"))) {
            return AppServer.error("1002", "支付密码错误");
        }
        String payPassword = ServerData.text(request, "payPassword");
        if (!payPassword.matches("\\d{6}")) {
            return AppServer.error("9999", "支付密码应为6位数字");
        }
        user.put("payPassword", payPassword);
        return AppServer.ok(null, "修改成功");
    }

    static JSONObject setQuestion(ServerData data, JSONObject request) {
        JSONObject user = data.requireUser(request);
        user.put("question", ServerData.required(request, "question"));
        user.put("answer", ServerData.required(request, "answer"));
        return AppServer.ok(null, "设置成功");
    }

    /** Real-name verification: name, identity number and bank card go on the user, who counts as checked. */
    static JSONObject realName(ServerData data, JSONObject request) {
        JSONObject user = data.requireUser(request);
        for (String key : new String[] {"name", "certId", "bankName"}) {
            user.put(key, ServerData.required(request, key));
        }
        user.put("bankNo", ServerData.required(request, "cardNo"));
        user.put("isNameCheck", "1");
        return AppServer.ok(null, "认证成功");
    }

    /** The user's subscription {state, effectiveTime}; state "0" = expired. None → "1001". */
    static JSONObject mySsqState(ServerData data, JSONObject request) {
        JSONObject mySsq = data.requireUser(request).getJSONObject("mySsq");
        if (mySsq == null) {
            return AppServer.error("1001", "暂无数据");
        }
        return AppServer.ok(mySsq);
    }

    /** The time text days later (same format). */
    private static String shiftDays(String time, int days) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(ServerData.TIME_FORMAT);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(time));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
