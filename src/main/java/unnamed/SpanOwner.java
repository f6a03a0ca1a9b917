/*
 * A paragraph's text intrinsics as its font spans see them (Compose's AndroidParagraphIntrinsics):
 * resolver is the font family resolver (lo0) that turns a family, weight and style into a
 * typeface, and retained is the chain of results that were not final when resolved (Compose's
 * TypefaceDirtyTrackerLinkedList), kept so the paragraph can tell when a font it used has loaded.
 */
package unnamed;

import android.graphics.Typeface;

public final class SpanOwner {
    public final Object resolver;
    public TypefaceLink retained;

    public SpanOwner(lo0 resolver) {
        this.resolver = resolver;
    }

    /**
     * The typeface for family (null for the default family) at weight and style (1 italic); the
     * synthesis flags are left to the platform, which synthesizes what the family lacks. The
     * platform resolver answers at once, so the result is final.
     */
    public ResolveResult resolve(Object family, FontStyle weight, int style, int synthesis) {
        Typeface typeface = ((lo0) this.resolver).resolve(family, weight.weight, style == 1);
        return new ReadyResult(typeface, true);
    }

    /** Whether a retained result now gives another typeface than the one the text was laid out with. */
    public boolean hasStaleResolvedFonts() {
        for (TypefaceLink link = this.retained; link != null; link = link.next) {
            if (link.isStale()) {
                return true;
            }
        }
        return false;
    }
}
