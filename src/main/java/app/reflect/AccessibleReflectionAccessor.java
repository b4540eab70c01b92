/*
 * Gives Gson's reflection layer an accessor that calls setAccessible(true) on each member passed
 * in.
 */
package app.reflect;

import com.google.gson.internal.reflect.ReflectionAccessor;

import java.lang.reflect.AccessibleObject;

public final class AccessibleReflectionAccessor extends ReflectionAccessor {
    @Override
    public final void makeAccessible(AccessibleObject accessibleObject) {
        accessibleObject.setAccessible(true);
    }
}
