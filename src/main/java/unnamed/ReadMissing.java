/*
 * NeverWritten (a record slot that holds no record) under the name some files use.
 */
package unnamed;

public interface ReadMissing {
    NeverWritten INSTANCE = NeverWritten.INSTANCE;
}
