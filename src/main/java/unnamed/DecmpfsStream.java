/*
 * A decmpfs-compressed APFS file (DecmpfsReader under the name the APFS file source uses).
 */
package unnamed;

public final class DecmpfsStream extends DecmpfsReader {
    public DecmpfsStream(byte[] header, long forkLength, BinaryOperation forkReader, ErrorContext context) {
        super(header, forkLength, forkReader, context);
    }
}
