/*
 * Compose's SnapshotMutationPolicy.equivalent: whether a new value counts as the old one. The
 * implementing families name it equalsByPolicy and matches; each name reaches the other.
 */
package unnamed;

public interface SemanticsProvider {
    default boolean equalsByPolicy(Object a, Object b) {
        return matches(a, b);
    }

    default boolean matches(Object a, Object b) {
        return equalsByPolicy(a, b);
    }
}
