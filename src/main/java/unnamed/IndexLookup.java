/*
 * IndexListing (result of reading a directory index) under the name some files use.
 */
package unnamed;

public interface IndexLookup extends IndexListing {
}
