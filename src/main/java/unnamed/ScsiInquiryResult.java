/*
 * Immutable value for parsed inquiry data: the vendor, product and revision strings, the raw
 * response length and a removable-medium flag. Equality, hashing and printing all go field by
 * field.
 */
package unnamed;

public final class ScsiInquiryResult {
    public final String vendor;
    public final String product;
    public final String revision;
    public final int rawLength;
    public final boolean removableMedium;

    /**
     * Any of the three strings may be null, and equals, hashCode and toString all tolerate that.
     */
    public ScsiInquiryResult(String vendor, String product, String revision, int rawLength, boolean removableMedium) {
        this.vendor = vendor;
        this.product = product;
        this.revision = revision;
        this.rawLength = rawLength;
        this.removableMedium = removableMedium;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScsiInquiryResult)) {
            return false;
        }
        // Fields are compared in declaration order and the method stops at the first mismatch.
        // Strings go through Objects2.areEqual, while the length and the flag are compared by
        // value.
        ScsiInquiryResult that = (ScsiInquiryResult) obj;
        if (!Objects2.areEqual(this.vendor, that.vendor)) {
            return false;
        }
        if (!Objects2.areEqual(this.product, that.product)) {
            return false;
        }
        if (!Objects2.areEqual(this.revision, that.revision)) {
            return false;
        }
        if (this.rawLength != that.rawLength) {
            return false;
        }
        return this.removableMedium == that.removableMedium;
    }

    @Override
    public final int hashCode() {
        String str = this.vendor;
        // Fields are folded with multiplier 31 and a null string counts as 0. For example, a null
        // vendor and a product hash of 5 give 0*31+5 = 5 before the revision is mixed in.
        int result = ((str == null ? 0 : str.hashCode()) * 31) + (this.product == null ? 0 : this.product.hashCode());
        result = (result * 31) + (this.revision == null ? 0 : this.revision.hashCode());
        // Strings.mixHash combines rawLength with the running result times 31, and then the flag's
        // Boolean hash is added.
        return Strings.mixHash(this.rawLength, result * 31, 31) + Boolean.hashCode(this.removableMedium);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScsiInquiryResult(vendor=");
        sb.append(this.vendor);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", revision=");
        sb.append(this.revision);
        sb.append(", rawLength=");
        sb.append(this.rawLength);
        sb.append(", removableMedium=");
        sb.append(this.removableMedium);
        sb.append(')');
        return sb.toString();
    }
}
