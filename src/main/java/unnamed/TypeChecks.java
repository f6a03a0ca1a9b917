/*
 * Kotlin's function-arity check before a cast to a function type (TypeIntrinsics): checkArity
 * fails when f is not a function of that many arguments, and returns f.
 */
package unnamed;

import java.lang.reflect.Method;

public final class TypeChecks {
    private TypeChecks() {
    }

    public static Object checkArity(int arity, Object f) {
        if (f == null) {
            return null;
        }
        for (Method method : f.getClass().getMethods()) {
            if (method.getName().equals("invoke") && method.getParameterCount() == arity) {
                return f;
            }
        }
        throw new ClassCastException(f.getClass().getName() + " cannot be cast to a function of " + arity + " arguments");
    }
}
