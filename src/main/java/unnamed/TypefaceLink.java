/*
 * One link of a paragraph's chain of non-final font results (Compose's
 * TypefaceDirtyTrackerLinkedList): the result, the typeface it gave when the text was styled
 * (value), and the next, older link.
 */
package unnamed;

public final class TypefaceLink {
    public final ResolveResult resolved;
    public final TypefaceLink next;
    public final Object value;

    public TypefaceLink(ResolveResult resolved, TypefaceLink next) {
        this.resolved = resolved;
        this.next = next;
        this.value = resolved.getValue();
    }

    /** Whether the result now gives another typeface than value. */
    public boolean isStale() {
        return this.resolved.getValue() != this.value;
    }
}
