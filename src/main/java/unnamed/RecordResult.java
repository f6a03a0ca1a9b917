/*
 * ReadResult2 (result of reading one NTFS file record) under the name some files use; every
 * record read result implements it, so it is what NtfsSecureFile's record reads return.
 */
package unnamed;

public interface RecordResult extends RecordLookup {
}
