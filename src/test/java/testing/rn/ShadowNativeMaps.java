package testing.rn;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeArray;
import com.facebook.react.bridge.NativeMap;
import com.facebook.react.bridge.ReadableNativeArray;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * The RN host's part on the JVM for code that builds RN's native maps and arrays directly
 * (app.im.ImMessageConverter): their natives (libreactnativejni) only load on a device, so here
 * they keep what is put in them in RN's JVM map and array ({@link #values}).
 */
public final class ShadowNativeMaps {
    private ShadowNativeMaps() {
    }


    /** The JVM map a native map stands for. */
    public static JavaOnlyMap values(WritableNativeMap map) {
        return ((Map) Shadow.extract(map)).values;
    }

    /** The JVM array a native array stands for. */
    public static JavaOnlyArray values(WritableNativeArray array) {
        return ((Array) Shadow.extract(array)).values;
    }

    @Implements(NativeMap.class)
    public static class NoLoadNativeMap {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    @Implements(NativeArray.class)
    public static class NoLoadNativeArray {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    @Implements(ReadableNativeMap.class)
    public static class NoLoadReadableNativeMap {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    @Implements(ReadableNativeArray.class)
    public static class NoLoadReadableNativeArray {
        @Implementation
        protected static void __staticInitializer__() {
        }
    }

    @Implements(WritableNativeMap.class)
    public static class Map {
        final JavaOnlyMap values = new JavaOnlyMap();

        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected void putBoolean(String key, boolean value) {
            values.putBoolean(key, value);
        }

        @Implementation
        protected void putDouble(String key, double value) {
            values.putDouble(key, value);
        }

        @Implementation
        protected void putInt(String key, int value) {
            values.putInt(key, value);
        }

        @Implementation
        protected void putNull(String key) {
            values.putNull(key);
        }

        @Implementation
        protected void putString(String key, String value) {
            values.putString(key, value);
        }
    }

    @Implements(WritableNativeArray.class)
    public static class Array {
        final JavaOnlyArray values = new JavaOnlyArray();

        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected void pushNativeMap(WritableNativeMap map) {
            values.pushMap(values(map));
        }
    }
}
