/*
 * Supplies the same long on every getValue call, fixed when it is constructed.
 */
package unnamed;

public final class FixedLongValue implements LongValueSource
{
    public final long value;
    
    public FixedLongValue(final long value) {
        this.value = value;
    }
    
    @Override
    public final long getValue() {
        return this.value;
    }
}
