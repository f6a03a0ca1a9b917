/*
 * A remote lookup of trusted certificates (Play services' certificate service) that the registry
 * may hold; nothing is bound in this app, and callers only read the field.
 */
package unnamed;

public interface CertificateSource {
}
