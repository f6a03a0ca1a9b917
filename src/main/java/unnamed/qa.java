/*
 * Compose's AnnotatedString.Builder under its letter name, started from an annotated text: h holds
 * the span-style ranges (pa) added to it, on top of the text's own; c() builds the annotated text
 * (sa) with all of them.
 */
package unnamed;

import java.util.ArrayList;

public final class qa {
    public final StringBuilder g;
    public final ArrayList h = new ArrayList();

    public qa(sa text) {
        this.g = new StringBuilder(text.g);
        this.h.addAll(text.spanStyles);
    }

    /** toAnnotatedString. */
    public final sa c() {
        return new sa(this.g.toString(), new ArrayList(this.h));
    }
}
