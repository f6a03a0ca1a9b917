/*
 * The spans made for link and URL annotations, kept per annotation so rebuilding a node's text
 * attaches the same span objects (weak keys: spans go with their annotations).
 */
package unnamed;

import java.util.WeakHashMap;

public final class SpanCache {
    public final Object urlSpans = new WeakHashMap();
    public final Object linkSpans = new WeakHashMap();
    public final Object clickableSpans = new WeakHashMap();
}
