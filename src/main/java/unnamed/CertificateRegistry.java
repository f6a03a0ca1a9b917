/*
 * Process-wide state of the certificate checks: the application context stored by the first
 * GoogleSignatureChecker.getInstance call (guarded by this class's lock) and the bound certificate
 * source, which stays null because no certificate service is bound.
 */
package unnamed;

import android.content.Context;

public final class CertificateRegistry {
    public static Context appContext;
    public static volatile CertificateSource source;

    private CertificateRegistry() {
    }
}
