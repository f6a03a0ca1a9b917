/*
 * The DocumentEntry the volume manager builds for one file-system entry.
 */
package unnamed;

public final class DocumentRow extends DocumentEntry {
    public DocumentRow(String documentId, String displayName, String mimeType, long size, Long lastModified, WriteAccess writeAccess) {
        super(documentId, displayName, mimeType, size, lastModified, writeAccess);
    }
}
