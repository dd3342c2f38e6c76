/*
 * Test and development replacement of the app server: the user commands (user/login;
 * spec/protocol.md §3.5).
 */
package appserver;

import java.util.Map;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class UserCommands {

    static void register(Map<String, AppServer.Command> commands) {
        commands.put("user/login", UserCommands::login);
        commands.put("user/accountInfo", (data, request) -> AppServer.ok(accountBean(data.requireUser(request))));
        commands.put("gold/exchangeQuota", UserCommands::exchangeQuota);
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

    /** UserAccountBean, the 16 fields of protocol.md §2.7; balance = drawBalance + noDrawBalance. */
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
}
