/*
 * RelativeMoveCommand under the name the path-data parser (VariantHolder.parsePathCommands) builds it by.
 */
package unnamed;

public final class RelativeMoveToNode extends RelativeMoveCommand {
    public RelativeMoveToNode(float dx, float dy) {
        super(dx, dy);
    }
}
