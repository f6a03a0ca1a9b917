/*
 * IndexListed under the name some files use; the concrete class NtfsSecureFile builds.
 */
package unnamed;

import java.util.List;

public final class IndexLookupOk extends IndexListed {

    public IndexLookupOk(List entries) {
        super(entries);
    }
}
