/*
 * HorizontalCommand under the name the path-data parser (VariantHolder.parsePathCommands) builds it by.
 */
package unnamed;

public final class HorizontalToNode extends HorizontalCommand {
    public HorizontalToNode(float x) {
        super(x);
    }
}
