/*
 * A FAT format error raised where an operation (context) met a structure it cannot accept
 * (detail), e.g. "read FAT: entry past the FAT's end". It is a FatFsException, the form the
 * storage operations report as a message.
 */
package unnamed;

public final class FatException extends FatFsException {
    public final String context;
    public final String detail;

    public FatException(String context, String detail) {
        super(context + ": " + detail);
        this.context = context;
        this.detail = detail;
    }
}
