/*
 * Stores the arguments for g21.a and passes them on unchanged each time g runs. Only the composer
 * argument of g is used, and the second argument is ignored.
 */
package unnamed;

public final class RenderLambda implements or0 {
    public final long value;
    public final float first;
    public final float second;
    public final int changed;
    public final int defaults;

    public RenderLambda(long value, float first, float second, int changed, int defaults) {
        this.value = value;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }
}
