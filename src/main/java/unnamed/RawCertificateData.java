/*
 * A certificate read from a package's signatures: CertificateData over the bytes given.
 */
package unnamed;

public final class RawCertificateData extends CertificateData {
    private final byte[] bytes;

    public RawCertificateData(byte[] bytes) {
        super(bytes);
        this.bytes = bytes;
    }

    @Override
    public byte[] getBytes() {
        return this.bytes;
    }
}
