/*
 * ArcCommand under the name the path-data parser (VariantHolder.parsePathCommands) builds it by.
 */
package unnamed;

public final class ArcToNode extends ArcCommand {
    public ArcToNode(float radiusX, float radiusY, float rotation, boolean largeArc, boolean sweep, float x, float y) {
        super(radiusX, radiusY, rotation, largeArc, sweep, x, y);
    }
}
