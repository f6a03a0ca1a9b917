/*
 * Calls a function object of unknown interface by its public invoke method with the given number
 * of arguments. The first commit names the same Kotlin function types differently in each file
 * (Action2, BinaryOperation, or0, ...), so the composer, which must run restart blocks, node
 * factories and node setters from any of them, finds the invoke(Object...) method by arity.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public final class FunctionCalls {
    private static final ConcurrentHashMap<String, Method> METHODS = new ConcurrentHashMap<>();

    private FunctionCalls() {
    }

    /** A two-argument function the runtime makes itself (restart blocks). */
    public interface Fn2 {
        Object invoke(Object first, Object second);
    }

    public static Object call(Object function, Object... args) {
        if (function == null) {
            throw new NullPointerException("function is null");
        }
        Class<?> cls = function.getClass();
        String cacheKey = cls.getName() + "/" + args.length;
        Method method = METHODS.get(cacheKey);
        if (method == null) {
            method = find(cls, args.length);
            if (method == null) {
                throw new IllegalArgumentException(cls.getName() + " has no invoke method taking " + args.length + " arguments");
            }
            method.setAccessible(true);
            METHODS.put(cacheKey, method);
        }
        try {
            return method.invoke(function, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Method find(Class<?> cls, int arity) {
        Method fallback = null;
        for (Method m : cls.getMethods()) {
            if (!m.getName().equals("invoke") || m.getParameterCount() != arity || m.isBridge()) {
                continue;
            }
            boolean allObjects = true;
            for (Class<?> p : m.getParameterTypes()) {
                if (p != Object.class) {
                    allObjects = false;
                    break;
                }
            }
            if (allObjects) {
                return m;
            }
            fallback = m;
        }
        return fallback;
    }
}
