/*
 * Function reference object for an int minimum. invoke unboxes both arguments as Numbers, so
 * intValue truncates any fraction, and it returns the smaller value boxed. MIN is the shared
 * instance.
 */
package unnamed;

public final class MinIntFunction extends FunctionRef implements Action2 {
    public static final MinIntFunction MIN = new MinIntFunction(2, SizeModifiers.class, "min", "min(II)I", 1);

    @Override
    public Object invoke(Object p1, Object p2) {
        int first = ((Number) p1).intValue();

        int second = ((Number) p2).intValue();

        int min = Math.min(first, second);

        return min;
    }

    public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
