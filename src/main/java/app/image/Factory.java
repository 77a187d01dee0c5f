/*
 * Declares a no-argument creator of T whose creation may fail with reflection exceptions.
 */
package app.image;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;

public interface Factory<T> {
    @NonNull
    T create()
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;
}
