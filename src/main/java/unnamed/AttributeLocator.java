/*
 * Finds attributes in a raw file record for the record editors: find gives the span of the single
 * attribute a reference names; valueOffset the record offset of the value of the single resident
 * attribute of a type, which must hold at least minLength bytes.
 */
package unnamed;

public final class AttributeLocator {
    private AttributeLocator() {
    }

    public static RunSpan find(byte[] record, AttributeRef ref) {
        return EqualityPolicy.findAttribute(record, ref.type, ref.name);
    }

    public static int valueOffset(byte[] record, int type, int minLength) {
        RunSpan span = EqualityPolicy.getResidentAttribute(record, type, "");
        int valueLength = (int) LeBytes.read(span.offset + 16, 4, false, record);
        int valueOffset = (int) LeBytes.read(span.offset + 20, 2, false, record);
        if (valueLength < minLength) {
            throw Diagnostics.sneaky(new ReadFailureException("attribute type " + type + " holds " + valueLength
                    + " bytes, fewer than " + minLength));
        }
        return span.offset + valueOffset;
    }
}
