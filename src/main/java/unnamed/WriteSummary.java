/*
 * What a WritePlan wrote: the number of pages and the number of single bytes patched.
 */
package unnamed;

public final class WriteSummary {
    public final int pages;
    public final int bytes;

    public WriteSummary(int pages, int bytes) {
        this.pages = pages;
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof WriteSummary && this.pages == ((WriteSummary) other).pages
                && this.bytes == ((WriteSummary) other).bytes;
    }

    @Override
    public int hashCode() {
        return this.pages * 31 + this.bytes;
    }

    @Override
    public String toString() {
        return "WriteSummary(pages=" + this.pages + ", bytes=" + this.bytes + ")";
    }
}
