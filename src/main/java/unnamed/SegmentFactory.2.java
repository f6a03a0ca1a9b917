/*
 * Function object that builds a semaphore segment from an id and the previous segment.
 */
package unnamed;

/** Reference to createSegment, building the next [SemaphoreSegment] after a given one. */
public final class SegmentFactory extends CallableReference implements BinaryOperation {

	/**
	 * Shared instance with arity 2, whose owner, name and signature describe the referenced
	 * function for reflection.
	 */
	public static final SegmentFactory INSTANCE = new SegmentFactory(2, SemaphoreSegmentKt.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

	public SegmentFactory(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		long longValue = ((Number) p0).longValue();
		SemaphoreSegment previous = (SemaphoreSegment) p1;
		int segmentSize = SemaphoreSegmentKt.segmentSize;
		// The number argument becomes the new segment's id, and the previous segment is passed
		// along with a final 0.
		return new SemaphoreSegment(longValue, previous, 0);
	}
}
