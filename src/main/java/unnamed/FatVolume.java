/*
 * Reads the boot sector's layout values once at construction and derives the cluster size, the
 * root directory location, the volume id and the label. It hands a FatTable callbacks into this
 * object's sector read and write methods. readDirectory either reads the fixed root region in one
 * call, or follows the FAT chain and reads each run into its slot of one buffer. Device read and
 * write errors become FatException with a caller-supplied context string.
 */
package unnamed;

import java.util.ArrayList;

// A FAT12/16/32 volume on a block device: boot sector values, the FAT, the root directory,
// the volume id and the volume label.
public final class FatVolume {
   public final BlockDevice device;
   public final BootSector bootSector;
   public final boolean isFat32;
   public final int clusterSize;               // bytes/sector * sectors/cluster
   public final int sectorSize;
   public final FatTable fatTable;
   public final FatDirRef root;
   // null when the boot sector's extended-BPB signature byte (0x28 or 0x29) isn't present
   public final Long volumeId;
   public final String label;

   public FatVolume(BlockDevice device, BootSector bootSector, byte[] bootSectorBytes, byte[] fsInfoSector) {
      byte[] fsInfo = fsInfoSector;
      this.device = device;
      this.bootSector = bootSector;
      boolean fat32;
      if (bootSector.variant == FatVariant.FAT32) {
         fat32 = true;
      } else {
         fat32 = false;
      }

      this.isFat32 = fat32;
      long sectorsPerCluster = bootSector.sectorsPerCluster;
      int bytesPerSector = bootSector.bytesPerSector;
      // Computed in long, then narrowed to int; e.g. 8 sectors of 512 bytes gives 4096.
      this.clusterSize = (int)(sectorsPerCluster * bytesPerSector);
      this.sectorSize = bytesPerSector;
      // The two DiskIO objects point at this object's readSectors and writeSectors, so FatTable
      // reads and writes FAT sectors through the same error handling.
      DiskIO read = new DiskIO(3, this, FatVolume.class, "readSectors",
            "readSectors$com_ralsafen_haven_engine_disk(JILjava/lang/String;)[B", 0, 0, 3);
      DiskIO write = new DiskIO(3, this, FatVolume.class, "writeSectors",
            "writeSectors$com_ralsafen_haven_engine_disk(J[BLjava/lang/String;)V", 0, 0, 4);
      this.fatTable = new FatTable(bootSector, read, write);
      FatDirRef rootRef;
      // A FAT32 root is an ordinary cluster chain starting at rootCluster. The other variants use
      // a fixed region, marked by the true flag that readDirectory checks as fixedRoot.
      if (fat32) {
         long rootCluster = bootSector.rootCluster;
         rootRef = new FatDirRef(rootCluster, false);
      } else {
         rootRef = new FatDirRef(0L, true);
      }

      this.root = rootRef;
      // The extended boot fields sit at 66 on FAT32 and at 38 otherwise. The volume id follows at
      // +1 and the label at +5.
      int extendedSignature = bootSectorBytes[fat32 ? 66 : 38] & 0xff;
      byte[] checkedFsInfo = null;
      this.volumeId = extendedSignature != 41 && extendedSignature != 40 ? null : Long.valueOf(ByteReader.readUnsignedInt(fat32 ? 67 : 39, bootSectorBytes));
      String volumeLabel = "";
      // The label is read only with the 0x29 signature: 11 bytes mapped one-to-one to chars, then
      // trimmed of spaces and NULs. "NO NAME" counts as no label and leaves the empty string.
      if (extendedSignature == 41) {
         int start = fat32 ? 71 : 43;
         char[] chars = new char[11];
         for (int i = 0; i < 11; i++) {
            chars[i] = (char)(bootSectorBytes[start + i] & 0xff);
         }

         String trimmed = StringUtils.trimPadded(new String(chars), ' ', '\0');
         if (Objects2.equalValues(trimmed, "NO NAME")) {
            trimmed = null;
         }
         if (trimmed != null) {
            volumeLabel = trimmed;
         }
      }

      this.label = volumeLabel;
      // FSInfo sector: lead signature "RRaA", struct signature "rrAa"; the free-cluster count is read but not kept.
      if (fsInfoSector != null) {
         // The struct signature at 484 is checked only after the lead signature at 0 matches. A
         // failed check just skips the value at 488 and never rejects the volume.
         if (ByteReader.readUnsignedInt(0, fsInfoSector) != 1096897106L) {
            fsInfo = null;
         }
         if (fsInfo != null) {
            if (ByteReader.readUnsignedInt(484, fsInfo) == 1631679090L) {
               checkedFsInfo = fsInfo;
            }
            if (checkedFsInfo != null) {
               ByteReader.readUnsignedInt(488, checkedFsInfo);
            }
         }
      }
   }

