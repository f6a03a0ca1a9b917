/*
 * Wraps what an open attempt opened: a FatWriter (writer), or, as the success case of opening a
 * USB drive, the opened device (block). Equality compares them by identity rather than by equals,
 * and hashCode uses their own hashCode, which stays consistent because equal instances share them.
 */
package unnamed;

public final class Opened implements OpenResult {
    public final FatWriter writer;
    /** The device could be opened; [block] is the opened device. */
    public final UsbBlockDevice block;

    public Opened(FatWriter fatWriter) {
        this.writer = fatWriter;
        this.block = null;
    }

    public Opened(UsbBlockDevice usbBlockDevice) {
        this.writer = null;
        this.block = usbBlockDevice;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Opened)) {
            return false;
        }
        Opened opened = (Opened) obj;
        return this.writer == opened.writer && this.block == opened.block;
    }

    @Override
    public final int hashCode() {
        return this.writer != null ? this.writer.hashCode() : this.block.hashCode();
    }

    @Override
    public final String toString() {
        return this.writer != null ? "Opened(writer=" + this.writer + ")" : "Opened(block=" + this.block + ")";
    }
}
