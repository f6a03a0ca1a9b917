/*
 * TransportContext under the name the billing log sender uses.
 */
package unnamed;

public class DeliveryContext extends TransportContext {
    public DeliveryContext(String backendName, byte[] extras, UploadPriority priority) {
        super(backendName, extras, priority);
    }
}
