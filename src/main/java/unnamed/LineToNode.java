/*
 * LineCommand under the name the path-data parser (VariantHolder.parsePathCommands) builds it by.
 */
package unnamed;

public final class LineToNode extends LineCommand {
    public LineToNode(float x, float y) {
        super(x, y);
    }
}
