/*
 * Outcome of the exFAT formatter when every structure was written and flushed: the layout written.
 */
package unnamed;

public final class ExFatFormatted {
    public final ExfatLayout layout;

    public ExFatFormatted(ExfatLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExFatFormatted)) return false;
        ExFatFormatted o = (ExFatFormatted) other;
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
