/*
 * RelativeReflectiveCurveCommand under the name the path-data parser (VariantHolder.parsePathCommands) builds it by.
 */
package unnamed;

public final class RelativeReflectiveCurveToNode extends RelativeReflectiveCurveCommand {
    public RelativeReflectiveCurveToNode(float dx1, float dy1, float dx2, float dy2) {
        super(dx1, dy1, dx2, dy2);
    }
}
