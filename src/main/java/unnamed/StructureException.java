/*
 * Unchecked failure while parsing on-disk data structures (a record or tree that is not consistent): kind names what
 * was being read, detail what is wrong; probers report "kind: detail" as Unsupported.
 */
package unnamed;

public class StructureException extends RuntimeException {
    public final String kind;
    public final String detail;

    public StructureException(String kind, String detail) {
        super(kind + ": " + detail);
        this.kind = kind;
        this.detail = detail;
    }
}
