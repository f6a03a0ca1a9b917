/*
 * Runs two transforms one after the other on the same argument, first and then second, discards
 * both results and returns Unit.
 */
package unnamed;

public final class PairInvoker implements Transform
{
    public final Transform first;
    public final Transform second;
    public final int mode;

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Transform transform = this.second;
        Transform transform2 = this.first;
        // Both branches do the same thing, so mode never changes the outcome.
        switch (mode) {
            case 0:
                transform2.invoke(obj);
                transform.invoke(obj);
                return unit;
            default:
                transform2.invoke(obj);
                transform.invoke(obj);
                return unit;
        }
    }

    /**
     * The first argument is the transform that runs first; mode is stored but only chooses between
     * identical branches.
     */
    public PairInvoker(Transform transform, Transform transform2, int mode) {
        this.mode = mode;
        this.first = transform;
        this.second = transform2;
    }
}
