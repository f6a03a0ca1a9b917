/*
 * Static precondition helpers (outlined Kotlin require/check/error throw sites): each throws the
 * exception its callers expect and never returns. require-style names throw
 * IllegalArgumentException, check/error-style names IllegalStateException, the empty-iterator
 * names NoSuchElementException. The NTFS record helpers throw the checked ReadFailureException
 * (a record that does not parse) or NtfsException (a broken index), passed through unchecked.
 * Instances are the compiler's merged one-argument lambdas of this class, the constructor's kind
 * picking the body: kind 1 is MainActivity's permission-request result callback, kind 23 the
 * event transport's schedule callback; both ignore what they are given.
 */
package unnamed;

public class Preconditions implements Transform {
    /** Which lambda body an instance runs. */
    public final int kind;

    public Preconditions(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 1: the notification permission's grant result; the app works either way, so the result
     * is not acted on. Kind 23: the failure (or null) of scheduling a billing log event; sending is
     * best effort, so it is dropped.
     */
    @Override
    public Object invoke(Object argument) {
        switch (this.kind) {
            case 1:
            case 23:
                return Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("no one-argument body for kind " + this.kind);
        }
    }

    static String text(Object message) {
        return String.valueOf(message);
    }

    /** Kotlin error(message) / check failure. */
    public static RuntimeException fail(Object message) {
        throw new IllegalStateException(text(message));
    }

    public static RuntimeException failState(Object message) {
        return fail(message);
    }

    public static RuntimeException checkState(Object message) {
        return fail(message);
    }

    public static RuntimeException error(Object message) {
        return fail(message);
    }

    public static RuntimeException failUnexpected(Object message) {
        return fail(message);
    }

    public static RuntimeException reportMissing(Object message) {
        return fail(message);
    }

    /** Kotlin check(false) without a message. */
    public static RuntimeException verify() {
        return fail("Check failed.");
    }

    /** An exhausted when. */
    public static RuntimeException failUnexpected() {
        return fail("no when branch matched");
    }

    /** Kotlin require failing. */
    public static RuntimeException failArgument(Object message) {
        throw new IllegalArgumentException(text(message));
    }

    public static RuntimeException illegalArgument(Object message) {
        return failArgument(message);
    }

    public static RuntimeException throwIllegalArgument(Object message) {
        return failArgument(message);
    }

    public static RuntimeException require(Object message) {
        return failArgument(message);
    }

    public static RuntimeException requireFailed(Object message) {
        return failArgument(message);
    }

    public static RuntimeException failRequirement(Object message) {
        return failArgument(message);
    }

    public static RuntimeException failRequire(Object message) {
        return failArgument(message);
    }

    public static RuntimeException checkFailed(Object message) {
        return failArgument(message);
    }

    public static RuntimeException failUsage(Object message) {
        return failArgument(message);
    }

    public static RuntimeException reject(Object message) {
        return failArgument(message);
    }

    /** "Type of the key " + key + " is not supported..." as a require failure. */
    public static RuntimeException warn(Object prefix, Object value, Object suffix) {
        throw new IllegalArgumentException(text(prefix) + value + suffix);
    }

    public static RuntimeException noSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    public static RuntimeException throwNoSuchElement() {
        return noSuchElement();
    }

    public static RuntimeException failNoSuchElement() {
        return noSuchElement();
    }

    /** A ViewModel class that cannot be built: "Cannot create an instance of " + class. */
    public static RuntimeException logError(String prefix, Class cls, Throwable cause) {
        throw new RuntimeException(prefix + cls, cause);
    }

    /** An NTFS index structure that is broken. */
    public static RuntimeException reportCorrupt(Object message) {
        throw Diagnostics.sneaky(new NtfsException(text(message)));
    }

    /** An NTFS record or attribute that does not parse. */
    public static RuntimeException failFormat(Object message) {
        throw Diagnostics.sneaky(new ReadFailureException(text(message)));
    }

    public static RuntimeException reportInvalid(Object message) {
        return failFormat(message);
    }

    public static RuntimeException report(Object message) {
        return failFormat(message);
    }

    /** message + suffix, e.g. "record 5's $SI is 12" + " bytes". */
    public static RuntimeException warn(Object message, Object suffix) {
        return failFormat(text(message) + suffix);
    }

    public static RuntimeException failWithSuffix(Object message, Object suffix) {
        return failFormat(text(message) + suffix);
    }

    /** "$FILE_NAME sizes R / " + allocated. */
    public static RuntimeException reportSizes(StringBuilder message, long value) {
        return failFormat(message.append(value).toString());
    }
}
