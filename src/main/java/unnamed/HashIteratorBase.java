/*
 * A FlatBuffers table (the emoji metadata's Table): the buffer it lies in, its position, and its
 * vtable (start and size in bytes). getShortAt(vtableOffset) is the table-relative offset of the
 * field at that vtable slot, 0 when the field is absent.
 */
package unnamed;

import java.nio.ByteBuffer;

public class HashIteratorBase {
    public Object buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    public final int getShortAt(int vtableOffset) {
        return vtableOffset < this.vtableSize ? ((ByteBuffer) this.buffer).getShort(this.vtableStart + vtableOffset) : 0;
    }
}
