/*
 * A boolean condition a key handler checks (letter name): b() tells whether it still holds; while
 * it does not, the flag the handler keeps is cleared (ActionWrapper kind 3).
 */
package unnamed;

public interface lp2 {
    boolean b();
}
