/*
 * A document on a volume built from the volume key and an entry id; build gives the document id
 * the provider hands out ("volumeKey:path").
 */
package unnamed;

public final class DocumentPath extends DocumentId {
    public DocumentPath(String volumeKey, String path) {
        super(volumeKey, path);
    }

    public String build() {
        return toDocumentId();
    }
}
