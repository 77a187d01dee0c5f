/*
 * Creates instances of a stored class reflectively through its no-argument constructor, as a
 * Factory.
 */
package app.image;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;

/**
 * 使用反射实现 Factory
 */
public final class ReflectFactory<T> implements Factory<T> {
    public final Class<? extends T> clazz;

    public ReflectFactory(@NonNull Class<? extends T> clazz) {
        this.clazz = clazz;
    }

    @NonNull
    @Override
    public final T create()
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        T t;
        // Class.newInstance needs an accessible no-argument constructor and passes on any
        // exception that constructor throws, checked ones included.
        t=clazz.newInstance();
        return t;
    }
}
