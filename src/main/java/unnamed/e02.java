/*
 * The pass of a pointer event through the node tree (Compose's PointerEventPass) under its letter
 * name: Initial goes down from the root, Main up from the target, Final down again.
 */
package unnamed;

public enum e02 {
    Initial,
    Main,
    Final
}
