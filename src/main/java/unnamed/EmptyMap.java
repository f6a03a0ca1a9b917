/*
 * The shared empty id-to-value map (androidx's emptyIntObjectMap) that the semantics walk returns
 * when the root is not placed.
 */
package unnamed;

public final class EmptyMap {
    public static final IntObjectMap INSTANCE = new IntObjectMap(0);

    private EmptyMap() {
    }
}
