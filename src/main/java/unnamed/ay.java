/*
 * A continuation (Kotlin's Continuation) under its letter name: e() is its context, the xz it runs
 * in (Continuation's getContext).
 */
package unnamed;

public interface ay extends Continuation2 {
    default xz e() {
        return (xz) getContext();
    }
}
