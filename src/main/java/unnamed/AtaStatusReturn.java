/*
 * Holds an immutable seven-field record, with value equality, hashing and a readable toString over
 * all of its fields.
 */
package unnamed;

public final class AtaStatusReturn {
    public final int status;
    public final int error;
    public final int count;
    public final int device;
    public final long lba;
    public final boolean extend;
    public final boolean truncated;

    /**
     * Parameters come error first and then status, unlike the field order, so positional calls
     * must follow this signature.
     */
    public AtaStatusReturn(int error, int status, int device, int count, long lba, boolean extend, boolean truncated) {
        this.error = error;
        this.status = status;
        this.device = device;
        this.count = count;
        this.lba = lba;
        this.extend = extend;
        this.truncated = truncated;
    }

    @Override
    public final boolean equals(Object other) {
        // Two records are equal only when all seven fields match, each compared as a primitive.
        if (this == other) return true;
        if (!(other instanceof AtaStatusReturn)) return false;
        AtaStatusReturn that = (AtaStatusReturn) other;
        if (this.error != that.error) return false;
        if (this.status != that.status) return false;
        if (this.device != that.device) return false;
        if (this.count != that.count) return false;
        if (this.lba != that.lba) return false;
        if (this.extend != that.extend) return false;
        if (this.truncated != that.truncated) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds error, status, device, count, lba and extend in that order, passing 31 to each
        // helper step, then adds truncated's hash last without a further multiply.
        int result = Integer.hashCode(this.error) * 31;
        int withStatus = BuilderHelper.hashStep(this.status, result, 31);
        int withDevice = BuilderHelper.hashStep(this.device, withStatus, 31);
        int withRest = StringHelper.hashStepBoolean(
                StringHelper.hashStepLong(BuilderHelper.hashStep(this.count, withDevice, 31), 31, this.lba), 31,
                this.extend);
        return Boolean.hashCode(this.truncated) + withRest;
    }

    @Override
    public final String toString() {
        // Prints every field by name in constructor order and closes with a parenthesis.
        return BuilderHelper.startWithInts("AtaStatusReturn(error=", this.error, ", status=", this.status, ", device=")
                .append(this.device).append(", count=").append(this.count).append(", lba=").append(this.lba)
                .append(", extend=").append(this.extend).append(", truncated=").append(this.truncated).append(")")
                .toString();
    }
}
