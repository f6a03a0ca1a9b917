/*
 * Immutable value holding a drive's write-protect state and three flags about flush, FUA and
 * write-cache handling. Equality, hashing and text are all built from these four fields.
 */
package unnamed;

public final class NtfsDriveFacts {
    public final EntryProtection writeProtect;
    public final boolean flushHonoured;
    public final boolean fuaHonoured;
    public final boolean writeCacheOff;
    /** writeProtect under the name the NTFS health check reads. */
    public final EntryProtection writeProtectedVolume;

    public NtfsDriveFacts(
            EntryProtection writeProtect,
            boolean flushHonoured,
            boolean fuaHonoured,
            boolean writeCacheOff
    ) {
        this.writeProtect = writeProtect;
        this.writeProtectedVolume = writeProtect;
        this.flushHonoured = flushHonoured;
        this.fuaHonoured = fuaHonoured;
        this.writeCacheOff = writeCacheOff;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // writeProtect is compared by reference, so equal facts need the same EntryProtection
        // instance. The three flags are compared directly.
        if (!(other instanceof NtfsDriveFacts)) return false;
        final NtfsDriveFacts facts = (NtfsDriveFacts) other;
        return this.writeProtect == facts.writeProtect
                && this.flushHonoured == facts.flushHonoured
                && this.fuaHonoured == facts.fuaHonoured
                && this.writeCacheOff == facts.writeCacheOff;
    }

    @Override
    public final int hashCode() {
        // Combines the four fields with multiplier 31 in declaration order, the same fields that
        // equals compares.
        final int hash = HashingUtils.hashBoolean(
                HashingUtils.hashBoolean(this.writeProtect.hashCode() * 31, 31, this.flushHonoured),
                31, this.fuaHonoured);
        return Boolean.hashCode(this.writeCacheOff) + hash;
    }

    @Override
    public final String toString() {
        return "NtfsDriveFacts(writeProtect=" + this.writeProtect + ", flushHonoured=" + this.flushHonoured + ", fuaHonoured=" + this.fuaHonoured + ", writeCacheOff=" + this.writeCacheOff + ")";
    }
}
