/*
 * Builds journal metadata blocks in memory and passes each one to BlockWriter.writeBlock, using
 * one of three layouts chosen by kind. Kind 0 writes one block per journal map block listing its
 * pointers, kind 1 writes the extent leaf if the file has one, and any other kind writes the
 * journal superblock. Every block is exactly blockSize bytes, and unused bytes stay zero. A
 * non-null writeBlock result is handed straight back; null means every write returned null or
 * nothing was written.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public final class JournalBlockSerializer implements ActionCallback {
    public final int kind;
    public final OpenFile source;
    public final FsState context;

    /**
     * This constructor always selects the extent-leaf layout.
     */
    public JournalBlockSerializer(OpenFile source, FsState context) {
        this.kind = 1;
        this.source = source;
        this.context = context;
    }

    public JournalBlockSerializer(FsState context, OpenFile source, int kind) {
        this.kind = kind;
        this.context = context;
        this.source = source;
    }

    @Override
    public Object serialize() {
        switch (this.kind) {
            case 0: {
                for (JournalMapBlock parent : (List<JournalMapBlock>) this.source.mapBlocks) {
                    FsState ctx1 = this.context;
                    // Cancellation is checked before each map block, so blocks written before it
                    // stay written.
                    if ((Boolean) ctx1.cancelled.serialize()) {
                        return WriteCancelled.INSTANCE;
                    }

                    int size = ctx1.blockSize;
                    long[] pointers = parent.pointers;
                    // Each pointer takes four bytes, so a 4096-byte block holds at most 1024 of
                    // them. More than that throws instead of truncating.
                    if (pointers.length > size / 4) {
                        String message = pointers.length + " pointers do not fit a " + size + "B block";

                        throw new IllegalArgumentException(message.toString());
                    }

                    byte[] block = new byte[size];
                    ByteBuffer buffer = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);

                    for (int index = 0; index < pointers.length; index++) {
                        // Only the low 32 bits of each pointer are stored, at index times four.
                        buffer.putInt(index * 4, (int) pointers[index]);
                    }

                    Object result = ctx1.writeBlock(parent.blockNumber, "journal map", block);
                    if (result != null) {
                        return result;
                    }
                }

                return null;
            }
            case 1: {
                ObjectWrapper wrapper = (ObjectWrapper) this.source.extentLeaf;

                ExtentLeaf leaf;
                if (wrapper != null) {
                    leaf = (ExtentLeaf) wrapper.value;
                } else {
                    leaf = null;
                }

                FsState ctx3 = this.context;
                if (leaf != null) {
                    int size = ctx3.blockSize;
                    ArrayList extents = (ArrayList) leaf.extents;
                    Number change = ctx3.checksumSeed(8L);
                    // Each extent needs 12 bytes after a 12-byte header, so a 4096-byte block
                    // gives (4096 - 12) / 12 = 340 extents.
                    int capacity = (size - 12) / 12;
                    if (extents.size() > capacity) {
                        String message = extents.size() + " extents do not fit a " + size + "B leaf";
                        throw new IllegalArgumentException(message.toString());
                    }

                    // a three-word header followed by three words per extent
                    int wordCount = extents.size() * 3 + 3;
                    long[] words = new long[wordCount];
                    // The extent count sits above the low 16-bit constant; with 3 extents the word
                    // is 0x3f30a. Word 1 holds the capacity, not the count.
                    words[0] = (long) extents.size() << 16 | 0xf30aL;
                    words[1] = capacity;
                    words[2] = 0L;
                    int count = extents.size();
                    int index = 0;

                    for (int i = 0; i < count; i++) {
                        Object e = extents.get(i);
                        // index only counts up from zero, so this branch runs only if it wraps
                        // past Integer.MAX_VALUE.
                        if (index < 0) {
                            ComposeScreens.throwIndexOverflow();
                            throw null;
                        }

                        Extent extent = (Extent) e;
                        int base = index * 3;
                        words[base + 3] = extent.logicalBlock;
                        long length = extent.length;
                        long start = extent.startBlock;
                        // Length goes in the low bits, with bits 32 and up of the start block
                        // shifted to bit 16; the next word keeps the start's low 32 bits. Start
                        // 0x100000005 with length 8 gives 0x10008 and 5.
                        words[base + 4] = length | start >>> 32 << 16;
                        words[base + 5] = start & 0xffffffffL;
                        index++;
                    }

                    byte[] block = new byte[size];
                    ByteBuffer buff = ByteBuffer.wrap(block).order(ByteOrder.LITTLE_ENDIAN);

                    for (index = 0; index < wordCount; ++index) {
                        buff.putInt(index * 4, (int) words[index]);
                    }

                    // With no seed, no checksum is written. Otherwise it goes just past room for a
                    // full leaf, whatever the real extent count: for 4096-byte blocks that is (340
                    // * 3 + 3) * 4 = 4092, the last four bytes.
                    if (change != null) {
                        int seed = change.intValue();
                        int bIndex = (capacity * 3 + 3) * 4;
                        buff.putInt(bIndex, BitUtils.checksum(seed, 0, bIndex, block));
                    }

                    return ctx3.writeBlock(leaf.blockNumber, "journal extent leaf", block);
                }

                return null;
            }

            default: {
                // The volume superblock's uuid supplies the bytes copied into this block below.
                byte[] key = this.context.volume.superblock.uuid;

                FsState ctx1 = this.context;
                int block = ctx1.blockSize;
                long sequence = this.source.blockCount;

                // journal superblock fields are big-endian
                byte[] superblock = new byte[block];
                ByteBuffer buffer = ByteBuffer.wrap(superblock).order(ByteOrder.BIG_ENDIAN);

                buffer.putInt(0, -1069860456);
                buffer.putInt(4, 4);
                buffer.putInt(12, block);
                // The file's block count is stored here, narrowed to 32 bits.
                buffer.putInt(16, (int) sequence);
                buffer.putInt(20, 1);
                buffer.putInt(24, 1);
                ArrayUtils.copyBytes(48, 0, 12, key, superblock);
                buffer.putInt(64, 1);

                return ctx1.writeBlock(this.source.superblockBlock, "journal superblock", superblock);
            }
        }
    }
}
