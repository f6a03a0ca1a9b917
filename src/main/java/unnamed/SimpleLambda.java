/*
 * One-argument lambdas of the conversion screens without captures: kind 28 is the result
 * header's semantics block (merging only, it sets no property), kind 27 the progress bar's stop
 * indicator drawer, which draws nothing over the track (the bar ends at the track's end).
 */
package unnamed;

public final class SimpleLambda implements kr0 {
    public final int kind;

    public SimpleLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        return Unit.INSTANCE;
    }
}
