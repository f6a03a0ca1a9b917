/*
 * Writes a ClientInfo2 into an EncoderContext as two fields. clientType is always
 * ANDROID_FIREBASE, and androidClientInfo is the androidInfo of the ClientInfoValue. The static
 * block creates the single shared instance and both field keys.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements ProtoEncoder {
    public static final FieldDescriptor clientTypeKey;
    public static final FieldDescriptor androidClientInfoKey;
    public static final ClientInfoEncoder instance;

    static {
        ClientInfoEncoder sessionClientEncoder = new ClientInfoEncoder();
        instance = sessionClientEncoder;
        clientTypeKey = FieldDescriptor.a("clientType");
        androidClientInfoKey = FieldDescriptor.a("androidClientInfo");
    }

    @Override
    public final void encode(Object objectSessionClient, Object objectObjectEncoderContext) throws IOException {
        // Both casts throw ClassCastException if the arguments are not the expected types.
        ClientInfo2 sessionClient = (ClientInfo2) objectSessionClient;
        EncoderContext encoderContext = (EncoderContext) objectObjectEncoderContext;
        sessionClient.getClass();
        ClientKind clientType = ClientKind.ANDROID_FIREBASE;
        encoderContext.add(clientTypeKey, clientType);
        AndroidInfo androidInfo = sessionClient.androidClientInfo;
        encoderContext.add(androidClientInfoKey, androidInfo);
    }
}
