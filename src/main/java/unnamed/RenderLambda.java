/*
 * Stores the arguments for g21.a (g, which passed them on, is not in this build).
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
