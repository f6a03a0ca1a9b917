/*
 * Three loose slots filled step by step and read back by the one who built them: a billing
 * result builder (depth = response code, delegate = debug message; build() makes the Response),
 * and a parsed B+-tree node (offset = level, delegate = its entry list, depth = its key count).
 */
package unnamed;

public final class OffsetApplier {
    public int depth;
    public int offset;
    public Object delegate;

    public OffsetApplier() {
    }

    /** The billing result with code depth and debug message delegate. */
    public Response build() {
        Response response = new Response();
        response.responseCode = this.depth;
        response.debugMessage = (String) this.delegate;
        return response;
    }
}
