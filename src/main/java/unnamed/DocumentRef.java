/*
 * A document id of the documents provider: the key of a mounted volume and the id of a file or
 * folder inside it (an "fs:" path or a record number pair), written "volumeKey:path". Files name
 * it DocumentRef, DocumentId, VolumePath or ScopedToken (the subclasses, one object); the volume
 * key is also called volumeId or rootId, the path key or documentId. An id may also stand for a
 * volume-relative id alone (no volume key). Two ids are equal when key and path are.
 */
package unnamed;

import android.net.Uri;
import android.provider.DocumentsContract;

import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;

import java.util.Objects;

public class DocumentRef {
    /** The Kotlin companion (the parser's holder), unused. */
    public static final Holder parser = new Holder(0);

    public final String volumeKey;
    public final String volumeId;
    public final String rootId;
    public final String path;
    public final String key;
    public final String documentId;
    /** path under the name the entry lookups read. */
    public final String name;
    /** path under the name path resolution reads (the volume-relative id). */
    public final String id;

    public DocumentRef(String volumeKey, String path) {
        this.volumeKey = volumeKey;
        this.volumeId = volumeKey;
        this.rootId = volumeKey;
        this.path = path;
        this.key = path;
        this.documentId = path;
        this.name = path;
        this.id = path;
    }

    /** The id as the provider hands it out: "volumeKey:path", or the path alone without a key. */
    public final String toId() {
        return this.volumeKey == null ? this.path : this.volumeKey + ":" + this.path;
    }

    public final String toDocumentId() {
        return toId();
    }

    /** The provider's content URI for this document. */
    public final Uri toUri() {
        return DocumentsContract.buildDocumentUri(DriveDocumentsProvider.AUTHORITY, toId());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DocumentRef)) {
            return false;
        }
        DocumentRef ref = (DocumentRef) other;
        return Objects.equals(this.volumeKey, ref.volumeKey) && Objects.equals(this.path, ref.path);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.volumeKey) * 31 + Objects.hashCode(this.path);
    }

    @Override
    public String toString() {
        return toId();
    }
}
