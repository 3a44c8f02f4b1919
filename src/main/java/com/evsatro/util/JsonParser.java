/*
 * Joins the first candidate word of each entry in a speech-dictation JSON result's "ws" array into
 * one string.
 */
package com.evsatro.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 讯飞听写结果解析
 */
public class JsonParser {

    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            // A parse error stops the loop, and the words gathered so far are returned; unparsable
            // input yields an empty string.
            e.printStackTrace();
        }
        return ret.toString();
    }
}
