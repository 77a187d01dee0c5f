/*
 * Reads JSON files from app assets, caches their text by file name in a static WeakHashMap, and
 * parses one into a map. getMsgFilterMap calls getMapJson, which uses the cache or else loads
 * through getAssertFileJson and loadJson. Only non-empty text is cached. Failures come back as
 * null rather than as exceptions.
 */
package com.evbelor.im.core.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.evbelor.im.core.conn.LogWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 资源文件读取工具
 */

public class AssetUtil {

    /**
     * Keys are weak, so an entry can vanish once nothing else holds that key String, and a later
     * call then reloads from assets.
     */
    public static WeakHashMap<String, String> mCache = new WeakHashMap<String, String>();

    private static String getAssertFileJson(Context context, String fileName) {
        if (context == null) {
            return null;
        }

        AssetManager assetsManager = context.getAssets();
        if (assetsManager == null) {
            return null;
        }

        String fileContent = loadJson(assetsManager, fileName);
        if (TextUtils.isEmpty(fileContent)) {
            return null;
        }
        return fileContent;
    }


    private static String getMapJson(Context context, String fileName) {
        String content;

        if (mCache != null && mCache.containsKey(fileName)) {
            content = mCache.get(fileName);
        } else {
            // Recreates the cache if the public field was set to null from outside.
            if (mCache == null) {
                mCache = new WeakHashMap<String, String>();
            }

            content = getAssertFileJson(context, fileName);
            // Empty or failed reads are not cached, so they are retried on every call.
            if (!TextUtils.isEmpty(content)) {
                mCache.put(fileName, content);
            }
        }

        return content;
    }

    public static Map<String, List<Double>> getMsgFilterMap(Context context, String fileName) {
        try {
            String content = getMapJson(context, fileName);
            // Only a Map result is returned; any other result, or any exception while parsing or
            // casting, ends in null.
            if (JsonMapper.json2map(content) instanceof Map) {
                return (HashMap) JsonMapper.json2map(content);
            }
        } catch (Exception e) {
            LogWrapper.e("getMsgFilterMap json error");
        }

        return null;
    }

    /**
     * 加载本地json文件
     */
    public static String loadJson(AssetManager manager, String fileName) {

        if (TextUtils.isEmpty(fileName)) {
            return null;
        }

        String trimName = fileName.trim();
        // The suffix check uses the trimmed name, and any name not ending in .json returns null
        // without opening anything.
        if (!trimName.endsWith(".json")) {
            return null;
        }

        if (manager == null) {
            return null;
        }

        try {
            InputStream in = manager.open(fileName);
            // The buffer is sized from available() and filled by a single read call.
            int length = in.available();
            //申明数组,数组的长度为输入流的长度
            byte[] buffer = new byte[length];
            in.read(buffer);
            in.close();
            // The bytes are decoded as UTF-8 whatever the file's actual encoding.
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
