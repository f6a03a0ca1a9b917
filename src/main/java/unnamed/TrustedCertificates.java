/*
 * The Google signing certificates that GoogleSignatureChecker accepts: standardSet for any package,
 * extendedSet for system copies of the store and Play services, and knownCertificates for the
 * legacy single-signature path. This build ships no certificate bytes, so both sets are empty and
 * knownCertificates holds one entry with no bytes, which equals no real signature: every
 * Google-signed check fails closed.
 */
package unnamed;

public final class TrustedCertificates {
    public static final SignatureList standardSet = ArraySignatureList.EMPTY;
    public static final SignatureList extendedSet = ArraySignatureList.EMPTY;
    public static final CertificateData[] knownCertificates = { new RawCertificateData(new byte[0]) };

    private TrustedCertificates() {
    }
}
