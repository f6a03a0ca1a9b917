/*
 * A link annotation's range (an AnnotatedRange whose item is a LinkTarget), as the link-open task
 * receives it.
 */
package unnamed;

public final class LinkRange extends AnnotatedRange {
    public LinkRange(LinkTarget item, int start, int end, String tag) {
        super(item, start, end, tag);
    }
}
