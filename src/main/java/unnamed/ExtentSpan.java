/*
 * Snapshot record carrying a mutable length beside the base offset; create copies the length into
 * a new record, and assign overwrites it from another ExtentSpan.
 */
package unnamed;

public final class ExtentSpan extends StateRecord {

    public long length;

    public ExtentSpan(long offset, long length) {
        super(offset);
        this.length = length;
    }

    @Override
    public void assign(StateRecord other) {
        other.getClass();
        length = ((ExtentSpan) other).length;
    }

    @Override
    public StateRecord create(long offset) {
        return new ExtentSpan(offset, this.length);
    }
}
