/*
 * Renders a function object as text the way Kotlin prints lambdas: its function interface with
 * type arguments, without the kotlin.jvm.functions. package.
 */
package unnamed;

import java.lang.reflect.Type;

public final class StringRenderer {
    private StringRenderer() {
    }

    public static String render(Object function) {
        Type[] interfaces = function.getClass().getGenericInterfaces();
        String text = interfaces.length > 0 ? interfaces[0].toString() : function.getClass().getName();
        return text.startsWith("kotlin.jvm.functions.") ? text.substring("kotlin.jvm.functions.".length()) : text;
    }
}
