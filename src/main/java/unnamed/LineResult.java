/*
 * The answer of a flow layout's line-break step (Compose's WrapInfo): whether the item just
 * placed ends its line, and whether it ends the whole container.
 */
package unnamed;

public final class LineResult {
    public final boolean endsLine;
    public final boolean endsContainer;

    public LineResult(boolean endsLine, boolean endsContainer) {
        this.endsLine = endsLine;
        this.endsContainer = endsContainer;
    }
}
