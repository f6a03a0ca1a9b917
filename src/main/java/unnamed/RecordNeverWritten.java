/*
 * NeverWritten (a record slot that holds no record) under the name some files use.
 */
package unnamed;

public interface RecordNeverWritten {
    NeverWritten INSTANCE = NeverWritten.INSTANCE;
}
