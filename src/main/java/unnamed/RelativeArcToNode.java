/*
 * RelativeArcCommand under the name the path-data parser (VariantHolder.parsePathCommands) builds it by.
 */
package unnamed;

public final class RelativeArcToNode extends RelativeArcCommand {
    public RelativeArcToNode(float radiusX, float radiusY, float rotation, boolean largeArc, boolean sweep, float dx, float dy) {
        super(radiusX, radiusY, rotation, largeArc, sweep, dx, dy);
    }
}
