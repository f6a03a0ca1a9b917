/*
 * Where one attribute sits inside a raw NTFS file record: its byte offset and length, type code,
 * name and whether it is non-resident. Files call offset start, length size and the
 * non-resident flag named; those are the same values.
 */
package unnamed;

public final class RunSpan {
    public final int offset;
    public final int start;
    public final int length;
    public final int size;
    public final int type;
    public final int entryType;
    public final String name;
    public final boolean nonResident;
    public final boolean named;

    public RunSpan(int offset, int length, int type, String name, boolean nonResident) {
        this.offset = offset;
        this.start = offset;
        this.length = length;
        this.size = length;
        this.type = type;
        this.entryType = type;
        this.name = name;
        this.nonResident = nonResident;
        this.named = nonResident;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RunSpan)) {
            return false;
        }
        RunSpan that = (RunSpan) other;
        return this.offset == that.offset && this.length == that.length && this.type == that.type
                && this.name.equals(that.name) && this.nonResident == that.nonResident;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.offset);
        hash = hash * 31 + Integer.hashCode(this.length);
        hash = hash * 31 + Integer.hashCode(this.type);
        hash = hash * 31 + this.name.hashCode();
        return hash * 31 + Boolean.hashCode(this.nonResident);
    }

    @Override
    public final String toString() {
        return "AttrSpan(offset=" + this.offset + ", length=" + this.length + ", type=" + this.type
                + ", name=" + this.name + ", nonResident=" + this.nonResident + ")";
    }
}
