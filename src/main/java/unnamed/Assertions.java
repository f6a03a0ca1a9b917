/*
 * Static failure helpers for the APFS and HFS+ volume code and a few runtime checks; none returns.
 * (context, detail) members throw the volume's checked exception, passed through unchecked:
 * RecordException for a broken or refused APFS structure, UnsupportedFeatureException for an APFS
 * feature not handled, CorruptFileException for a broken HFS+ catalog, VolumeException for an HFS+
 * entry the volume refuses. Kotlin error/check/require names throw IllegalStateException or
 * IllegalArgumentException, an exhausted when an IllegalStateException.
 * Instances are the compiler's merged lambdas of this class (and of the subclasses that carry the
 * same class under other names: Diagnostics, LambdaSwitch, ArrangementLambda, Fallbacks,
 * SwitchFunction, l2): the constructor's kind picks the body. Kind 4 is the start alignment that
 * spacedBy arrangements carry, a Function2 (size, LayoutDirection) -> offset.
 */
package unnamed;

public class Assertions implements Action2 {
    /** Which lambda body an instance runs. */
    public final int kind;

    public Assertions(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 4: Alignment.Start.align(0, size, layoutDirection), the offset that puts an item of the
     * given free size at the start edge: 0 left to right, the whole size right to left.
     */
    @Override
    public Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 4: {
                int size = ((Number) first).intValue();
                LayoutDirection layoutDirection = (LayoutDirection) second;
                float bias = layoutDirection == LayoutDirection.Ltr ? -1.0f : 1.0f;
                return Math.round(size / 2.0f * (1.0f + bias));
            }
            default:
                throw new UnsupportedOperationException("no two-argument body for kind " + this.kind);
        }
    }

    static String text(Object message) {
        return String.valueOf(message);
    }

    public static RuntimeException noWhenBranch() {
        throw new IllegalStateException("no when branch matched");
    }

    public static RuntimeException noWhenBranchMatched() {
        return noWhenBranch();
    }

    public static RuntimeException unreachable() {
        return noWhenBranch();
    }

    public static RuntimeException fail() {
        return noWhenBranch();
    }

    public static RuntimeException l() {
        return noWhenBranch();
    }

    public static RuntimeException d() {
        return noWhenBranch();
    }

    public static RuntimeException failCast() {
        throw new ClassCastException();
    }

    public static RuntimeException fail(Object message) {
        throw new IllegalStateException(text(message));
    }

    public static RuntimeException failMessage(Object message) {
        return fail(message);
    }

    public static RuntimeException failWithMessage(Object message) {
        return fail(message);
    }

    public static RuntimeException runtimeError(Object message) {
        return fail(message);
    }

    public static RuntimeException nullValue(Object message) {
        return fail(message);
    }

    public static RuntimeException warn(Object message) {
        return fail(message);
    }

    public static RuntimeException failWith(Object message) {
        throw new IllegalArgumentException(text(message));
    }

    public static RuntimeException failNull(Object message) {
        throw new NullPointerException(text(message));
    }

    public static RuntimeException noSuchElement(Object message) {
        throw new java.util.NoSuchElementException(text(message));
    }

    public static RuntimeException indexOutOfBounds(Object message) {
        throw new IndexOutOfBoundsException(text(message));
    }

    public static RuntimeException throwIndexOutOfBoundsException(Object message) {
        return indexOutOfBounds(message);
    }

    /** A broken or refused APFS structure: what was being done, and what was wrong. */
    public static RuntimeException fail(Object context, Object detail) {
        throw Diagnostics.sneaky(new RecordException(text(context), text(detail)));
    }

    public static RuntimeException error(Object context, Object detail) {
        return fail(context, detail);
    }

    public static RuntimeException warn(Object context, Object detail) {
        return fail(context, detail);
    }

    public static RuntimeException info(Object context, Object detail) {
        return fail(context, detail);
    }

    /** An object named by its description, e.g. volume + " is not in this container". */
    public static RuntimeException warnObject(Object value, Object detail) {
        throw Diagnostics.sneaky(new RecordException(text(value), text(value) + detail));
    }

    public static RuntimeException unsupported(Object feature, Object reason) {
        throw Diagnostics.sneaky(new UnsupportedFeatureException(text(feature), text(reason)));
    }

    /** A broken HFS+ catalog or folder record. */
    public static RuntimeException corrupt(Object context, Object detail) {
        throw Diagnostics.sneaky(new CorruptFileException(text(context), text(detail)));
    }

    /** The builder holds the start of the detail; the number follows it. */
    public static RuntimeException corruptUnder(long value, Object context, StringBuilder detail) {
        return corrupt(context, detail.append(value).toString());
    }

    /** An HFS+ entry the volume will not touch: name + reason. */
    public static RuntimeException rejectEntry(Object name, Object reason) {
        throw Diagnostics.sneaky(new VolumeException(text(name) + reason));
    }

    /** Fails with IllegalStateException: the message followed by the value (Kotlin's error(message + value)). */
    public static void n(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
