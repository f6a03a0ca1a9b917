/*
 * A folder listing that finished loading; result is the OpResult of the load.
 */
package unnamed;

public final class LoadedListing {
    public final Object result;

    public LoadedListing(Object result) {
        this.result = result;
    }
}
