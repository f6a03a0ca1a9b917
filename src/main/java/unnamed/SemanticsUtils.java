/*
 * Modifier.semantics(mergeDescendants, properties) under the name the screen lambdas call
 * (ChainUtils.semantics).
 */
package unnamed;

public final class SemanticsUtils {
    private SemanticsUtils() {
    }

    public static <T> T semantics(ChainableModifier modifier, boolean mergeDescendants, Function1 properties) {
        return ChainUtils.semantics(modifier, mergeDescendants, properties);
    }
}
