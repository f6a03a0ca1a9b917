/*
 * Result of reading a directory's $I30 index: IndexListed with its entries, IndexCorrupt with the
 * reason the index is not valid, or IndexReadError with a device error. IndexLookup is the same
 * result under another name, and what NtfsSecureFile returns.
 */
package unnamed;

public interface IndexListing {
}
