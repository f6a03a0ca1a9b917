/*
 * One running scroll (Compose's scroll scope of a scrollable): handler is the scrolling logic the
 * steps of an animated scroll or fling are dispatched through.
 */
package unnamed;

public final class ScrollSession {
    public final ScrollHandler handler;

    public ScrollSession(ScrollHandler handler) {
        this.handler = handler;
    }
}
