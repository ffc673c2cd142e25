/*
 * Lazily creates one shared Gson instance behind a singleton and wraps common conversions between
 * JSON and maps, objects and lists.
 */
package com.solnobex.app.comon;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class GsonTools {
    private static Gson gson;
    private static GsonTools gsonTools;

    public static GsonTools getInstance() {
        if (gsonTools == null) {
            gsonTools = new GsonTools();
        }
        return gsonTools;
    }

    public Gson getGson() {
        if (gson == null) {

            gson = new Gson();

        }
        return gson;
    }

    public String mapToJson(HashMap map) {

        return getGson().toJson(map);
    }

    /**
     * Returns null instead of throwing when parsing fails.
     */
    public <T> T jsonToBean(String json, Class<T> tClass) {
        try {
            return getGson().fromJson(json, tClass);

        } catch (Exception e) {
            Print.e("e.printStackTrace()", e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    public <T> List<T> jsonToList(String json, Class<T> classOfT) {
        // Builds the List<T> type at runtime so that elements are created as classOfT instead of
        // generic maps; parse errors are not caught here.
        Type type = TypeToken.getParameterized(List.class, classOfT).getType();
        return getGson().fromJson(json, type);
    }

    public String beanToJson(Object object) {
        // A null object becomes an empty string rather than the text null.
        if (object == null) {
            return "";
        }
        return getGson().toJson(object);
    }
}
