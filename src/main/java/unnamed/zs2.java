/*
 * A short USB bulk transfer: in the phase named by tag (CBW, DATA_IN, DATA_OUT, CSW) the transfer
 * moved count bytes instead of the expected length.
 */
package unnamed;

public final class zs2 implements kt2 {
    public final String tag;
    public final int count;

    public zs2(String tag, int count) {
        this.tag = tag;
        this.count = count;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof zs2 && this.count == ((zs2) obj).count && this.tag.equals(((zs2) obj).tag);
    }

    @Override
    public int hashCode() {
        return this.tag.hashCode() * 31 + this.count;
    }

    @Override
    public String toString() {
        return "ShortTransfer(phase=" + this.tag + ", count=" + this.count + ")";
    }
}
