/*
 * Immutable record of a log state: current and oldest LSN, flags, sequence bits, log page, record
 * header, data offset, and a LogFileSystem reference. It provides value equality, a matching hash
 * code and a toString.
 */
package unnamed;

public final class ValidLogState implements LogState {
    public final long currentLsn;
    public final int flags;
    public final int sequenceBits;
    public final int logPage;
    public final long oldestLsn;
    public final int recordHeader;
    public final int dataOffset;
    public final LogVersion lfs;

    public ValidLogState(long currentLsn, int flags, int sequenceBits, int logPage, long oldestLsn, int recordHeader, int dataOffset, LogVersion logFileSystem) {
        this.currentLsn = currentLsn;
        this.flags = flags;
        this.sequenceBits = sequenceBits;
        this.logPage = logPage;
        this.oldestLsn = oldestLsn;
        this.recordHeader = recordHeader;
        this.dataOffset = dataOffset;
        this.lfs = logFileSystem;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj instanceof ValidLogState) {
            ValidLogState validLogState = (ValidLogState) obj;
            // Every numeric field is compared by value, but lfs is compared by identity. This
            // stays consistent with hashCode because identical objects have equal hashes.
            if (this.currentLsn == validLogState.currentLsn && this.flags == validLogState.flags && this.sequenceBits == validLogState.sequenceBits && this.logPage == validLogState.logPage && this.oldestLsn == validLogState.oldestLsn && this.recordHeader == validLogState.recordHeader && this.dataOffset == validLogState.dataOffset && this.lfs == validLogState.lfs) {
                z = true;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is folded with multiplier 31 in field order, from currentLsn through
        // dataOffset, and lfs.hashCode is added last, so lfs must not be null.
        return this.lfs.hashCode() + Strings.combineHash(this.dataOffset, Strings.combineHash(this.recordHeader, Formatter2.combineLong(Strings.combineHash(this.logPage, Strings.combineHash(this.sequenceBits, Strings.combineHash(this.flags, Long.hashCode(this.currentLsn) * 31, 31), 31), 31), 31, this.oldestLsn), 31), 31);
    }

    @Override
    public final String toString() {
        // The text starts with "Valid(" rather than the class name.
        StringBuilder startBuilderLongFirst = Formatter2.startBuilderLongFirst("Valid(currentLsn=", this.currentLsn, ", flags=", this.flags);
        Formatter2.appendIntFields(startBuilderLongFirst, ", sequenceBits=", this.sequenceBits, ", logPage=", this.logPage);
        Formatter2.appendLongField(startBuilderLongFirst, ", oldestLsn=", this.oldestLsn, ", recordHeader=");
        startBuilderLongFirst.append(this.recordHeader);
        startBuilderLongFirst.append(", dataOffset=");
        startBuilderLongFirst.append(this.dataOffset);
        startBuilderLongFirst.append(", lfs=");
        startBuilderLongFirst.append(this.lfs);
        startBuilderLongFirst.append(")");
        return startBuilderLongFirst.toString();
    }
}
