/*
 * An open that worked: a USB drive opened as a block device (block), or an APFS container read
 * from its newest checkpoint (container).
 */
package unnamed;

public final class OpenSuccess implements OpenResult {
    public final UsbBlockDevice block;
    public final ApfsContainer container;

    public OpenSuccess(UsbBlockDevice block) {
        this.block = block;
        this.container = null;
    }

    public OpenSuccess(ApfsContainer container) {
        this.block = null;
        this.container = container;
    }

    @Override
    public final String toString() {
        return "OpenSuccess(" + (this.block != null ? this.block : this.container) + ")";
    }
}
