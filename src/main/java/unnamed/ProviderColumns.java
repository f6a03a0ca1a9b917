/*
 * The documents provider's default columns and the MIME types it serves EXIF thumbnails for.
 */
package unnamed;

import android.provider.DocumentsContract;

import java.util.Set;

/**
 * Holds fixed column lists built from DocumentsContract names and a set of image MIME type
 * strings; it has no state of its own and cannot be instantiated.
 */
public final class ProviderColumns {
    /**
     * Six root columns in this order: root id, flags, icon, title, root document id and capacity
     * in bytes.
     */
    public static final String[] DEFAULT_ROOT_PROJECTION = new String[]{
            DocumentsContract.Root.COLUMN_ROOT_ID, DocumentsContract.Root.COLUMN_FLAGS, DocumentsContract.Root.COLUMN_ICON,
            DocumentsContract.Root.COLUMN_TITLE, DocumentsContract.Root.COLUMN_DOCUMENT_ID,
            DocumentsContract.Root.COLUMN_CAPACITY_BYTES};
    public static final String[] DEFAULT_DOCUMENT_PROJECTION = new String[]{
            DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_MIME_TYPE, DocumentsContract.Document.COLUMN_LAST_MODIFIED,
            DocumentsContract.Document.COLUMN_FLAGS, DocumentsContract.Document.COLUMN_SIZE};
    /**
     * Set.of gives an unmodifiable set, so a lookup matches only these exact lowercase strings.
     */
    public static final Set THUMBNAIL_MIME_TYPES = Set.of("image/jpeg", "image/heic", "image/heif", "image/webp", "image/x-adobe-dng");

    private ProviderColumns() {
    }
}
