/*
 * A format writer (HFS+ volume builder, APFS image writer) could not write a structure: failure
 * says which one and the device error. The GPT preset format turns it into its write-failed result.
 */
package unnamed;

public final class BlockWriteException extends RuntimeException {
    public final WriteFailure failure;

    public BlockWriteException(WriteFailure failure) {
        super(failure.where + ": " + failure.cause);
        this.failure = failure;
    }
}
