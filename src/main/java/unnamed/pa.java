/*
 * Compose's AnnotatedString.Range under its letter name: the item over [start, end). The last
 * constructor argument is Kotlin's default mask (bit 3: no tag given, so the tag is "").
 */
package unnamed;

public final class pa extends AnnotatedRange {
    public pa(Object item, int start, int end, int defaultMask) {
        super(item, start, end, "");
    }
}
