/*
 * The root layout node of an owner view as the composition host code names it; LayoutNode is it.
 */
package unnamed;

public interface RootNode {
}
