/*
 * Stateless singleton encoder that takes a NetworkInfoWrapper, reads it as NetworkConnectionInfo,
 * and passes its networkType and mobileSubtype to the context's a under the two field descriptors
 * declared here.
 */
package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements ProtoEncoder {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldDescriptor NETWORK_TYPE_KEY = FieldDescriptor.a("networkType");
    public static final FieldDescriptor MOBILE_SUBTYPE_KEY = FieldDescriptor.a("mobileSubtype");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        NetworkInfoWrapper networkInfoWrapper = (NetworkInfoWrapper) value;
        EncoderContext encoderContext = (EncoderContext) context;
        // A value that is not a NetworkConnectionInfo fails here with ClassCastException.
        encoderContext.a(NETWORK_TYPE_KEY, ((NetworkConnectionInfo) networkInfoWrapper).networkType);
        encoderContext.a(MOBILE_SUBTYPE_KEY, ((NetworkConnectionInfo) networkInfoWrapper).mobileSubtype);
    }
}
