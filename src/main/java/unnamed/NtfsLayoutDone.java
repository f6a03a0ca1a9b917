/*
 * Outcome of the NTFS formatter when every structure was written and flushed: the layout written.
 */
package unnamed;

public final class NtfsLayoutDone {
    public final NtfsLayout layout;

    public NtfsLayoutDone(NtfsLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NtfsLayoutDone)) return false;
        NtfsLayoutDone o = (NtfsLayoutDone) other;
        return java.util.Objects.equals(layout, o.layout);
    }

    @Override
    public int hashCode() {
        int h = java.util.Objects.hashCode(layout);
        return h;
    }

    @Override
    public String toString() {
        return "Formatted(layout=" + layout + ")";
    }
}
