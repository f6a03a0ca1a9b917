/*
 * Small functions of the documents provider chosen by kind. Kind 3 is the volume manager's MIME
 * type resolver: a lower-case extension to its MIME type (null when unknown).
 */
package unnamed;

import android.webkit.MimeTypeMap;

public final class TimeoutSupplier implements MimeTypeResolver {
    public final int kind;

    public TimeoutSupplier(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 3:
                return MimeTypeMap.getSingleton().getMimeTypeFromExtension((String) value);
            default:
                throw new IllegalStateException("TimeoutSupplier kind " + this.kind);
        }
    }
}
