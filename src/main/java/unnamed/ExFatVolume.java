/*
 * Adapts an exFAT volume, read through a DirectoryReader, to the generic FileSystemHandle
 * operations. Directory entries act as nodes: toHandle turns an entry into an ExfatDirRef,
 * readDirectory loads the bytes it points to, and listChildren parses those bytes back into
 * DirectoryEntry objects that record where each entry sits on disk. toNode maps the exFAT
 * attribute bits to FileMetadata. openStream builds a block reader over a file's clusters.
 * isFormatError treats ExFatException as the format-specific failure. The root handle is the
 * reader's startKey.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/// An exFAT volume exposed as a [FileSystemHandle], backed by a [DirectoryReader].
///
/// @property volume the [DirectoryReader] backing this volume
public final class ExFatVolume extends FileSystemHandle
{
    public final    DirectoryReader volume;
    public final    FileSystemType  type;


    @Override
    public final long getLength() {
        return this.volume.ownerId;
    }

    @Override
    public final long getBlockSize() {
        ExfatLayout exfatLayout = this.volume.tree.geometry;
        // The first factor is cast to long, so the whole product is computed in long, e.g. 512 × 8
        // × 1,000,000 = 4,096,000,000 does not overflow int.
        return (long) exfatLayout.bytesPerSector * exfatLayout.sectorsPerCluster * exfatLayout.clusterCount;
    }

    public ExFatVolume(DirectoryReader volume) {
        this.volume = volume;
        this.type = FileSystemType.EXFAT;
    }

    @Override
    public final FileSystemType getType() {
        return this.type;
    }

    @Override
    public final Object toHandle(Object obj) {
        ExfatEntry dirEntry = (ExfatEntry) obj;
        return new ExfatDirRef(dirEntry.firstCluster, dirEntry.dataLength, dirEntry.noFatChain);
    }

    @Override
    public final FileMetadata toNode(Object obj) {
        ExfatEntry dirEntry = (ExfatEntry) obj;
        int attributes = dirEntry.attributes;
        String name = dirEntry.name;
        // Bit 0x10 marks a directory, and directories report length 0 whatever dataLength holds.
        boolean isDirectory = (attributes & 16) != 0;
        long length = (attributes & 16) != 0 ? 0L : dirEntry.dataLength;
        long timestamp = dirEntry.timestamp;
        // hidden needs bit 0x02 alone; the next flag needs both 0x02 and 0x04, e.g. attributes
        // 0x06 sets both, while 0x02 sets only hidden.
        boolean hiddenAndSystem = true;
        boolean hidden = (attributes & 2) != 0;
        if (((attributes & 2) == 0) || ((attributes & 4) == 0)) {
            hiddenAndSystem = false;
        }
        // Bit 0x01, the exFAT read-only bit, is passed as the last flag.
        return new FileMetadata(name, isDirectory, length, timestamp, hidden, hiddenAndSystem, (attributes & 1) != 0);
    }

    @Override
    public final Object getRoot() {
        return this.volume.startKey;
    }

    @Override
    public final boolean isFormatError(IOException iOException) {
        return iOException instanceof ExFatException;
    }

    @Override
    public final ArrayList listChildren(Object obj) {
        FileEntry fileEntry;
        ExfatDirRef exfatDirRef = (ExfatDirRef) obj;
        SequenceHolder directory = this.volume.readDirectory(exfatDirRef);
        ArrayList arrayList = new ArrayList();
        byte[] payload = directory.payload;
        int offset = 0;
        // Walks the 32-byte directory entries until the end-of-directory marker.
        while (offset + 32 <= payload.length) {
            int entryType = payload[offset] & 255;
            // Entry type 0 ends the directory, so no later bytes are scanned.
            if (entryType == 0) {
                break;
            }
            // Only type 0x85 (133), the exFAT file entry, starts an entry set; any other type is
            // stepped over one 32-byte slot at a time.
            if (entryType == 133) {
                fileEntry = Equality.readFileEntry(offset, payload);
            } else {
                fileEntry = null;
            }
            if (fileEntry != null) {
                int clusterSize = this.volume.tree.clusterSize;
                String str = fileEntry.name;
                // The attributes are the little-endian 16-bit field at byte 4 of the file entry,
                // masked to an unsigned value.
                int attributes = ((ByteBuffer.wrap(payload, offset + 4, 2).order(ByteOrder.LITTLE_ENDIAN).getShort()) & 65535);
                long dataLength = fileEntry.dataLength;
                // Byte 40 of the set is byte 8 of the following stream extension entry, its valid
                // data length.
                long j = ByteBuffer.wrap(payload, offset + 40, 8).order(ByteOrder.LITTLE_ENDIAN).getLong();
                long firstCluster = fileEntry.firstCluster;
                boolean z = fileEntry.noFatChain;
                // The create (byte 8) and last-modified (byte 12) timestamps are combined with
                // their 10 ms increment and UTC offset bytes.
                long timestamp = ByteReader.readTimestamp(offset + 8, offset + 20, offset + 22, payload);
                long timestamp2 = ByteReader.readTimestamp(offset + 12, offset + 21, offset + 23, payload);
                // directory.items holds one cluster per clusterSize chunk of payload, so offset /
                // clusterSize picks this entry's cluster; e.g. with 4096-byte clusters, offset
                // 4160 lies in items[1] at byte 64.
                long clusterOfEntry = ((Number) directory.items.get(offset / clusterSize)).longValue();
                int i = offset % clusterSize;
                int i2 = fileEntry.secondaryCount;
                arrayList.add(new ExfatEntry(str, attributes, dataLength, j, firstCluster, z, timestamp, timestamp2, new ExfatNodeLocation(i, i2, clusterOfEntry)));
                // This moves forward by secondaryCount slots and lands on the last secondary
                // entry, which the non-0x85 branch then steps past.
                offset += i2 * 32;
            } else {
                offset += 32;
            }
        }
        return arrayList;
    }

    @Override
    public final Action2 openStream(Object obj) {
        ExfatEntry dirEntry = (ExfatEntry) obj;
        DirectoryReader directoryReader = this.volume;
        // Only entries with bit 0x10 clear get a stream; directories fall through to
        // Preconditions.fail.
        if ((dirEntry.attributes & 16) == 0) {
            FatTable2 tree = directoryReader.tree;
            long firstCluster = dirEntry.firstCluster;
            long length;
            List clusters;
            // Files without a valid first cluster or without data have no clusters to read.
            if (firstCluster >= 2L && (length = dirEntry.dataLength) != 0L) {
                // With noFatChain set, the clusters are taken as a contiguous run from
                // firstCluster covering length bytes; otherwise tree.clusterChain supplies them.
                clusters = ListConversions.toList(dirEntry.noFatChain ? tree.contiguousClusters(firstCluster, length) : tree.clusterChain(firstCluster));
            } else {
                clusters = EmptyCollections.LIST;
            }
            BlockIndex blockIndex = new BlockIndex(tree, dirEntry, clusters);
            // The reader is bound to BlockIndex.read with the JVM descriptor (JI)[B, which takes a
            // long and an int and returns a byte array.
            return new RangeReader2(2, blockIndex, BlockIndex.class, "read", "read(JI)[B", 0, 0, 4);
        }
        Preconditions.fail(dirEntry.name.concat(" is a directory"));
        return null;
    }
}
