/*
 * RelativeHorizontalCommand under the name the path-data parser (VariantHolder.parsePathCommands) builds it by.
 */
package unnamed;

public final class RelativeHorizontalToNode extends RelativeHorizontalCommand {
    public RelativeHorizontalToNode(float dx) {
        super(dx);
    }
}
