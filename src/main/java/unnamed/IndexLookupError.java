/*
 * IndexReadError under the name some files use; the concrete class NtfsSecureFile builds.
 */
package unnamed;

public final class IndexLookupError extends IndexReadError {

    public IndexLookupError(CommandError error) {
        super(error);
    }
}
