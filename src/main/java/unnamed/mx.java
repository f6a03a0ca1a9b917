/*
 * A bring-into-view request (Compose's BringIntoViewRequestPriorityQueue Request) under its
 * letter name: a = the function giving the current bounds, b = the continuation waiting for the
 * request to be done (resumed with Unit, or cancelled).
 */
package unnamed;

public final class mx {
    public final Object a;
    public final aq b;

    public mx(Object currentBounds, aq continuation) {
        this.a = currentBounds;
        this.b = continuation;
    }

    @Override
    public String toString() {
        return "Request(currentBounds=" + this.a + ", continuation=" + this.b + ")";
    }
}
