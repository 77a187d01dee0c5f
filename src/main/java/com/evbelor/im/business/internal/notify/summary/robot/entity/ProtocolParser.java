/*
 * Declares the parse contract for protocol entities and a factory for them. The factory first
 * checks that the text is a JSON object, then builds the entity reflectively from its class and
 * optional constructor arguments, then lets the entity parse the same text.
 */
package com.evbelor.im.business.internal.notify.summary.robot.entity;

import android.text.TextUtils;
import android.util.Pair;

import com.evbelor.im.business.log.LogUtils;

import org.json.JSONObject;

import java.lang.reflect.Constructor;

public interface ProtocolParser<T> {

    T parse(String json);

    class ProtocolParserFactory{
        public static <T extends ProtocolParser<T>> T parse(Class<T> clz, String json, Pair<? extends Class<?>, ?>... agrs){
            T entity = null;
            if (!TextUtils.isEmpty(json)){
                try {
                    // 校验是否为合法的json
                    new JSONObject(json);
                    // In each pair, first is a constructor parameter type and second is the
                    // argument. getConstructor needs a public constructor whose declared parameter
                    // types match these exactly.
                    Class<?>[] parameterTypes = new Class<?>[agrs.length];
                    Object[] initargs = new Object[agrs.length];
                    for (int index = 0 ; index < agrs.length ; index++){
                        parameterTypes[index] = agrs[index].first;
                        initargs[index] = agrs[index].second;
                    }
                    if (agrs.length > 0) {
                        Constructor<T> constructor = clz.getConstructor(parameterTypes);
                        entity = constructor.newInstance(initargs);
                    }
                    else {
                        entity = clz.newInstance();
                    }

                    // Returns whatever parse returns, which may be null. Empty, invalid or
                    // non-object JSON yields null, while an exception thrown inside parse returns
                    // the constructed but unparsed entity.
                    return entity.parse(json);
                } catch (Exception e) {
                    LogUtils.e("ProtocolParserFactory","Parse Json error:" +e+"====with===json:"+json);
                }
            }
            return  entity;
        }
    }
}
