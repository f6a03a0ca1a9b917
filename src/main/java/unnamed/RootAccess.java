/*
 * The access the root folder of a new ext4 volume gets: SHARED (the one value the formatter sets).
 */
package unnamed;

public enum RootAccess {
    SHARED;
}
