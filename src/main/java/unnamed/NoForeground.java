/*
 * The foreground of a style that sets none (Compose's TextForegroundStyle.Unspecified).
 */
package unnamed;

public final class NoForeground extends Foreground {
    public static final NoForeground INSTANCE = new NoForeground();

    private NoForeground() {
        super(ColorCodec.UNSPECIFIED, null, Float.NaN);
    }
}
