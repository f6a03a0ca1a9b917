/*
 * A BitLocker FVE metadata block or volume header copy that cannot be used: missing, of an
 * unsupported version or size, or not matching the volume. The message says which.
 */
package unnamed;

public final class MetadataException extends Exception {
    public MetadataException(String message) {
        super(message);
    }
}
