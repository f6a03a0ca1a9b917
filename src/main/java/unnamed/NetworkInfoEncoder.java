package unnamed;

import java.io.IOException;

public final class NetworkInfoEncoder implements ProtoEncoder {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final rl0 NETWORK_TYPE_KEY = rl0.a("networkType");
    public static final rl0 MOBILE_SUBTYPE_KEY = rl0.a("mobileSubtype");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        NetworkInfoWrapper networkInfoWrapper = (NetworkInfoWrapper) value;
        rr1 encoderContext = (rr1) context;
        encoderContext.a(NETWORK_TYPE_KEY, ((eh) networkInfoWrapper).a);
        encoderContext.a(MOBILE_SUBTYPE_KEY, ((eh) networkInfoWrapper).b);
    }
}
