/*
 * Descriptor value holding a name. Two instances are equal when their names are equal, and
 * toString prints the name inside "Created(name=...)".
 */
package unnamed;

public final class Created implements Descriptor, Outcome, CreateResult {

    public final String name;
    /** name under the name a document create reads: the new entry's id. */
    public final String documentId;

    public Created(String name) {
        super();
        this.name = name;
        this.documentId = name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Created)) {
            return false;
        }
        Created created = (Created) other;
        if (!Objects2.equal(this.name, created.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The name must be non-null here, although equals compares it through Objects2.equal.
        return this.name.hashCode();
    }

    @Override
    public final String toString() {
        return Formatter2.format("Created(name=", this.name, ")");
    }
}
