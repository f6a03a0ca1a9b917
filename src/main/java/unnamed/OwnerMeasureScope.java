/*
 * A measure scope that knows the owner being measured (its current size).
 */
package unnamed;

public abstract class OwnerMeasureScope implements MeasureScope {
    public final SizeOwner owner;

    protected OwnerMeasureScope(SizeOwner owner) {
        this.owner = owner;
    }
}
