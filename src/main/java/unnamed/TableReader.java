/*
 * Reads one element of a vector of tables out of the ByteBuffer held in map, using relative int
 * offsets and vtables, and points entry at that element's table and vtable.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class TableReader extends HashIteratorBase {
    public final void readElement(TableEntry entry, int offset8) {
        // The field offset read at vtable position 6 is 0 when the field is absent, and entry is
        // then left unchanged.
        int fieldStart = getShortAt(6);
        if (fieldStart != 0) {
            int fieldIndex = fieldStart + position;
            // Follows the field's offset to the vector, skips its 4-byte length and steps offset8
            // four-byte slots: field at 100 holding 20 puts the vector at 120, so element 2 sits
            // at 132.
            int elementIndex = fieldIndex + 4 + offset8 * 4 + ((ByteBuffer) this.buffer).getInt(fieldIndex);
            int elementStart = elementIndex + ((ByteBuffer) this.buffer).getInt(elementIndex);
            ByteBuffer currentBuffer = (ByteBuffer) this.buffer;
            entry.buffer = currentBuffer;
            if (currentBuffer != null) {
                entry.position = elementStart;
                // The table's vtable lies at the table start minus the signed int stored there;
                // its first short is the vtable size.
                int position = entry.vtableStart = elementStart - currentBuffer.getInt(elementStart);
                entry.vtableSize = ((ByteBuffer) entry.buffer).getShort(position);
            } else {
                entry.position = 0;
                entry.vtableStart = 0;
                entry.vtableSize = 0;
            }
        }
    }
}
