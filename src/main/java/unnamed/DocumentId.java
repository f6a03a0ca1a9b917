/*
 * A document id (see DocumentRef) under the name the volume registry uses; DocumentId(key) is a
 * volume-relative id alone.
 */
package unnamed;

public class DocumentId extends DocumentRef {

    public DocumentId(String volumeKey, String path) {
        super(volumeKey, path);
    }

    public DocumentId(String key) {
        super(null, key);
    }
}
