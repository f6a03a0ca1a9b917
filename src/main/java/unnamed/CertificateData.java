/*
 * A signing certificate's encoded bytes; two certificates are equal when their bytes are.
 */
package unnamed;

import java.util.Arrays;

public abstract class CertificateData {
    private final int hash;

    protected CertificateData(byte[] bytes) {
        this.hash = Arrays.hashCode(Arrays.copyOfRange(bytes, 0, Math.min(bytes.length, 25)));
    }

    /** The certificate's encoded bytes. */
    public abstract byte[] getBytes();

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CertificateData)) {
            return false;
        }
        CertificateData other = (CertificateData) obj;
        return other.hash == this.hash && Arrays.equals(other.getBytes(), getBytes());
    }

    @Override
    public int hashCode() {
        return this.hash;
    }
}
