/*
 * Why an ext format refuses its parameters before writing anything (label, bounds, layout or
 * capacity); ExtRejected carries one.
 */
package unnamed;

public interface InvalidFilesystemParameters {
}
