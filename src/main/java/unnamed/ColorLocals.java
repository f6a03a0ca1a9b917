/*
 * The content colour composition local (LocalContentColor) under the name DriveStatusPanel uses.
 */
package unnamed;

public final class ColorLocals {
    public static final ProvidableCompositionLocal CONTENT = gy0.LocalContentColor;

    private ColorLocals() {
    }
}
