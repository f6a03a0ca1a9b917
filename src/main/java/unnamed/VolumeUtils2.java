/*
 * Static helpers that build and query FinishWindowsState. They create an initial state from a
 * volume, pick the conversion modes that fit the volume's size and the caller's entitlement, and
 * read state fields such as the partitions, options, source names and features.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class VolumeUtils2 {

    public static final String TAG;
    public static final Set<NtfsVolumeFeature> DEFAULT_FLAGS;

    static {
        String name = ClassRefs.of(VolumeUtils2.class).name();
        // Falls back to an empty tag when the class reference has no name.
        TAG = name == null ? "" : name;
        DEFAULT_FLAGS = ArrayUtils.toSet(new NtfsVolumeFeature[]{NtfsVolumeFeature.DIRTY, NtfsVolumeFeature.LOG_TAIL, NtfsVolumeFeature.UNREADABLE});
    }

    /**
     * Each bit of mask, when set, replaces an argument with its default: 2 replaces the readers
     * with the empty list, 4 replaces the message with null, and 8 replaces the partitions with
     * the empty list. Every other state field starts at a fixed default, with EXFAT as the mode.
     */
    public static FinishWindowsState createVolume(VolumeState volume, VolumeStatus owner, List extraReaders,
                                                  String message, List partitions, int mask) {
        EmptyList empty = EmptyList.INSTANCE;
        // Bits of the mask select the defaults for omitted arguments
        List readers = (mask & 2) != 0 ? empty : extraReaders;
        String text = (mask & 4) != 0 ? null : message;
        List parts = (mask & 8) != 0 ? empty : partitions;
        return new FinishWindowsState(volume.getInfo().id, volume.getInfo().label, owner, readers,
                text, parts, 0L, 0L, null, false, "",
                false, null, false,
                false, false, empty, ConvertMode.EXFAT,
                empty, empty, empty, empty, false, false, false, false);
    }

    /**
     * Linear search by partition number; returns null when no partition matches.
     */
    public static final VolumePartition findPartition(FinishWindowsState state, int number) {
        Iterator iterator = state.partitions.iterator();
        while (iterator.hasNext()) {
            VolumePartition partition = (VolumePartition) iterator.next();
            if (partition.number == number) {
                return partition;
            }
        }
        return null;
    }

    /**
     * Works in two passes. First it keeps the modes whose size validation returns null for
     * totalAvailableSize / sectorSize sectors, so sectorSize must not be zero. Then each remaining
     * mode gets a tier: null if the policy allows the mode, Open if isPro, Pro if hasTrial;
     * otherwise the mode is dropped. For example, a disallowed mode with isPro false and hasTrial
     * true gets tier Pro.
     */
    public static final ArrayList filterAvailable(int sectorSize, long totalAvailableSize, boolean isPro, boolean hasTrial, FsPolicy policy) {
        Iterable converts = policy.converts;
        ArrayList fitting = new ArrayList<>();
        for (Object candidate : converts) {
            if (DriveFormatHelper.validateFileSystemSize((ConvertMode) candidate, sectorSize, totalAvailableSize / sectorSize) == null) {
                fitting.add(candidate);
            }
        }
        ArrayList options = new ArrayList<>();
        int size = fitting.size();
        int index = 0;
        while (index < size) {
            ConvertMode mode = (ConvertMode) fitting.get(index);
            index++;
            boolean allowed = policy.canConvert(mode, false);
            ConvertOption option = null;
            if (allowed) {
                option = new ConvertOption(mode, null);
            } else if (isPro) {
                option = new ConvertOption(mode, OptionTier.Open);
            } else if (hasTrial) {
                option = new ConvertOption(mode, OptionTier.Pro);
            }
            if (option != null) {
                options.add(option);
            }
        }
        return options;
    }

    /**
     * Collects the partition labels in order and joins them with ", ".
     */
    public static final String describeNames(FinishWindowsState state) {
        Iterable partitions = state.partitions;
        ArrayList labels = new ArrayList<>(CollectionUtils.sizeOrDefault(partitions, 10));
        for (VolumePartition partition : (Iterable<VolumePartition>) partitions) {
            labels.add(partition.info.label);
        }
        return ListUtils.join(ListUtils.toList(labels), ", ", null, null, null, 62);
    }

    /**
     * Uses the first option with a non-null tier only when the state is NewerLog or Unsupported.
     * Otherwise it takes the first option's mode, and falls back to EXFAT when there are no
     * options.
     */
    public static final ConvertMode resolveFileSystem(FinishWindowsState state) {
        ConvertOption mounted = findFirstMounted(state);
        DriveWarning logState;
        if (mounted == null || (logState = state.state) == null
                || logState != DriveWarning.NewerLog && logState != DriveWarning.Unsupported) {
            mounted = null;
        }
        if (mounted != null) {
            return mounted.mode;
        }
        ConvertOption first = (ConvertOption) ListUtils.firstOrNull(state.options);
        if (first != null) {
            return first.mode;
        }
        return ConvertMode.EXFAT;
    }

    /**
     * Joins the source names with " + ", formatting each name through ItemFormatter.
     */
    public static final String joinSources(FinishWindowsState state) {
        return ListUtils.join(state.sourceNames, " + ", null, null, new ItemFormatter(2, (byte) 0), 30);
    }

    /**
     * Returns the id of the first feature whose pending value is non-null, or null if there is
     * none.
     */
    public static final Integer findFirstId(FinishWindowsState state) {
        Iterator iterator = state.features.iterator();
        TextFieldConfig found = null;
        while (iterator.hasNext()) {
            TextFieldConfig config = (TextFieldConfig) iterator.next();
            if (config.pending != null) {
                found = config;
                break;
            }
        }
        if (found != null) {
            return found.id;
        }
        return null;
    }

    /**
     * Returns the first option that has a non-null tier, or null.
     */
    public static final ConvertOption findFirstMounted(FinishWindowsState state) {
        Iterator iterator = state.options.iterator();
        while (iterator.hasNext()) {
            ConvertOption option = (ConvertOption) iterator.next();
            if (option.tier != null) {
                return option;
            }
        }
        return null;
    }

    /**
     * The partition index of the drive's first locked volume: the first of the card's skipped
     * volumes (state.modes, index 19: the drive's unsupported findings) that was skipped because
     * its volume is locked (it carries the volume) and has an index; null when none is locked.
     */
    public static Number lockedVolumeIndex(FinishWindowsState state) {
        for (Object entry : state.modes) {
            if (entry instanceof TextFieldConfig) {
                TextFieldConfig skipped = (TextFieldConfig) entry;
                if (skipped.volume != null && skipped.partitionIndex != null) {
                    return skipped.partitionIndex;
                }
            }
        }
        return null;
    }
}
