/*
 * RelativeVerticalCommand under the name the path-data parser (VariantHolder.parsePathCommands) builds it by.
 */
package unnamed;

public final class RelativeVerticalToNode extends RelativeVerticalCommand {
    public RelativeVerticalToNode(float dy) {
        super(dy);
    }
}
