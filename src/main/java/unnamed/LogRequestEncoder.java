/*
 * Stateless encoder, shared through INSTANCE, that writes a log batch as a single field named
 * logRequest holding its request list. The object must be a LogBatchValue and the context an
 * EncoderContext, or the casts throw ClassCastException.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements ProtoEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
    public static final FieldDescriptor logRequestKey = FieldDescriptor.of("logRequest");

    @Override
    public final void encode(Object obj, Object objectEncoderContext) throws IOException {
        LogBatch request = (LogBatch) obj;
        EncoderContext encoderContext = (EncoderContext) objectEncoderContext;
        ArrayList logRequests = ((LogBatchValue) request).logRequests;
        encoderContext.add(logRequestKey, logRequests);
    }
}