   // True when the "clean shutdown" bit in FAT entry 1 is cleared (FAT16 and FAT32 only).
   public final boolean isDirty() {
      int ordinal = this.bootSector.variant.ordinal();
      FatTable table = this.fatTable;
      // Variant ordinal 1 tests bit 0x8000 of FAT entry 1, and ordinal 2 tests bit 0x8000000; any
      // other ordinal is never dirty.
      if (ordinal != 1 ? ordinal == 2 && (table.nextCluster(1L) & 0x8000000L) == 0L : (table.nextCluster(1L) & 0x8000L) == 0L) {
         return true;
      }
      return false;
   }

   public final byte[] readSectors(int sectors, long startSector, String errorContext) {
      try {
         // Success returns the device's bytes. A ReadError is rethrown as FatException carrying
         // errorContext, e.g. "read directory".
         ReadResult result = this.device.read(sectors, startSector);
         if (result instanceof SuccessResult) {
            return ((SuccessResult) result).data;
         }
         if (result instanceof Failure4) {
            throw new FatException2(errorContext, ((Failure4) result).error);
         }
         Diagnostics.unreachable();
         return null;
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public final SequenceHolder readDirectory(FatDirRef dir) {
      BootSector boot = this.bootSector;
      long baseOffset = boot.baseOffset;
      // A fixed root is read as rootDirLength sectors starting rootDirOffset past the volume's
      // baseOffset, and it gets an empty cluster list.
      if (dir.fixedRoot) {
         long start = baseOffset + boot.rootDirOffset;
         byte[] data = this.readSectors((int) boot.rootDirLength, start, "read root directory");
         EmptyClusterList empty = EmptyClusterList.INSTANCE;
         return new SequenceHolder(1, empty, data);
      }

      long firstCluster = dir.firstCluster;
      // The buffer holds one cluster per entry in runs, and each run's data is copied to its slot
      // position. So the directory keeps chain order, while the sorted reads go in cluster order.
      ArrayList runs = this.fatTable.readChain(firstCluster, null, "read directory");
      int size = runs.size();
      int clusterBytes = this.clusterSize;
      byte[] buf = new byte[size * clusterBytes];
      ArrayList sorted = Objects2.sortedByCluster(runs);
      int count = sorted.size();
      int i = 0;
      while (i < count) {
         Object item = sorted.get(i);
         i++;
         ClusterRun run = (ClusterRun) item;
         long cluster = run.cluster;
         long dataOffset = boot.dataOffset;
         int sectorsPerCluster = boot.sectorsPerCluster;
         // Data clusters are numbered from 2: with 8 sectors per cluster, dataOffset 100 and
         // baseOffset 0, cluster 2 starts at sector 100 and cluster 5 at sector 124.
         byte[] data = this.readSectors(run.clusterCount * sectorsPerCluster, (cluster - 2L) * sectorsPerCluster + dataOffset + baseOffset, "read directory");
         ArrayUtils.copyInto(run.slot * clusterBytes, 0, 12, data, buf);
      }

      return new SequenceHolder(1, runs, buf);
   }

   public final void writeSectors(long sector, String what, byte[] bytes) {
      try {
         // Any result other than WriteSuccess or WriteError is treated as impossible. A WriteError
         // becomes a FatException tagged with what.
         WriteResult result = this.device.write(sector, bytes);
         if (!(result instanceof WriteSuccess)) {
            if (result instanceof Failure) {
               throw new FatException2(what, ((Failure) result).error);
            }
            Diagnostics.unreachable();
            return;
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   /** readSectors under the name the FAT writer uses. */
   public final byte[] readBytes(int sectors, long startSector, String errorContext) {
      return readSectors(sectors, startSector, errorContext);
   }

   /** writeSectors under the name the FAT writer uses. */
   public final void writeBytes(long sector, String what, byte[] bytes) {
      writeSectors(sector, what, bytes);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
