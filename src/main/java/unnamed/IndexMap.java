/*
 * An index mapping FsUtils serves (identity: each index maps to itself).
 */
package unnamed;

public interface IndexMap {
    int identity(int n);

    int identityOrZero(int n);
}
