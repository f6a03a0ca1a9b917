/*
 * ReadResult2 (result of reading one NTFS file record) under the name some files use.
 */
package unnamed;

public interface RecordLookup extends ReadResult2 {
}
