/*
 * What a compose view composes under, shared by the view and its owner view: the parent
 * composition, and a count of who holds it. A context made for a window root owns its recomposer
 * (effects run on the main dispatcher) and closes it when the last holder releases it.
 */
package unnamed;

public class ComposeViewContext {
    public final ParentComposition parentComposition;
    private final boolean ownsRecomposer;
    private int holders;

    public ComposeViewContext(ParentComposition parentComposition) {
        this(parentComposition, false);
    }

    private ComposeViewContext(ParentComposition parentComposition, boolean ownsRecomposer) {
        this.parentComposition = parentComposition;
        this.ownsRecomposer = ownsRecomposer;
        this.holders = 1;
    }

    /** A context with a recomposer of its own on the main thread. */
    public static ComposeViewContext createWithRecomposer() {
        return new ComposeViewContext(new Recomposer(MainDispatchers.main), true);
    }

    public final ParentComposition getParentComposition() {
        return this.parentComposition;
    }

    public final synchronized void retain() {
        this.holders++;
    }

    /** Drops one holder; the last one closes an owned recomposer. */
    public final void release() {
        boolean last;
        synchronized (this) {
            if (this.holders == 0) {
                return;
            }
            this.holders--;
            last = this.holders == 0;
        }
        if (last && this.ownsRecomposer) {
            this.parentComposition.getRecomposer().close();
        }
    }

    public final synchronized boolean isReleased() {
        return this.holders == 0;
    }
}
