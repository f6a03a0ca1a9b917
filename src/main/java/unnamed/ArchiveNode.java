/*
 * Marker interface extending ModifierNode that declares no members.
 */
package unnamed;

public interface ArchiveNode extends ModifierNode {
}
