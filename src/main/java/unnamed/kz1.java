/*
 * The reflective Throwable.addSuppressed method Kotlin falls back to on old platforms, or null
 * when the runtime has none.
 */
package unnamed;

import java.lang.reflect.Method;

public final class kz1 {
    public static final Method a = find();

    private kz1() {
    }

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
