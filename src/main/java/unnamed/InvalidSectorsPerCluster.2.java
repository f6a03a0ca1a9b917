/*
 * A validation result carrying a rejected sectors-per-cluster count. Two results are equal exactly
 * when their counts match, and the hash is the count's Integer hash, so equal results hash alike.
 */
package unnamed;

public final class InvalidSectorsPerCluster implements ValidationResult {
    public final int sectorsPerCluster;

    public InvalidSectorsPerCluster(int sectorsPerCluster) {
        this.sectorsPerCluster = sectorsPerCluster;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InvalidSectorsPerCluster)) {
            return false;
        }
        InvalidSectorsPerCluster result = (InvalidSectorsPerCluster) other;
        return sectorsPerCluster == result.sectorsPerCluster;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(sectorsPerCluster);
    }

    @Override
    public final String toString() {
        // Gives the prefix, the count and a closing parenthesis, for example
        // InvalidSectorsPerCluster(sectorsPerCluster=3).
        return StringHelpers.wrapInt(sectorsPerCluster, "InvalidSectorsPerCluster(sectorsPerCluster=", ")");
    }
}
