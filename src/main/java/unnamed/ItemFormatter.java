/*
 * The element formatters of the drive-card joins (a Kotlin lambda class merged by kind). Kind 2
 * turns a volume (its id: the file-system type of the volume mounted under it in the volume
 * registry) or a file-system type into the name the card and the format dialog show.
 */
package unnamed;

import com.ralsafen.ntfsforge.provider.DriveDocumentsProvider;

public final class ItemFormatter implements Transform {
    public final int kind;

    public ItemFormatter(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public Object i(Object item) {
        if (item instanceof String) {
            VolumeManager registry = DriveDocumentsProvider.mountRegistry;
            Object volume;
            synchronized (registry.mountedVolumes) {
                volume = registry.mountedVolumes.get(item);
            }
            if (volume instanceof MountedVolume) {
                item = ((MountedVolume) volume).fileSystem.typeName();
            }
        }
        if (item instanceof FsType) {
            switch ((FsType) item) {
                case NTFS: return "NTFS";
                case EXFAT: return "exFAT";
                case FAT32: return "FAT32";
                case FAT16: return "FAT16";
                case FAT12: return "FAT12";
                case EXT4: return "ext4";
                case EXT3: return "ext3";
                case EXT2: return "ext2";
                case HFS_PLUS: return "HFS+";
                case HFSX: return "HFSX";
                case APFS: return "APFS";
                default: break;
            }
        }
        return String.valueOf(item);
    }
}
