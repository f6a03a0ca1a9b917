/*
 * Suspend lambda with two behaviours chosen by variant: variant 0 tests whether a ProcessState is
 * ShutDown, and any other variant tests whether a StartPhase differs from START. invoke and create
 * both build a fresh instance that holds the argument in state. invoke then runs invokeSuspend
 * directly with Unit, which rethrows a wrapped failure before returning the Boolean.
 */
package unnamed;

public final class ContinuationLambda extends SuspendLambda implements Action2 {

	public Object state;

	public final int variant;

	public ContinuationLambda(int arity, Continuation2 completion, int variant) {
		super(arity, completion);
		this.variant = variant;
	}

	@Override
	public final Object invoke(Object value, Object continuation) {
		Object other;
		Continuation2 completion = (Continuation2) continuation;
		Unit unit = Unit.INSTANCE;
		switch (variant) {
			default:
			{
				StartPhase phase = (StartPhase) value;
				// Any variant other than 0 is copied as 1, so the copy keeps the non-zero
				// behaviour.
				other = new ContinuationLambda(2, completion, 1);
				((ContinuationLambda) other).state = phase;
				break;
			}
			case 0:
			{
				ProcessState state2 = (ProcessState) value;
				other = new ContinuationLambda(2, completion, 0);
				((ContinuationLambda) other).state = state2;
				break;
			}
		}
		return ((ContinuationLambda)other).invokeSuspend(unit);
	}

	@Override
	public final Continuation2 create(Continuation2 continuation, Object other) {
		Continuation2 created;
		switch (variant) {
			default:
			{
				created = new ContinuationLambda(2, continuation, 1);
				((ContinuationLambda) created).state = other;
				break;
			}
			case 0:
			{
				created = new ContinuationLambda(2, continuation, 0);
				((ContinuationLambda) created).state = other;
				break;
			}
		}
		return created;
	}

	@Override
	public final Object invokeSuspend(Object input) {
		boolean result;
		switch (variant) {
			case 0:
			{
				PlatformUtils.throwIfWrapped(input);
				// state is compared by identity, which is exact for enum constants.
				result = (ProcessState) state == ProcessState.ShutDown;
				break;
			}
			default:
			{
				StartPhase phase = (StartPhase) state;
				PlatformUtils.throwIfWrapped(input);
				result = phase != StartPhase.START;
				break;
			}
		}
		return Boolean.valueOf(result);
	}
}
