/*
 * A function of one argument (Kotlin's Function1) under its letter name: a Function1, called as
 * i(arg). Implementations override i (or any other name of Function1's cycle). Not generic, since
 * the Kotlin callers name it without type arguments.
 */
package unnamed;

public interface kr0 extends Function1<Object, Object> {
    /** f as a Transform (the long-named one-argument function type), for parameters declared so. */
    static Transform<Object, Object> transform(kr0 f) {
        if (f == null || f instanceof Transform) {
            return (Transform<Object, Object>) (Object) f;
        }
        return new Transform<Object, Object>() {
            @Override
            public Object invoke(Object arg) {
                return f.invoke(arg);
            }
        };
    }
}
