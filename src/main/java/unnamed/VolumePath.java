/*
 * A document id (see DocumentRef) under the name the documents provider uses.
 */
package unnamed;

import java.util.List;

public class VolumePath extends DocumentId {
    /** The Kotlin companion, unused. */
    public static final Holder Companion = new Holder(0);

    public VolumePath(String volumeId, String path) {
        super(volumeId, path);
    }

    public VolumePath(String volumeId, List segments) {
        super(volumeId, segments);
    }
}
