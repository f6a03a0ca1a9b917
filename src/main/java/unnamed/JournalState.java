/*
 * State of an NTFS volume's change journal ($Extend\$UsnJrnl): UsableJournalState or
 * JournalFailure; no journal at all is null.
 */
package unnamed;

public interface JournalState {
}
