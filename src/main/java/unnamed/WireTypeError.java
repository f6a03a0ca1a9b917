/*
 * A protobuf field tag with a wire type that has no meaning there (protobuf's
 * InvalidWireTypeException).
 */
package unnamed;

public final class WireTypeError extends WriteException {
    public WireTypeError() {
        super("Protocol message tag had invalid wire type.");
    }
}
