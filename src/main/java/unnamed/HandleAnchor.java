/*
 * Where a selection handle attaches to its position (Compose's SelectionHandleAnchor): its left,
 * middle or right.
 */
package unnamed;

public enum HandleAnchor {
    Left,
    Middle,
    Right
}
