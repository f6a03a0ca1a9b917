/*
 * ReflectiveQuadCommand under the name the path-data parser (VariantHolder.parsePathCommands) builds it by.
 */
package unnamed;

public final class ReflectiveQuadToNode extends ReflectiveQuadCommand {
    public ReflectiveQuadToNode(float x, float y) {
        super(x, y);
    }
}
