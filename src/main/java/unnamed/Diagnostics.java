/*
 * Static failure helpers (outlined Kotlin throw sites): each builds the exception its callers
 * expect and throws it, so code after a call runs only if the call returns, which it never does.
 * Kotlin's error/check give IllegalStateException, require IllegalArgumentException, an exhausted
 * when NoWhenBranchMatched (an IllegalStateException here); the volume helpers take a context and a
 * detail and throw the volume's own checked exception (VolumeException for ext, RecordException and
 * UnsupportedFeatureException for APFS, HfsFormatException and JournalException for HFS+/journals).
 * The log-style names (warn, notice, log, i) are Kotlin error() calls too and throw the same way.
 * Instances are merged lambdas (see Assertions, whose kinds Diagnostics shares): kind 4 is the start
 * alignment, kind 26 the empty semantics block of a merged row, kind 6 the purchase
 * acknowledgement listener.
 */
package unnamed;

public class Diagnostics extends Assertions implements Transform {

    public Diagnostics(int kind) {
        super(kind);
    }

    /**
     * Kind 26: Modifier.semantics(mergeDescendants = true) {} sets no property, so the receiver is
     * left as it is. Kind 6: the billing client's acknowledgement response; ownership follows the
     * purchase state (handlePurchases), so the response needs no handling here.
     */
    @Override
    public Object invoke(Object argument) {
        switch (this.kind) {
            case 6:
            case 26:
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("no one-argument body for kind " + this.kind);
        }
    }

