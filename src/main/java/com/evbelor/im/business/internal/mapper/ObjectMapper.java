/*
 * Converts an object to another type by writing it to JSON with one shared Gson instance and
 * reading that JSON back as the target class. It handles either a single object or a whole list.
 * Both methods create the Gson again if the static field has been set to null.
 */
package com.evbelor.im.business.internal.mapper;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

/**
 * GSON 解析器入口
 */
public class ObjectMapper {
    private static Gson gson = new Gson();

    /**
     * 根据类名，实现对象转换
     */
    public static <M, N> List<M> listObjectTolistObjectFormat(List<N> obj, Class<M> beanClass) {
        if (gson == null)
            gson = new Gson();
        List<M> list = new ArrayList<>();

        for (N entity :
                obj) {
            try {
                // The JSON round trip matches fields by name. An element that fails to convert is
                // skipped: a syntax error is printed and any other Throwable is swallowed. The
                // result can therefore be shorter than the input. A null input list throws
                // NullPointerException before the loop begins.
                list.add(gson.fromJson(gson.toJson(entity), beanClass));
            } catch (JsonSyntaxException jsonSyntaxException) {
                jsonSyntaxException.printStackTrace();
            } catch (Throwable t) {

            }
        }
        return list;
    }

    /**
     * 根据类名，实现对象转换
     */
    public static <M> M objectToObjectFormat(Object obj, Class<M> beanClass) {
        try {
            if (gson == null)
                gson = new Gson();
            return gson.fromJson(gson.toJson(obj), beanClass);
        } catch (JsonSyntaxException jsonSyntaxException) {
            jsonSyntaxException.printStackTrace();
        }
        // Reached only after a JsonSyntaxException. Any other exception propagates to the caller.
        return null;
    }
}
