/*
 * One document of a mounted volume as the documents provider lists it: its document id, display
 * name, MIME type (directories have the directory type), size, last-modified time in milliseconds
 * (null when unknown) and what may be done to it. toRow gives the cursor row for a projection.
 */
package unnamed;

import android.provider.DocumentsContract;

public class DocumentEntry {
    public final String documentId;
    public final String displayName;
    public final String mimeType;
    public final long size;
    public final Long lastModified;
    public final WriteAccess writeAccess;

    public DocumentEntry(String documentId, String displayName, String mimeType, long size, Long lastModified, WriteAccess writeAccess) {
        this.documentId = documentId;
        this.displayName = displayName;
        this.mimeType = mimeType;
        this.size = size;
        this.lastModified = lastModified;
        this.writeAccess = writeAccess;
    }

    public final boolean isDirectory() {
        return DocumentsContract.Document.MIME_TYPE_DIR.equals(this.mimeType);
    }

    /** The document flags: what a writable file or folder supports, nothing for a read-only one. */
    public final int flags() {
        WriteAccess access = this.writeAccess;
        if (access == WriteAccess.ReadOnly) {
            return 0;
        }
        int flags;
        if (isDirectory()) {
            flags = DocumentsContract.Document.FLAG_DIR_SUPPORTS_CREATE;
        } else {
            flags = DocumentsContract.Document.FLAG_SUPPORTS_WRITE;
        }
        // The root folder of a volume can be written into, but not deleted, renamed or moved.
        if (access == WriteAccess.Writable) {
            flags |= DocumentsContract.Document.FLAG_SUPPORTS_DELETE | DocumentsContract.Document.FLAG_SUPPORTS_RENAME
                    | DocumentsContract.Document.FLAG_SUPPORTS_MOVE;
        }
        if (this.mimeType != null && this.mimeType.startsWith("image/")) {
            flags |= DocumentsContract.Document.FLAG_SUPPORTS_THUMBNAIL;
        }
        return flags;
    }

    /** The values of this document for the given columns, in their order (null for unknown ones). */
    public final Object[] toRow(String[] projection) {
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            String column = projection[i];
            Object value;
            switch (column) {
                case DocumentsContract.Document.COLUMN_DOCUMENT_ID:
                    value = this.documentId;
                    break;
                case DocumentsContract.Document.COLUMN_DISPLAY_NAME:
                    value = this.displayName;
                    break;
                case DocumentsContract.Document.COLUMN_MIME_TYPE:
                    value = this.mimeType;
                    break;
                case DocumentsContract.Document.COLUMN_SIZE:
                    value = isDirectory() ? null : Long.valueOf(this.size);
                    break;
                case DocumentsContract.Document.COLUMN_LAST_MODIFIED:
                    value = this.lastModified;
                    break;
                case DocumentsContract.Document.COLUMN_FLAGS:
                    value = Integer.valueOf(flags());
                    break;
                default:
                    value = null;
                    break;
            }
            row[i] = value;
        }
        return row;
    }

    @Override
    public String toString() {
        return "DocumentEntry(documentId=" + this.documentId + ", displayName=" + this.displayName + ", mimeType=" + this.mimeType + ")";
    }
}
