/*
 * A predicate on list elements (what ImmutableListBase.filtered keeps).
 */
package unnamed;

public interface Filter {
    boolean test(Object element);
}
