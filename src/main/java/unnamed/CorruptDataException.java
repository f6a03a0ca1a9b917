/*
 * Unchecked failure of a compressed chunk that does not decode to its expected size (the reason
 * has already gone to the caller's log).
 */
package unnamed;

public final class CorruptDataException extends RuntimeException {
    public CorruptDataException() {
        super("corrupt compressed data");
    }
}
