/*
 * The root a semantics owner builds its nodes from (Compose's root LayoutNode as the
 * SemanticsOwner holds it); passed on as the outer node of the HitTestResults it creates.
 */
package unnamed;

public interface NodeRoot {
}
