/*
 * The billing client's fixed answers: one Response per situation it reports without asking the
 * store (not connected, timed out, no billing service, ...). CollectionUtils.g is the shared one.
 */
package unnamed;

public final class StatusCodes {
    public static final StatusCodes INSTANCE = new StatusCodes();

    public final Response ok = make(0, "");
    public final Response serviceDisconnected = make(-1, "Service connection is disconnected.");
    public final Response serviceTimeout = make(-3, "Timeout communicating with service.");
    public final Response featureNotSupported = make(-2, "Billing service does not support this call.");
    public final Response serviceUnavailable = make(2, "Billing service unavailable on device.");
    public final Response billingUnavailable = make(3, "Billing service unavailable on device.");
    public final Response alreadyConnecting = make(5, "Client is already in the process of connecting to billing service.");
    public final Response clientClosed = make(-1, "Billing client is closed and cannot be reused.");
    public final Response internalError = make(6, "An internal error occurred.");
    public final Response emptyToken = make(5, "Invalid purchase token.");

    /** A Response with the given code and debug message. */
    public static Response make(int code, String message) {
        OffsetApplier builder = Response.create();
        builder.depth = code;
        builder.delegate = message;
        return builder.build();
    }
}
