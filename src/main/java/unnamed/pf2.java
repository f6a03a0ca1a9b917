/*
 * A solid-colour brush under its letter name (Compose SolidColor): the packed colour it paints
 * with. It is the boxed colour (Bits) of that value, so a border stroke built from it reads the
 * colour directly.
 */
package unnamed;

public final class pf2 extends Bits implements to {
    public pf2(long color) {
        super(color);
    }

    @Override
    public String toString() {
        return "SolidColor(value=0x" + Long.toHexString(this.value) + ")";
    }
}
