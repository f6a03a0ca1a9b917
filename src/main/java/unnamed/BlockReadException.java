/*
 * A container block read that failed on the device (an ApfsException).
 */
package unnamed;

public final class BlockReadException extends ApfsException {
    public BlockReadException(String what, CommandError reason) {
        super(what, reason);
    }
}
