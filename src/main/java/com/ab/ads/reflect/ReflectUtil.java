package com.ab.ads.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public final class ReflectUtil {
    private ReflectUtil() {
    }

    /** The instance fields of the object and its superclasses by name (subclass fields win); empty for null. */
    public static Map<String, Object> getFields(Object target) {
        Map<String, Object> fields = new HashMap<>();
        if (target == null) {
            return fields;
        }
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || fields.containsKey(f.getName())) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    fields.put(f.getName(), f.get(target));
                } catch (Exception ignored) {
                    // inaccessible field: left out
                }
            }
        }
        return fields;
    }
}
