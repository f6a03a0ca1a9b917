/*
 * RelativeLineCommand under the name the path-data parser (VariantHolder.parsePathCommands) builds it by.
 */
package unnamed;

public final class RelativeLineToNode extends RelativeLineCommand {
    public RelativeLineToNode(float dx, float dy) {
        super(dx, dy);
    }
}
