/*
 * A transport backend, as a backend factory (CctBackendFactory.create) makes it for one backend
 * name and TransportBackendRegistry caches it. No backend uploader is in the app, so nothing is
 * asked of it here.
 */
package unnamed;

public interface Backend {
}
