/*
 * Immutable value holding a record number, a journal id and the next USN. Equality, hashing and
 * toString cover all three fields, so two states are equal only when every field matches.
 */
package unnamed;

public final class UsableJournalState implements JournalState {

    public final long record;

    public UsableJournalState(long j, long j2, long j3) {

        this.record = j;

        this.journalId = j2;

        this.nextUsn = j3;

    }

    public final long journalId;

    public final long nextUsn;

    @Override
    public final boolean equals(Object obj) {

        if (this != obj) {

            if (obj instanceof UsableJournalState) {

                UsableJournalState usableJournalState = (UsableJournalState) obj;

                return this.record == usableJournalState.record && this.journalId == usableJournalState.journalId && this.nextUsn == usableJournalState.nextUsn;

            }

            return false;

        }

        return true;

    }

    @Override
    public final int hashCode() {

        // All three fields feed the hash, which keeps it consistent with equals.
        return Long.hashCode(this.nextUsn) + Formatter2.hashLong(Long.hashCode(this.record) * 31, 31, this.journalId);

    }

    @Override
    public final String toString() {

        StringBuilder q = Strings.builderWithLong(this.record, "Usable(record=", ", journalId=");

        q.append(this.journalId);

        return Formatter2.appendLabeledLong(q, ", nextUsn=", this.nextUsn, ")");

    }

}
