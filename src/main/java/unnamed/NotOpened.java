/*
 * Value type wrapping an OpenResult. Equality and hashing go by result, so two wrappers of equal
 * results compare equal; a null result makes equals and hashCode throw NullPointerException.
 */
package unnamed;

public final class NotOpened {
    public final OpenResult result;

    public NotOpened(OpenResult openResult) {
        this.result = openResult;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotOpened)) {
            return false;
        }
        NotOpened notOpened = (NotOpened) obj;
        return this.result.equals(notOpened.result);
    }

    public int hashCode() {
        return this.result.hashCode();
    }

    public String toString() {
        return "NotOpened(result=" + this.result + ")";
    }
}
