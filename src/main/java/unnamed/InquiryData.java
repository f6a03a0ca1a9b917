/*
 * The standard INQUIRY response of a USB drive: vendor, product and revision text, the response length and the removable-media bit.
 */
package unnamed;

/**
 * Holds one decoded standard INQUIRY response as an immutable value that compares by content.
 * equals and hashCode both cover all five fields in the same order, so equal instances always hash
 * alike.
 */
public final class InquiryData {
    public final String vendor;
    public final String product;
    public final String revision;
    public final int length;
    public final boolean removable;

    public InquiryData(String vendor, String product, String revision, int length, boolean removable) {
        this.vendor = vendor;
        this.product = product;
        this.revision = revision;
        this.length = length;
        this.removable = removable;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InquiryData)) return false;
        InquiryData o = (InquiryData) other;
        // The three strings go through Objects.equals, so two null vendors count as equal and no
        // null check is needed first.
        return java.util.Objects.equals(vendor, o.vendor) && java.util.Objects.equals(product, o.product) && java.util.Objects.equals(revision, o.revision) && length == o.length && removable == o.removable;
    }

    @Override
    public int hashCode() {
        // Folds the fields as h = h * 31 + next. With all strings null, length 36 and removable
        // true, this gives 0, 0, 0, 36, then 36 * 31 + 1231 = 2347.
        int h = java.util.Objects.hashCode(vendor);
        h = h * 31 + java.util.Objects.hashCode(product);
        h = h * 31 + java.util.Objects.hashCode(revision);
        h = h * 31 + Integer.hashCode(length);
        h = h * 31 + Boolean.hashCode(removable);
        return h;
    }

    @Override
    public String toString() {
        return "InquiryData(vendor=" + vendor + ", product=" + product + ", revision=" + revision + ", length=" + length + ", removable=" + removable + ")";
    }
}
