/*
 * Throw helpers of the $I30 reader: each throws a CorruptVolumeException with the text (undeclared,
 * as Kotlin throws it) and never returns.
 */
package unnamed;

public final class FormatErrors {
    private FormatErrors() {
    }

    public static RuntimeException fail(String message) {
        throw Diagnostics.sneaky(new CorruptVolumeException(message));
    }

    /** Appends value to the started message, then throws it. */
    public static RuntimeException failWith(StringBuilder message, long value) {
        message.append(value);
        throw fail(message.toString());
    }
}
