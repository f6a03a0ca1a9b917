/*
 * Holds a flag, a cursor, and one cache that two fields point to.
 */
package unnamed;

public final class SharedState {

    public boolean flag;

    public Cancellable cursor;

    public final ByteBuffer2 cache = new ByteBuffer2(25);

    public final ByteBuffer2 cacheAlias = cache;
}
