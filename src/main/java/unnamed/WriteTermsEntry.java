/*
 * One drive whose write terms the user accepted (preference "write-terms:<id>" true): its id (the
 * drive serial the terms are kept under) and the label stored beside it ("" when none), as the
 * settings panel lists them and can forget them (its Forget hands on the id, the wrapped value).
 */
package unnamed;

public final class WriteTermsEntry extends WrappedValue {
    public final String id;
    public final String label;
    /** id under the name the settings list reads. */
    public final String key;

    public WriteTermsEntry(String id, String label) {
        super(id);
        this.id = id;
        this.label = label;
        this.key = id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WriteTermsEntry)) return false;
        WriteTermsEntry o = (WriteTermsEntry) other;
        return id.equals(o.id) && label.equals(o.label);
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + label.hashCode();
    }

    @Override
    public String toString() {
        return "WriteTermsEntry(id=" + id + ", label=" + label + ")";
    }
}
