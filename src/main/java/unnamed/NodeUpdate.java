/*
 * A node property setter invoke(node, value) under the name FinishScreen holds its setters by:
 * every NodeSetter is one.
 */
package unnamed;

public interface NodeUpdate extends Action2 {
}
