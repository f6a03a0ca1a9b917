/*
 * The nesting level of derived-state calculations on the current thread (Compose's IntRef
 * calculationBlockNestedLevel): depth is raised while a derived state computes, so a read
 * observer can tell how deep below the calculation a state was read.
 */
package unnamed;

public final class NestingCounter {
    public int depth;
}
