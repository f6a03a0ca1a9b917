/*
 * Failure result carrying a detail string. Equality and hashing depend only on detail, and the
 * constructor rejects a null detail through getClass.
 */
package unnamed;

public final class FailedResult2 implements ExprNode {

    public final String detail;

    public FailedResult2(String str) {

        str.getClass();

        this.detail = str;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {

            return true;

        }

        if (!(obj instanceof FailedResult2)) {

            return false;

        }

        FailedResult2 failedResult2 = (FailedResult2) obj;

        if (!Objects2.areEqual(this.detail, failedResult2.detail)) {

            return false;

        }

        return true;

    }

    @Override
    public final int hashCode() {

        return this.detail.hashCode();

    }

    @Override
    public final String toString() {

        return Formatter2.concat3("Failed(detail=", this.detail, ")");

    }

}
