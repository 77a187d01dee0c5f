package convert;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/** Turns a pay-SDK request object into its parameters: each set public field, by name. */
public final class DoubleUtils {
    private DoubleUtils() {
    }

    public static HashMap<String, Object> toMap(Object request) {
        HashMap<String, Object> map = new HashMap<>();
        if (request == null) {
            return map;
        }
        for (Field field : request.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(request);
                if (value != null) {
                    map.put(field.getName(), value);
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return map;
    }
}
