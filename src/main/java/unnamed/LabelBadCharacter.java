/*
 * An ext volume label with a character outside printable ASCII.
 */
package unnamed;

public final class LabelBadCharacter {
    public final String label;

    public LabelBadCharacter(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return "LabelBadCharacter(label=" + this.label + ")";
    }
}
