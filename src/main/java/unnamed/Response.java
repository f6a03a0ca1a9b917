/*
 * A billing response holding a code, a sequence number and a debug message, printed with a
 * readable code name.
 */
package unnamed;

public final class Response {
    public int responseCode;
    public int sequence;
    public String debugMessage;

    /**
     * Returns an OffsetApplier with depth 0 and an empty delegate.
     */
    public static OffsetApplier create() {
        OffsetApplier c = new OffsetApplier();
        c.depth = 0;
        c.delegate = "";
        return c;
    }

    @Override
    public String toString() {
        int code = this.responseCode;
        int defaults = BillingDefaults.a;
        CodeLookup codes = ResponseCode.h;
        Integer key = code;
        // Codes missing from ResponseCode.h print as RESPONSE_CODE_UNSPECIFIED instead of failing,
        // and an unset debugMessage prints as null.
        return "Response Code: "
                + (!codes.containsKey(key) ? ResponseCode.RESPONSE_CODE_UNSPECIFIED : (ResponseCode) codes.get(key)).toString()
                + ", Debug Message: " + debugMessage;
    }
}
