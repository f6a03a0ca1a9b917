/*
 * Value type holding a reason string, equal to another instance only when the reasons are equal.
 * Its toString prints "Unsupported(reason=...)", without the 2.
 */
package unnamed;

public final class Unsupported2 {

    public final String reason;

    public Unsupported2(String reason) {
        super();
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if(other instanceof Unsupported2){
                Unsupported2 unsupported2 = (Unsupported2) other;
                // this.reason must be non-null here, as it also must be for hashCode; the
                // comparison is String.equals.
                if(reason.equals(unsupported2.reason))
                    return true;

            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Unsupported(reason=");
        sb.append(this.reason);
        sb.append(')');
        return sb.toString();
    }
}
