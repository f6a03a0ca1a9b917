/*
 * A document id (see DocumentRef) under the name the documents provider uses.
 */
package unnamed;

public class VolumePath extends DocumentId {
    /** The Kotlin companion, unused. */
    public static final Holder Companion = new Holder(0);

    public VolumePath(String volumeId, String path) {
        super(volumeId, path);
    }
}
