/*
 * The content colour composition local (LocalContentColor) under the name DriveStatusPanel uses.
 */
package unnamed;

public final class ColorLocals {
    public static final tg2 CONTENT = gy0.LocalContentColor;

    private ColorLocals() {
    }
}
