/*
 * ThreadValueMap under its letter name (the empty map a snapshot thread local starts from).
 */
package unnamed;

public final class io2 extends ThreadValueMap {
    public io2(int size, long[] keys, Object[] values) {
        super(size, keys, values);
    }
}
