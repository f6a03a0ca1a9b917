/*
 * Function reference to SemaphoreHelpers.createSegment that serves as a two-argument operation.
 * invoke takes a segment index and the previous PermitSegment, and returns a new PermitSegment
 * built from that index, the previous segment and 0.
 */
package unnamed;

public final class CreateSegmentReference extends NamedFunctionRef implements Action2 {
    public static final CreateSegmentReference INSTANCE = new CreateSegmentReference(2, SemaphoreHelpers.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object index, Object previous) {
        long longValue = ((Number) index).longValue();
        SemaphoreSegment prev = (SemaphoreSegment) previous;
        int segmentSize = SemaphoreHelpers.segmentSize;
        return new SemaphoreSegment(longValue, prev, 0);
    }

    public CreateSegmentReference(int arity, Class owner, String methodName, String signature, int flags) {
        super(arity, owner, methodName, signature, flags);
    }
}
