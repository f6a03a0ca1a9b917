/*
 * An ext volume label with a character outside printable ASCII (space to '~').
 */
package unnamed;

public final class ExtLabelNotPrintable implements InvalidFilesystemParameters {
    public final String label;

    public ExtLabelNotPrintable(String label) {
        this.label = label;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hashing go by the label text alone, so two rejections of the same label
        // compare equal; the label must not be null, since both methods call it.
        return other instanceof ExtLabelNotPrintable && this.label.equals(((ExtLabelNotPrintable) other).label);
    }

    @Override
    public final int hashCode() {
        return this.label.hashCode();
    }

    @Override
    public final String toString() {
        // The label is quoted as given, so the offending characters appear in the message.
        return "the label \"" + this.label + "\" is not printable ASCII";
    }
}
