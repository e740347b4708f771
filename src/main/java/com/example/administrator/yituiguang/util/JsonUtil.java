/*
 * Converts objects to and from JSON with a single shared Gson instance.
 */
package com.example.administrator.yituiguang.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * Gson conversions; a text that does not parse gives null.
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    public static String ObjToJson(Object obj) {
        return gson.toJson(obj);
    }

    public static <T> T JsonToObj(String json, Class<T> clss) {
        try {
            return gson.fromJson(json, clss);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Takes a reflective Type so that generic targets such as a list of entities can be parsed; a
     * JsonParseException, including malformed syntax, yields null as in the Class overload.
     */
    public static <T> T JsonToObj(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
