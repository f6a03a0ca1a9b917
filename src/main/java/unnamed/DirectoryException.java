/*
 * An exFAT directory that cannot be read as one (context: the operation or path; detail: what is
 * wrong); an ExFatException2, the message form of exFAT errors.
 */
package unnamed;

public final class DirectoryException extends ExFatException2 {
    public final String context;
    public final String detail;

    public DirectoryException(String context, String detail) {
        super(context + ": " + detail);
        this.context = context;
        this.detail = detail;
    }
}
