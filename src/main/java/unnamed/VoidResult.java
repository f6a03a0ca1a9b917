/*
 * The Unit value under the name LinkActionTask returns it by (Kotlin's Unit).
 */
package unnamed;

public interface VoidResult {
    Unit INSTANCE = Unit.INSTANCE;
}
