/*
 * Kotlin's checkRadix under the name VolumeHelper and ForgeSupport use.
 */
package unnamed;

public final class Radix {
    private Radix() {
    }

    public static int check(int radix) {
        ComposeUtils.checkRadix(radix);
        return radix;
    }
}
