/*
 * Loads checkpoint-map data from an APFS container, chosen by kind. Kind 0 copies the container's
 * snapshotIds list into an insertion-ordered map from each mapping's key to its value; any other
 * kind walks the descriptor area named by the superblock and collects a CheckpointMapping per
 * entry. Failed checks report through Diagnostics and return null, while an entry count that
 * cannot fit in a block throws RecordException. Every throwable leaves invoke unchecked through
 * rethrowUnchecked.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class CheckpointMapLoader implements ActionCallback {
    public final int kind;
    public final ApfsContainer source;

    public CheckpointMapLoader(ApfsContainer apfsContainer, int i) {
        this.kind = i;
        this.source = apfsContainer;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    ApfsContainer apfsContainer = this.source;
                    Iterable<CheckpointMapping> iterable = (List) apfsContainer.snapshotIds.getValue();
                    // The capacity is raised to at least 16; for duplicate keys the map keeps the
                    // last value at the first key's position.
                    int capacity = AppUtilsKt.initialCapacity(ComposeScreens.sizeOrDefault(iterable, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                    for (CheckpointMapping checkpointMapping : iterable) {
                        linkedHashMap.put(checkpointMapping.key, checkpointMapping.value);
                    }
                    return linkedHashMap;
                default:
                    ApfsContainer container = this.source;
                    byte[] superblock = container.superblock;
                    long descriptorBlocks = ByteWriter.readUint32(104, superblock);
                    long descriptorBase = ByteWriter.readUint64(112, superblock);
                    long descriptorIndex = ByteWriter.readUint32(136, superblock);
                    long descriptorLength = ByteWriter.readUint32(140, superblock);
                    // A length below 2 leaves no map block to read, and one above descriptorBlocks
                    // would make the modulo walk revisit blocks; both return null.
                    if (descriptorLength < 2 || descriptorLength > descriptorBlocks) {
                        Diagnostics.reportWarning("checkpoint map", Formatter2.withPrefix(descriptorLength, "descriptor length "));
                        return null;
                    }
                    ArrayList mappings = new ArrayList();
                    // Only descriptorLength - 1 blocks are searched, so a length of 3 reads at
                    // most two blocks.
                    long mapBlocks = descriptorLength - 1;
                    long index = 0;
                    while (index < mapBlocks) {
                        // The descriptor area is a ring buffer starting at descriptorIndex.
                        byte[] block = container.readBlock(descriptorBase + ((descriptorIndex + index) % descriptorBlocks), "checkpoint map");
                        int objectType = (int) ByteWriter.readUint32(24, block);
                        // Only the low 16 bits of the type word are compared, so bits in the upper
                        // half do not affect the check.
                        if ((objectType & 65535) != 12) {
                            Diagnostics.reportWarning("checkpoint map", Formatter2.joinSegments(descriptorLength, " is not this checkpoint's map", Strings.surroundValue(index + 1, "block ", "")));
                            return null;
                        }
                        if (ByteWriter.readUint64(16, block) != container.checkpointXid) {
                            Diagnostics.reportWarning("checkpoint map", Formatter2.joinSegments(descriptorLength, " is not this checkpoint's map", Strings.surroundValue(index + 1, "block ", "")));
                            return null;
                        }
                        int count = (int) ByteWriter.readUint32(36, block);
                        // A uint32 above Integer.MAX_VALUE turns negative after the cast and is
                        // rejected; the product is taken in long so it cannot overflow. A
                        // 4096-byte block fits up to 101 entries, since 101 * 40 + 40 = 4080.
                        if (count < 0 || count * 40L + 40L > block.length) {
                            throw new RecordException("checkpoint map", count + " mappings do not fit");
                        }
                        for (int i = 0; i < count; i++) {
                            // Entries are 40 bytes each from byte 40, so entry i's fields sit at
                            // 40, 44, 48, 56, 64 and 72 plus i * 40.
                            int offset = i * 40;
                            long objectId = ByteWriter.readUint64(offset + 64, block);
                            // One entry whose size field differs from the container block size
                            // rejects the whole map, dropping entries already gathered.
                            if (ByteWriter.readUint32(offset + 48, block) != container.blockSize) {
                                Diagnostics.reportError("checkpoint map", Strings.concatParts(objectId, "ephemeral object ", " is not one block"));
                                return null;
                            }
                            mappings.add(new CheckpointMapping(ByteWriter.readUint32(offset + 40, block), ByteWriter.readUint32(offset + 44, block), ByteWriter.readUint64(offset + 56, block), objectId, ByteWriter.readUint64(offset + 72, block)));
                        }
                        // A set low flag bit ends the map.
                        if ((ByteWriter.readUint32(32, block) & 1) != 0) {
                            return mappings;
                        }
                        index++;
                    }
                    return mappings;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any exception unchanged, checked ones included.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T lets a checked exception be thrown without being declared; the return type
        // exists only so callers can write throw.
        throw (T) thrown;
    }
}
