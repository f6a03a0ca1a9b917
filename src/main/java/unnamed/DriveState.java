/*
 * The four drive conditions, with ordinals following declaration order.
 */
package unnamed;

public enum DriveState {
    Clean,
    Dirty,
    Busy,
    NotMounted
}
