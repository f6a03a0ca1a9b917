/*
 * QuadCommand under the name the path-data parser (VariantHolder.parsePathCommands) builds it by.
 */
package unnamed;

public final class QuadToNode extends QuadCommand {
    public QuadToNode(float x1, float y1, float x2, float y2) {
        super(x1, y1, x2, y2);
    }
}
