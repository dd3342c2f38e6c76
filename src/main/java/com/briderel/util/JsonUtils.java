package com.briderel.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/** fastjson helpers that answer null instead of throwing on null, empty or invalid text. */
public class JsonUtils {

    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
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

    /** The value under key as text (objects and arrays as their JSON text); null if absent. */
    public static String getJsonValue(String key, String json) {
        try {
            JSONObject object = StringUtil.isEmpty(json) ? null : JSON.parseObject(json);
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
