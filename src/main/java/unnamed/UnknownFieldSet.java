/*
 * Stores fields as parallel arrays of wire-format tags and values, and can size, write, compare
 * and hash them. A tag packs the field number above three wire-type bits, and each value's class
 * must match its wire type: Long for varint and fixed64, Integer for fixed32, Payload for
 * length-delimited, and a nested UnknownFieldSet for a group. Only instances created mutable
 * accept addField, which grows the arrays through ensureCapacity; the shared EMPTY instance is
 * immutable. getSerializedSize caches its total in memoizedSize, and writeTo emits the fields in
 * insertion order.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared immutable instance with no fields; adding to it throws UnsupportedOperationException.
     */
    public static final UnknownFieldSet EMPTY;
    /**
     * Cached result of getSerializedSize; -1 means it has not been computed yet.
     */
    public int memoizedSize;
    /**
     * Number of used slots in tags and values; the array lengths may be larger.
     */
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;

    static {
        UnknownFieldSet unknownFieldSet = new UnknownFieldSet(0, new int[0], new Object[0], false);
        EMPTY = unknownFieldSet;
    }

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.memoizedSize = -1;
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /**
     * Starts with room for 8 fields so the first additions do not reallocate.
     */
    public static UnknownFieldSet newMutableInstance() {
        int[] iArr = new int[8];
        Object[] objArr = new Object[8];
        return new UnknownFieldSet(0, iArr, objArr, true);
    }

    /**
     * Sums the tag bytes plus the value bytes for each field. A group counts its tag twice and
     * adds the nested set's size. Wire types 4, 6 and 7 throw IllegalStateException.
     */
    public final int getSerializedSize() {
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int total = 0;
        for (int index = 0; index < count; index++) {
            int tag = tags[index];
            int fieldNumber = tag >>> 3;
            // The low three bits of a tag hold the wire type
            int wireType = tag & 7;
            int tagBytes;
            int valueBytes;
            // Fixed64 costs 8 value bytes and fixed32 costs 4. Calling getClass on the cast value
            // throws if the entry is null or has the wrong class.
            if (wireType != 0) {
                if (wireType == 1) {
                    ((Long) values[index]).getClass();
                    total = OutputEncoder.tagSize(fieldNumber << 3) + 8 + total;
                    continue;
                }
                if (wireType == 2) {
                    ProtoBytes payload = (ProtoBytes) values[index];
                    int headerBytes = OutputEncoder.tagSize(fieldNumber << 3);
                    int length = payload.size();
                    // Length-delimited size is built by the helper from the payload length, the
                    // header bytes and the running total.
                    total = InlineHelpers.addDelimitedSize(length, length, headerBytes, total);
                    continue;
                }
                if (wireType != 3) {
                    if (wireType != 5) {
                        throw new IllegalStateException(new WireTypeError());
                    }
                    ((Integer) values[index]).getClass();
                    total = OutputEncoder.tagSize(fieldNumber << 3) + 4 + total;
                    continue;
                }
                // A group is framed by a start tag and an end tag
                int groupTagBytes = OutputEncoder.tagSize(fieldNumber << 3);
                tagBytes = groupTagBytes + groupTagBytes;
                valueBytes = ((UnknownFieldSet) values[index]).getSerializedSize();
            } else {
                long varint = (Long) values[index];
                tagBytes = OutputEncoder.tagSize(fieldNumber << 3);
                valueBytes = OutputEncoder.varintSize(varint);
            }
            total = valueBytes + tagBytes + total;
        }
        memoizedSize = total;
        return total;
    }

    public final void addField(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        } else {
            ensureCapacity(count + 1);
            int[] currentTags = tags;
            int position = count;
            currentTags[position] = tag;
            values[position] = value;
            count = position + 1;
        }
    }

    /**
     * Writes every field in slot order to the encoder held by the writer; an empty set writes
     * nothing. A group is written as a start tag (wire type 3), then the nested set through the
     * same writer, then an end tag (wire type 4).
     */
    public final void writeTo(ProtoFieldWriter writer) throws WriteException {
        OutputEncoder output = (OutputEncoder) writer.output;
        if (count != 0) {
            for (int index = 0; index < count; ++index) {
                int tag = tags[index];
                Object value = values[index];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                if (wireType != 0) {
                    if (wireType != 1) {
                        if (wireType != 2) {
                            if (wireType == 3) {
                                output.writeTag(fieldNumber, 3);
                                ((UnknownFieldSet) value).writeTo(writer);
                                output.writeTag(fieldNumber, 4);
                            } else if (wireType == 5) {
                                output.writeFixed32(fieldNumber, (Integer) value);
                            } else {
                                throw new RuntimeException(new WireTypeError());
                            }
                        } else {
                            ProtoBytes payload = (ProtoBytes) value;
                            // Length-delimited fields are written by hand: first the tag varint
                            // with wire type 2, then the payload size, then the payload bytes.
                            output.writeVarint(fieldNumber << 3 | 2);
                            output.writeVarint(payload.size());
                            payload.writeTo(output);
                        }
                    } else {
                        output.writeFixed64(fieldNumber, (Long) value);
                    }
                } else {
                    output.writeVarintField(fieldNumber, (Long) value);
                }
            }
        }
    }

    /**
     * Grows both arrays together to the larger of minCapacity and 1.5 times count, with a floor of
     * 8. For example, count 8 and minCapacity 9 give 8 + 4 = 12 slots.
     */
    public final void ensureCapacity(int minCapacity) {
        int[] currentTags = tags;
        if (minCapacity > currentTags.length) {
            int grown = count;
            grown += grown / 2;
            if (grown >= minCapacity) {
                minCapacity = grown;
            }

            if (minCapacity < 8) {
                minCapacity = 8;
            }

            tags = Arrays.copyOf(currentTags, minCapacity);
            values = Arrays.copyOf(values, minCapacity);
        }
    }

    /**
     * Two sets are equal only when they have the same count, the same tags in the same order, and
     * values that are equal position by position. Field order therefore matters.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && object instanceof UnknownFieldSet) {
            UnknownFieldSet other = (UnknownFieldSet) object;
            int size = count;
            if (size == other.count) {
                int[] ownTags = tags;
                int[] otherTags = other.tags;

                for (int i = 0; i < size; ++i) {
                    if (ownTags[i] != otherTags[i]) {
                        return false;
                    }
                }

                Object[] ownValues = values;
                Object[] otherValues = other.values;
                int valueCount = count;

                for (int i = 0; i < valueCount; ++i) {
                    if (!ownValues[i].equals(otherValues[i])) {
                        return false;
                    }
                }

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Combines count, then the tags, then the values with multiplier 31. The empty set hashes to
     * (527·31 + 17)·31 + 17 = 506991.
     */
    @Override
    public int hashCode() {
        int size = count;
        int result = size + 527;
        int[] ownTags = this.tags;
        int valuesHash = 17;
        int tagsHash = 17;
        for (int i = 0; i < size; i++) {
            tagsHash = tagsHash * 31 + ownTags[i];
        }
        int combined = (result * 31 + tagsHash) * 31;
        Object[] ownValues = values;
        int valueCount = count;
        for (int i = 0; i < valueCount; i++) {
            valuesHash = valuesHash * 31 + ownValues[i].hashCode();
        }
        return combined + valuesHash;
    }
}
