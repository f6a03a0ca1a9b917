/*
 * A cached drawing (Compose's DrawResult): the block DrawNode runs on each draw.
 */
package unnamed;

public final class DrawOutcome {
    public final Object block;

    public DrawOutcome(Object block) {
        this.block = block;
    }
}
