/*
 * A ripple configuration (Material 3's RippleConfiguration) as LocalRippleConfiguration provides
 * it: value is the ripple colour (Unspecified = 16 to use the content colour).
 */
package unnamed;

public final class LengthOverride {
    public final long value;

    public LengthOverride(long value) {
        this.value = value;
    }
}
