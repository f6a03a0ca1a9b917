/*
 * A layout node's semantics configuration (Compose's SemanticsConfiguration) as ViewUtils and
 * ForgeSupport read it: props (also semantics) is the property map, mergesDescendants whether the
 * node merges its descendants' semantics. ConfigHolder is the class that fills it.
 */
package unnamed;

public abstract class SemanticConfig {
    public final PropertyMap props = new PropertyMap();
    public final PropertyMap semantics = this.props;
    public boolean mergesDescendants;
}
