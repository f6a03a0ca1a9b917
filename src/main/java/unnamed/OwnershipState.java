/*
 * Three ownership states, with None first, Available second and Owned last.
 */
package unnamed;

public enum OwnershipState implements o12 {
    None,
    Available,
    Owned
}
