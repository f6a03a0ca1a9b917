/*
 * The ext4 feature words a format lays out: compat (0x10 resize_inode), incompat (0x80 64bit,
 * 0x200 flex_bg) and ro_compat.
 */
package unnamed;

public class Ext4Features {
    public final int compat;
    public final int incompat;
    public final int roCompat;
    /** compat under the format check's name (0x4 has_journal). */
    public final int flags;

    public Ext4Features(int compat, int incompat, int roCompat) {
        this.compat = compat;
        this.incompat = incompat;
        this.roCompat = roCompat;
        this.flags = compat;
    }

    public final boolean hasFlexBg() {
        return (this.incompat & 0x200) != 0;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Ext4Features)) {
            return false;
        }
        Ext4Features that = (Ext4Features) other;
        return compat == that.compat && incompat == that.incompat && roCompat == that.roCompat;
    }

    @Override
    public int hashCode() {
        return (compat * 31 + incompat) * 31 + roCompat;
    }

    @Override
    public String toString() {
        return "Ext4Features(compat=0x" + Integer.toHexString(compat) + ", incompat=0x" + Integer.toHexString(incompat)
                + ", roCompat=0x" + Integer.toHexString(roCompat) + ")";
    }
}
