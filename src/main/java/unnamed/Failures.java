/*
 * Static failure helpers for the B-tree pager (RecordException), the HFS+ reader
 * (HfsFormatException, CorruptFileException), ext file nodes (VolumeException) and Kotlin
 * require/check/error outlines; none returns. Checked exceptions pass through unchecked.
 */
package unnamed;

public class Failures {

    static String text(Object message) {
        return String.valueOf(message);
    }

    /** A B-tree (name) whose page does not hold up. */
    public static RuntimeException failWith(Object name, Object detail) {
        throw Diagnostics.sneaky(new RecordException(text(name), text(detail)));
    }

    public static RuntimeException failWithSuffix(Object message, Object suffix, Object name) {
        return failWith(name, text(message) + suffix);
    }

    /** The builder holds the detail's start ("node 5 of "); the page limit follows. */
    public static RuntimeException failAt(long limit, Object name, CharSequence detail) {
        return failWith(name, detail.toString() + limit);
    }

    /** An HFS+ structure (context) whose fields do not add up. */
    public static RuntimeException raise(Object context, Object detail) {
        throw Diagnostics.sneaky(new HfsFormatException(text(context), text(detail)));
    }

    /** a + s1 + b + s2 as the detail of context. */
    public static RuntimeException raiseCounts(long a, String s1, long b, String s2, Object context) {
        return raise(context, a + s1 + b + s2);
    }

    public static RuntimeException raiseAppended(long value, Object context, StringBuilder detail) {
        return raise(context, detail.append(value).toString());
    }

    public static RuntimeException raiseSuffixed(Object name, Object detail) {
        throw Diagnostics.sneaky(new CorruptFileException(text(name), text(name) + detail));
    }

    /** An ext file node whose map is broken: "context: detail". */
    public static RuntimeException s(Object context, Object detail) {
        throw Diagnostics.sneaky(new VolumeException(context + ": " + detail));
    }

    /** An ext change the volume refuses, shown as is. */
    public static RuntimeException v(Object message) {
        throw Diagnostics.sneaky(new VolumeException(text(message)));
    }

    public static RuntimeException failArgument(Object message) {
        throw new IllegalArgumentException(text(message));
    }

    public static RuntimeException failOperation(Object message) {
        throw new IllegalStateException(text(message));
    }

    public static RuntimeException r(Object message) {
        return failOperation(message);
    }

    /** message + state, e.g. "performRestore cannot be called when owner is " + state. */
    public static RuntimeException failWithState(Object state, Object message) {
        return failOperation(text(message) + state);
    }

    public static RuntimeException failNoMatch(Object message) {
        throw new java.util.NoSuchElementException(text(message));
    }

    public static RuntimeException failUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static RuntimeException unsupported(Object message) {
        throw new UnsupportedOperationException(text(message));
    }

    /** Kotlin's `throw NoSuchElementException(message)`. */
    public static RuntimeException noSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }

    /** Reached code that cannot run (after a call that never returns normally). */
    public static RuntimeException unreachable() {
        throw new IllegalStateException("unreachable code was reached");
    }
}
