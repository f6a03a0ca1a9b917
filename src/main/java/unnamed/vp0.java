/*
 * One conversion option of a drive (an element of FinishWindowsState.options): a the target
 * filesystem mode, b the tier it needs.
 */
package unnamed;

public class vp0 extends UpgradeOffer {

    public vp0(ConvertMode a, wp0 b) {
        super(a, b);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof vp0 && ((vp0) other).a == this.a && ((vp0) other).b == this.b;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.a, this.b);
    }

    @Override
    public String toString() {
        return "ConvertOption(mode=" + this.a + ", tier=" + this.b + ')';
    }
}
