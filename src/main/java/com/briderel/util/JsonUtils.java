/*
 * parseObject and parseList are the base methods. The ByKey variants first pull out one field with
 * getJsonValue and then parse it, so a missing key, a non-object text or a bad value all give
 * null. parseLotteryHallInfo parses a list and then filters it by lottery code.
 */
package com.briderel.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briderel.model.LotteryHallInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** fastjson helpers that answer null instead of throwing on null, empty or invalid text. */
public class JsonUtils {

    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            // Null or empty text returns null without calling fastjson, and any parse exception is
            // caught.
            return StringUtil.isEmpty(json) ? null : JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> parseList(String json, Class<T> clazz) {
        try {
            return StringUtil.isEmpty(json) ? null : JSON.parseArray(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /** The array found under key of the JSON object. */
    public static <T> List<T> parseListByKey(String json, Class<T> clazz, String key) {
        // Example: {"list":[...]} with key "list" yields the parsed array; key "x" yields null.
        return parseList(getJsonValue(key, json), clazz);
    }

    /** The hall information array, keeping only the lotteries whose lotNo is a key of lotteryMap. */
    public static List<LotteryHallInfo> parseLotteryHallInfo(String json, Class<LotteryHallInfo> clazz, Map<String, String> lotteryMap) {
        List<LotteryHallInfo> infos = parseList(json, clazz);
        if (infos == null) {
            return null;
        }
        List<LotteryHallInfo> kept = new ArrayList<LotteryHallInfo>();
        for (LotteryHallInfo info : infos) {
            // A null map keeps every entry. Otherwise the input order is kept and entries whose
            // lotNo is not a key are dropped, so an empty map gives an empty list.
            if (lotteryMap == null || lotteryMap.containsKey(info.getLotNo())) {
                kept.add(info);
            }
        }
        return kept;
    }

    /** The value under key as text (objects and arrays as their JSON text); null if absent. */
    public static String getJsonValue(String key, String json) {
        try {
            JSONObject object = StringUtil.isEmpty(json) ? null : JSON.parseObject(json);
            // getString returns nested objects and arrays as JSON text, which the ByKey methods
            // then parse again.
            return object == null ? null : object.getString(key);
        } catch (Exception e) {
            return null;
        }
    }

    /** The object under key of the JSON object (key comes first). */
    public static <T> T parseObjectByKey(String key, String json, Class<T> clazz) {
        return parseObject(getJsonValue(key, json), clazz);
    }
}
