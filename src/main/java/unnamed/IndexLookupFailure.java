/*
 * IndexCorrupt under the name some files use; the concrete class NtfsSecureFile builds.
 */
package unnamed;

public final class IndexLookupFailure extends IndexCorrupt {

    public IndexLookupFailure(String reason) {
        super(reason);
    }
}
