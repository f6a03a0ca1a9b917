/*
 * Declares a callback taking a CollectionAdapter, plus a boolean test of two objects.
 */
package unnamed;

public interface EntryVisitor {
  void accept(CollectionAdapter collection);

  boolean matches(Object a, Object b);
}
