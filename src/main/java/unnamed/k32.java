/*
 * Letter name of the restart scope (see RecomposeScope): d holds the block that recomposes the
 * scope's function, b its flag bits (bit 0: used). Every scope the composer creates is a
 * RecomposeScope, which extends this class through RestartScope.
 */
package unnamed;

public abstract class k32 {
    public Object d;
    public int b;

    /** Asks for this scope to be recomposed in the next frame. */
    public abstract void invalidate();
}
