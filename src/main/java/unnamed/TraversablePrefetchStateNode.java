/*
 * Node that carries a mutable PrefetchState. Its getValue returns the same fixed string for every
 * instance.
 */
package unnamed;

public final class TraversablePrefetchStateNode extends Node2 implements ValueSource, Element {
    public PrefetchState prefetchState;

    @Override // unnamed.ValueSource
    public final Object getValue() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
