/*
 * A successful USB drive probe: the capacity read (block size and count) and whether INQUIRY reported removable media (null when unknown).
 */
package unnamed;

public final class InfoResult {
    public final ReadCapacity info;
    public final Boolean removable;

    public InfoResult(ReadCapacity info, Boolean removable) {
        this.info = info;
        this.removable = removable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InfoResult)) return false;
        InfoResult o = (InfoResult) other;
        return java.util.Objects.equals(info, o.info) && java.util.Objects.equals(removable, o.removable);
    }

    @Override
    public int hashCode() {
        int h = java.util.Objects.hashCode(info);
        h = h * 31 + java.util.Objects.hashCode(removable);
        return h;
    }

    @Override
    public String toString() {
        return "InfoResult(info=" + info + ", removable=" + removable + ")";
    }
}
