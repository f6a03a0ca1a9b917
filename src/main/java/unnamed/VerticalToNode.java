/*
 * VerticalCommand under the name the path-data parser (VariantHolder.parsePathCommands) builds it by.
 */
package unnamed;

public final class VerticalToNode extends VerticalCommand {
    public VerticalToNode(float y) {
        super(y);
    }
}
