package com.dorrerex.guanzhi.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorrerex.guanzhi.bean.BaseEntity;
import com.dorrerex.guanzhi.bean.BaseSingleEntity;

import java.util.ArrayList;
import java.util.List;

import miaoyongjun.autil.utils.SPUtils;

/**
 * @描述 fastjson 解析与本地 json 缓存
 */
public class JsonUtil {

    /**
     * null for a null or empty string.
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, clazz);
    }

    /**
     * data must be a JSON array of T; otherwise getData() is null.
     */
    public static <T> BaseEntity<T> parseJsonToBaseList(String json, Class<T> clazz) {
        JSONObject object = JSON.parseObject(json);
        BaseEntity<T> entity = new BaseEntity<>();
        entity.setStatus(object.getIntValue("status"));
        entity.setInfo(object.getString("info"));
        Object data = object.get("data");
        if (data instanceof JSONArray) {
            entity.setData(((JSONArray) data).toJavaList(clazz));
        }
        return entity;
    }

    /**
     * data must be one JSON object; otherwise getData() is null.
     */
    public static <T> BaseSingleEntity<T> parseJsonToBaseSingleList(String json, Class<T> clazz) {
        JSONObject object = JSON.parseObject(json);
        BaseSingleEntity<T> entity = new BaseSingleEntity<>();
        entity.setStatus(object.getIntValue("status"));
        entity.setInfo(object.getString("info"));
        Object data = object.get("data");
        if (data instanceof JSONObject) {
            entity.setData(((JSONObject) data).toJavaObject(clazz));
        }
        return entity;
    }

    /**
     * The list stored under key, or a new empty list.
     */
    public static <T> List<T> getEntityList(Context context, String key, Class<T> clazz) {
        String json = (String) SPUtils.get(context, key, "");
        List<T> list = TextUtils.isEmpty(json) ? null : JSON.parseArray(json, clazz);
        return list == null ? new ArrayList<T>() : list;
    }

    public static void putEntity(Context context, String key, Object object) {
        SPUtils.put(context, key, JSON.toJSONString(object));
    }
}
