/*
 * Visits each element of a set snapshot (TaskRunner3 kind 3 calls it for every occupied slot).
 */
package unnamed;

public interface ElementVisitor {
    void visit(Object element);
}
