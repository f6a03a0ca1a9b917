/*
 * MoveCommand under the name the path-data parser (VariantHolder.parsePathCommands) builds it by.
 */
package unnamed;

public final class MoveToNode extends MoveCommand {
    public MoveToNode(float x, float y) {
        super(x, y);
    }
}
