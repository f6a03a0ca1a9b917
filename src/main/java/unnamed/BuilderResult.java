/*
 * What a BuilderSupplier's "dataBuilder" request yields (the request fills the holder with it).
 * No member of it is called in the tree.
 */
package unnamed;

public interface BuilderResult {
}
