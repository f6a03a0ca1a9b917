/*
 * Modifier.semantics(mergeDescendants, properties) under the name ForgeSupport and BottomSheet call
 * it by (ChainUtils.semantics: jb2's semantics element over the properties block).
 */
package unnamed;

public final class SemanticsModifiers {
    private SemanticsModifiers() {
    }

    public static <T> T semantics(ChainableModifier modifier, boolean mergeDescendants, Function1 properties) {
        return ChainUtils.semantics(modifier, mergeDescendants, properties);
    }
}
