package unnamed;

/**
 * Stateless SenseKey: every instance equals every other, all share one fixed hash, and each prints
 * as an Unknown entry with the message "Malformed CSW".
 */
public final class MalformedCswError implements SenseKey {
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof MalformedCswError);
    }

    public final int hashCode() {
        return -1856329758;
    }

    public final String toString() {
        return "Unknown(message=Malformed CSW)";
    }
}
