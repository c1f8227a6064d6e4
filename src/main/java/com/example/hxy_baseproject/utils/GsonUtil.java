package com.example.hxy_baseproject.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson conversions between JSON and beans, and look-up of a value by its path in a JSON tree.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();
    private static final JsonParser parser = new JsonParser();

    public static JsonParser getParser() {
        return parser;
    }

    public static JsonElement parseJson(String json) {
        return JsonParser.parseString(json);
    }

    public static String beanToJson(Object bean) {
        return gson.toJson(bean);
    }

    public static <T> T jsonToBean(String json, Class<T> classT) {
        return gson.fromJson(json, classT);
    }

    public static <T> T jsonToBean(JsonObject json, Class<T> classT) {
        return gson.fromJson(json, classT);
    }

    public static <T> List<T> jsonArrayToList(JsonArray array, Class<T> classT) {
        List<T> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement element : array) {
                list.add(gson.fromJson(element, classT));
            }
        }
        return list;
    }

    /**
     * The element at a path of member names such as "a/b/c" under root. A null or empty path is
     * root itself; a name that is missing, or a step into something that is not an object, gives
     * null.
     */
    public static JsonElement getInPath(JsonElement root, String path) {
        if (path == null || path.isEmpty()) {
            return root;
        }
        JsonElement current = root;
        for (String name : path.split("/")) {
            if (name.isEmpty()) {
                continue;
            }
            if (current == null || !current.isJsonObject()) {
                return null;
            }
            current = current.getAsJsonObject().get(name);
        }
        return current;
    }
}
