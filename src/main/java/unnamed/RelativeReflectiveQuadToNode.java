/*
 * RelativeReflectiveQuadCommand under the name the path-data parser (VariantHolder.parsePathCommands) builds it by.
 */
package unnamed;

public final class RelativeReflectiveQuadToNode extends RelativeReflectiveQuadCommand {
    public RelativeReflectiveQuadToNode(float dx, float dy) {
        super(dx, dy);
    }
}
