/*
 * LocalContentColor as AppUtilsKt.ProvideLocalColor provides it (INSTANCE.provides(color boxed as
 * Bits)): the local is gy0.LocalContentColor, whose values are packed colour Longs, so the boxed
 * colour's value is what is provided.
 */
package unnamed;

public final class LocalColors {
    public static final LocalColors INSTANCE = new LocalColors();

    private LocalColors() {
    }

    public ProvidedValue provides(Object color) {
        return gy0.LocalContentColor.a(color instanceof Bits ? Long.valueOf(((Bits) color).value) : color);
    }
}
