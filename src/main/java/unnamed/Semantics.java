/*
 * Modifier.semantics(mergeDescendants, properties) under the name the notices screen calls
 * (ChainUtils.semantics).
 */
package unnamed;

public final class Semantics {
    private Semantics() {
    }

    public static <T> T semantics(ChainableModifier modifier, boolean mergeDescendants, Function1 properties) {
        return ChainUtils.semantics(modifier, mergeDescendants, properties);
    }
}
