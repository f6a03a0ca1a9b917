/*
 * The drive list's ownership mode under its letter name (ComposeScreens.driveListScreen compares
 * it by ordinal): OwnershipState implements it.
 */
package unnamed;

public interface o12 {
    int ordinal();
}
