/*
 * Wraps a FatWriter. Equality compares the writers by identity rather than by writer.equals, and
 * hashCode uses writer.hashCode, which stays consistent because equal instances share one writer.
 */
package unnamed;

public final class Opened {
    public final FatWriter writer;

    public Opened(FatWriter fatWriter) {
        this.writer = fatWriter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Opened)) {
            return false;
        }
        return this.writer == ((Opened) obj).writer;
    }

    @Override
    public final int hashCode() {
        return this.writer.hashCode();
    }

    @Override
    public final String toString() {
        return "Opened(writer=" + this.writer + ")";
    }
}
