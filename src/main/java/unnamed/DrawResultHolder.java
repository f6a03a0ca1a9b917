/*
 * The scope a cached drawing is built in (Compose's CacheDrawScope): DrawNode's draw block fills
 * result through onDraw, and the node replays it until the cache is cleared.
 */
package unnamed;

public final class DrawResultHolder {
    public DrawNode node;
    public DrawOutcome result;

    /** Records block (a function of the DrawScope) as the drawing to replay. */
    public final DrawOutcome onDraw(UnaryFunction block) {
        DrawOutcome outcome = new DrawOutcome(block);
        this.result = outcome;
        return outcome;
    }
}