    static RuntimeException sneaky(Throwable thrown) {
        Diagnostics.<RuntimeException>sneakyThrow0(thrown);
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow0(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static String text(Object message) {
        return String.valueOf(message);
    }

    /** An exhausted when over a sealed type or an enum. */
    public static RuntimeException unreachable() {
        throw new IllegalStateException("no when branch matched");
    }

    public static RuntimeException failNoBranch() {
        return unreachable();
    }

    public static RuntimeException noWhenBranch() {
        return unreachable();
    }

    public static RuntimeException noWhenBranchMatched() {
        return unreachable();
    }

    public static RuntimeException unexpectedBranch() {
        return unreachable();
    }

    public static RuntimeException unexpected() {
        return unreachable();
    }

    public static RuntimeException failUnexpected() {
        return unreachable();
    }

    public static RuntimeException noMatch() {
        return unreachable();
    }

    public static RuntimeException report() {
        return unreachable();
    }

    public static RuntimeException fail() {
        return unreachable();
    }

    public static RuntimeException l() {
        return unreachable();
    }

    public static RuntimeException d() {
        return unreachable();
    }

    /** A null element: "at index N". */
    public static RuntimeException report(Object message) {
        throw new NullPointerException(text(message));
    }

    public static RuntimeException assertFailed() {
        throw new AssertionError("Assertion failed");
    }

    /** Kotlin error(message). */
    public static RuntimeException fail(Object message) {
        throw new IllegalStateException(text(message));
    }

    public static RuntimeException failState(Object message) {
        return fail(message);
    }

    public static RuntimeException checkState(Object message) {
        return fail(message);
    }

    public static RuntimeException failCheck(Object message) {
        return fail(message);
    }

    public static RuntimeException throwIllegalState(Object message) {
        return fail(message);
    }

    public static RuntimeException error(Object message) {
        return fail(message);
    }

    public static RuntimeException reportError(Object message) {
        return fail(message);
    }

    public static RuntimeException warn(Object message) {
        return fail(message);
    }

    public static RuntimeException notice(Object message) {
        return fail(message);
    }

    public static RuntimeException log(Object message) {
        throw new java.util.NoSuchElementException(text(message));
    }

    /** Kotlin require(...) failing: IllegalArgumentException. */
    public static RuntimeException i(String message) {
        throw new IllegalArgumentException(text(message));
    }

    public static RuntimeException failWith(Object message) {
        return fail(message);
    }

    public static RuntimeException noSuchElement(Object message) {
        throw new java.util.NoSuchElementException(text(message));
    }

    public static RuntimeException throwNoSuchElement(Object message) {
        return noSuchElement(message);
    }

    public static RuntimeException throwNullPointer(Object message) {
        throw new NullPointerException(text(message));
    }

    public static RuntimeException indexOutOfBounds(Object message) {
        throw new IndexOutOfBoundsException(text(message));
    }

    public static RuntimeException reportIndexOutOfBounds(Object message) {
        return indexOutOfBounds(message);
    }

    /** "Current context doesn't contain Job in it: " followed by the context. */
    public static RuntimeException reportMissingContext(Object context, Object message) {
        throw new IllegalStateException(text(message) + context);
    }

    /** An ext volume that refuses a change: the message is shown as is. */
    public static RuntimeException reject(Object message) {
        throw sneaky(new InvalidFormatException(text(message)));
    }

    /** An ext operation (context) refused for a reason (detail). */
    public static RuntimeException rejectWith(Object context, Object detail) {
        throw sneaky(new InvalidFormatException(context + ": " + detail));
    }

    /**
     * A corrupt ext structure met while reading: "context: detail". (Texts, not Objects: the
     * instance report(Object, Object) of the lambda interfaces has that signature.)
     */
    public static RuntimeException report(CharSequence context, CharSequence detail) {
        throw sneaky(new VolumeException(context + ": " + detail));
    }

    public static RuntimeException reportError(Object context, Object detail) {
        throw sneaky(new RecordException(text(context), text(detail)));
    }

    /** A name of the wrong kind, e.g. name + " is not a directory". */
    public static RuntimeException reportMismatch(Object name, Object detail) {
        throw sneaky(new VolumeException(text(name) + detail));
    }

    /** A broken APFS structure (tree, inode, space manager). */
    public static RuntimeException fail(Object context, Object detail) {
        throw sneaky(new RecordException(text(context), text(detail)));
    }

    public static RuntimeException failWithContext(Object context, Object detail) {
        return fail(context, detail);
    }

    public static RuntimeException reportWarning(Object context, Object detail) {
        return fail(context, detail);
    }

    public static RuntimeException warn(Object context, Object detail) {
        return fail(context, detail);
    }

    public static RuntimeException error(Object context, Object detail) {
        return fail(context, detail);
    }

    /** An HFS+ file that is not what the operation needs: name + detail. */
    public static RuntimeException failWith(Object name, Object detail) {
        throw sneaky(new CorruptFileException(text(name), text(detail)));
    }

    /** An APFS feature this code does not handle. */
    public static RuntimeException unsupported(Object feature, Object reason) {
        throw sneaky(new UnsupportedFeatureException(text(feature), text(reason)));
    }

    public static RuntimeException failOperation(Object feature, Object reason) {
        return unsupported(feature, reason);
    }

    /** The named thing is not of the kind needed, e.g. kind + " is not an ext filesystem". */
    public static RuntimeException failNotType(Object kind, Object detail) {
        throw new IllegalArgumentException(text(kind) + detail);
    }

    /** An ext/HFS+ journal that cannot be replayed. */
    public static RuntimeException reportFailure(Object context, Object detail) {
        throw sneaky(new JournalException(text(context), text(detail)));
    }

    /** An HFS+ structure whose fields do not add up. */
    public static RuntimeException reportInvalid(Object context, Object detail) {
        throw sneaky(new HfsFormatException(text(context), text(detail)));
    }

    /** HFS+ allocation-file size problem: the message is message + suffix. */
    public static RuntimeException reportSize(Object message, Object suffix, Object context) {
        throw sneaky(new HfsFormatException(text(context), text(message) + suffix));
    }

    /** HFS+ extent past the allocation file: the builder holds "extent S+", the length follows. */
    public static RuntimeException reportExtent(long length, Object context, StringBuilder extent) {
        extent.append(length);
        throw sneaky(new HfsFormatException(text(context), extent.toString()));
    }
}
