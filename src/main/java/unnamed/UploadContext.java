/*
 * TransportContext under the name the upload scheduler and the context builder use.
 */
package unnamed;

public final class UploadContext extends DeliveryContext {
    public UploadContext(String backendName, byte[] extras, UploadPriority priority) {
        super(backendName, extras, priority);
    }
}
