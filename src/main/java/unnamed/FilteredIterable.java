/*
 * Kotlin's filter / filterNot over an Iterable (a FilterSpec): the elements whose predicate result
 * equals sendWhen.
 */
package unnamed;

public final class FilteredIterable extends FilterSpec {
    public FilteredIterable(Iterable source, boolean sendWhen, Function1 predicate) {
        super(source, sendWhen, predicate);
    }
}
