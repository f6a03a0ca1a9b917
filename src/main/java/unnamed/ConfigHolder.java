/*
 * Base2 subclass whose only content is a mutable LayoutConfig reference.
 */
package unnamed;

public final class ConfigHolder
extends Base2 {
    public LayoutConfig layout;
}
