/*
 * Value type wrapping an NtfsNodeId. Equality and hashing delegate to id, so two instances with
 * equal ids are interchangeable; a null id makes equals and hashCode throw NullPointerException.
 */
package unnamed;

public final class CreatedState implements ExprSource {
    public final NtfsNodeId id;

    public CreatedState(NtfsNodeId id) {
        this.id = id;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreatedState)) {
            return false;
        }
        CreatedState createdState = (CreatedState) obj;
        return this.id.equals(createdState.id);
    }

    public int hashCode() {
        return this.id.hashCode();
    }

    public String toString() {
        return "Created(id=" + this.id + ")";
    }
}
