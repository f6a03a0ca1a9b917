/*
 * A function of no arguments that returns the value it was built with: the readers the drive
 * scan opens fetch their volume through it (ExtFileSystemOps, HfsFileSystemReader,
 * ApfsFileSource ask for the volume on every call).
 */
package unnamed;

public final class ValueSupplier implements ActionCallback {
    public final Object value;

    public ValueSupplier(Object value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }

    @Override
    public final String toString() {
        return "ValueSupplier(" + this.value + ")";
    }
}
