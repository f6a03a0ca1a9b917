/*
 * The state of the "finish on Windows" screen for one drive volume: the volume's key and label,
 * who owns it and the names of the sources holding it, a message, the volumes skipped, the byte
 * counts, the drive warning, whether it failed or is read-only (and why), the conversion options
 * offered and the mode picked, the file-system types, the partitions found, the entries and the
 * progress flags.
 * Immutable (a Kotlin data class); each file reads the fields it needs.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class FinishWindowsState extends VolumeUiState {
    public final String key;
    public final String label;
    public final VolumeStatus owner;
    public final List sourceNames;
    public final String message;
    /** Index 5: the volumes the drive skipped (TextFieldConfig), a locked one waiting for a credential. */
    public final List skipped;
    public final long totalBytes;
    public final long freeBytes;
    /** Space use of the opened volume (index 8; the card passes the volume's usage). */
    public final Object usage;
    /** Index 9: the newest file system is Apple's (the unclean-state notice's "from a Mac"). */
    public final boolean fromMac;
    /** Finishing for Windows failed (the last index, DriveStatusMessage's line). */
    public final boolean failed;
    public final String volumeLabel;
    /** Writing is on: a volume has a write store (index 11; the first card code reads l as writable). */
    public final boolean writable;
    /** Why the volume is read-only (index 12); state and writeLimit are the same value. */
    public final WriteLimit readOnlyReason;
    public final WriteLimit state;
    public final WriteLimit writeLimit;
    public final boolean busy;
    /** The drive's write terms are pending (index 14; the first card code's o: "Turn on writing"). */
    public final boolean termsPending;
    /** Index 15: writing the drive needs Pro (a type only Pro writes, Pro not bought: the card's Pro panel). */
    public final boolean formatting;
    public final List options;
    public final ConvertMode mode;
    public final List features;
    /** Index 19: every partition the drive's table lists (PartitionInfo). */
    public final List partitions;
    /** The conversion options (index 16) under the name SwitchTask kind 15 reads them. */
    public final List modes;
    public final List entries;
    public final List warnings;
    public final boolean dirty;
    public final boolean unlocked;
    public final boolean confirmed;
    public final boolean finished;
    /*
     * The same fields under the data class's index letters, as the drive card (ResultUtils)
     * reads them: a, b, d, g, q are v70's; c is the status as VolumeStatus.
     */
    public final VolumeStatus c;
    public final String e;
    public final List f;
    public final long h;
    /** Index 8 as the card's unclean-state notice: the usage when it is a DirtyFlag, else null. */
    public final DirtyFlag i;
    public final boolean j;
    public final String k;
    public final boolean l;
    public final WriteLimit m;
    public final boolean n;
    public final boolean o;
    public final boolean p;
    public final ConvertMode r;
    public final List s;
    public final List t;
    public final List u;
    public final List v;
    public final boolean w;
    public final boolean x;
    public final boolean y;
    public final boolean z;

    public FinishWindowsState(String key, String label, VolumeStatus owner, List sourceNames, String message, List skipped, long totalBytes, long freeBytes, Object usage, boolean fromMac, String volumeLabel, boolean writable, WriteLimit readOnlyReason, boolean busy, boolean termsPending, boolean formatting, List options, ConvertMode mode, List features, List partitions, List entries, List warnings, boolean dirty, boolean unlocked, boolean confirmed, boolean finished) {
        super(key, label, owner, sourceNames, totalBytes, options);
        this.key = key;
        this.label = label;
        this.owner = owner;
        this.sourceNames = sourceNames;
        this.message = message;
        this.skipped = skipped;
        this.totalBytes = totalBytes;
        this.freeBytes = freeBytes;
        this.usage = usage;
        this.fromMac = fromMac;
        this.failed = finished;
        this.volumeLabel = volumeLabel;
        this.writable = writable;
        this.readOnlyReason = readOnlyReason;
        this.state = readOnlyReason;
        this.writeLimit = readOnlyReason;
        this.busy = busy;
        this.termsPending = termsPending;
        this.formatting = formatting;
        this.options = options;
        this.mode = mode;
        this.features = features;
        this.partitions = partitions;
        this.modes = options;
        this.entries = entries;
        this.warnings = warnings;
        this.dirty = dirty;
        this.unlocked = unlocked;
        this.confirmed = confirmed;
        this.finished = finished;
        this.c = owner;
        this.e = message;
        this.f = skipped;
        this.h = freeBytes;
        this.i = usage instanceof DirtyFlag ? (DirtyFlag) usage : null;
        this.j = fromMac;
        this.k = volumeLabel;
        this.l = writable;
        this.m = readOnlyReason;
        this.n = busy;
        this.o = termsPending;
        this.p = formatting;
        this.r = mode;
        this.s = features;
        this.t = partitions;
        this.u = entries;
        this.v = warnings;
        this.w = dirty;
        this.x = unlocked;
        this.y = confirmed;
        this.z = finished;
        this.id = key;
        this.visible = writable;
        this.statusAvailable = confirmed;
        this.volumeActionAvailable = termsPending;
        this.formatAvailable = dirty;
        java.util.ArrayList<PartitionSlot> locked = new java.util.ArrayList<>();
        for (Object entry : skipped != null ? skipped : java.util.Collections.emptyList()) {
            if (entry instanceof TextFieldConfig && ((TextFieldConfig) entry).volume != null
                    && ((TextFieldConfig) entry).partitionIndex != null) {
                locked.add(new PartitionSlot(((TextFieldConfig) entry).partitionIndex, ((TextFieldConfig) entry).volume));
            }
        }
        this.slots = locked;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FinishWindowsState)) {
            return false;
        }
        FinishWindowsState that = (FinishWindowsState) other;
        return Objects.equals(key, that.key)
                && Objects.equals(label, that.label)
                && Objects.equals(owner, that.owner)
                && Objects.equals(sourceNames, that.sourceNames)
                && Objects.equals(message, that.message)
                && Objects.equals(skipped, that.skipped)
                && totalBytes == that.totalBytes
                && freeBytes == that.freeBytes
                && Objects.equals(usage, that.usage)
                && fromMac == that.fromMac
                && Objects.equals(volumeLabel, that.volumeLabel)
                && writable == that.writable
                && Objects.equals(readOnlyReason, that.readOnlyReason)
                && busy == that.busy
                && termsPending == that.termsPending
                && formatting == that.formatting
                && Objects.equals(options, that.options)
                && Objects.equals(mode, that.mode)
                && Objects.equals(features, that.features)
                && Objects.equals(partitions, that.partitions)
                && Objects.equals(entries, that.entries)
                && Objects.equals(warnings, that.warnings)
                && dirty == that.dirty
                && unlocked == that.unlocked
                && confirmed == that.confirmed
                && finished == that.finished;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + Objects.hashCode(key);
        result = result * 31 + Objects.hashCode(label);
        result = result * 31 + Objects.hashCode(owner);
        result = result * 31 + Objects.hashCode(sourceNames);
        result = result * 31 + Objects.hashCode(message);
        result = result * 31 + Objects.hashCode(skipped);
        result = result * 31 + Long.hashCode(totalBytes);
        result = result * 31 + Long.hashCode(freeBytes);
        result = result * 31 + Objects.hashCode(usage);
        result = result * 31 + Boolean.hashCode(fromMac);
        result = result * 31 + Objects.hashCode(volumeLabel);
        result = result * 31 + Boolean.hashCode(writable);
        result = result * 31 + Objects.hashCode(readOnlyReason);
        result = result * 31 + Boolean.hashCode(busy);
        result = result * 31 + Boolean.hashCode(termsPending);
        result = result * 31 + Boolean.hashCode(formatting);
        result = result * 31 + Objects.hashCode(options);
        result = result * 31 + Objects.hashCode(mode);
        result = result * 31 + Objects.hashCode(features);
        result = result * 31 + Objects.hashCode(partitions);
        result = result * 31 + Objects.hashCode(entries);
        result = result * 31 + Objects.hashCode(warnings);
        result = result * 31 + Boolean.hashCode(dirty);
        result = result * 31 + Boolean.hashCode(unlocked);
        result = result * 31 + Boolean.hashCode(confirmed);
        result = result * 31 + Boolean.hashCode(finished);
        return result;
    }

    @Override
    public String toString() {
        return "FinishWindowsState(key=" + key + ", label=" + label + ", mode=" + mode + ", fromMac=" + fromMac + ", writable=" + writable + ")";
    }
}
