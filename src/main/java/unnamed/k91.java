/*
 * Throwing helpers (Kotlin's require/check/error failures) under their letter names: each builds
 * its message from its parts and throws. j, o, q, failArgument and throwIllegalArgument fail a
 * requirement (IllegalArgumentException); r, h, k, fail and failState fail a state check
 * (IllegalStateException); d is an exhausted iterator; p is a branch the compiled code could not
 * take.
 */
package unnamed;

import java.util.NoSuchElementException;

public class k91 {
    /** Instances are marker values (lt0.V, a selection adjustment); the helpers are static. */
    k91() {
    }

    public static void j(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void o(String first, String second) {
        throw new IllegalArgumentException(first + second);
    }

    public static void q(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void r(String message) {
        throw new IllegalStateException(message);
    }

    public static void h(String first, String second, long value, String third) {
        throw new IllegalStateException(first + second + value + third);
    }

    public static void k(String first, long value, String second, long value2) {
        throw new IllegalStateException(first + value + second + value2);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void d() {
        throw new NoSuchElementException();
    }

    public static void p() {
        throw new IllegalStateException("unsupported composition path");
    }
}
