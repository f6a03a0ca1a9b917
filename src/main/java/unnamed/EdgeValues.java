/*
 * A pair of edge amounts along one axis, leading and trailing (start and end), as
 * UiUtils.totalEdges adds them.
 */
package unnamed;

public final class EdgeValues {
    public final int leading;
    public final int trailing;

    public EdgeValues(int leading, int trailing) {
        this.leading = leading;
        this.trailing = trailing;
    }
}
