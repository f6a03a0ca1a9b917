/*
 * A drive card's state as the drive list draws it (the 26-field data class FinishWindowsState
 * holds): whether the card offers eject or dismiss, read from its status, and Kotlin's copy with
 * defaults over the fields a card fills in after VolumeStates.of made it.
 */
package unnamed;

import java.util.List;

public abstract class VolumeUiState extends v70 {
    /** The drive is attached and was opened (or tried): the card offers to eject it. */
    public final boolean ejectable;
    /** The drive is gone or refused: the card can only be dismissed. */
    public final boolean dismissible;

    protected VolumeUiState(String key, String label, VolumeStatus status, List list, long totalBytes, List options) {
        super(key, label, status, list, totalBytes, options);
        this.ejectable = status == VolumeStatus.Ready || status == VolumeStatus.NoSupportedVolume
                || status == VolumeStatus.Locked || status == VolumeStatus.OpenFailed;
        this.dismissible = status == VolumeStatus.Released || status == VolumeStatus.Ejected
                || status == VolumeStatus.EjectedUnfinished || status == VolumeStatus.PermissionRefused;
    }

    /**
     * Kotlin's copy with defaults: every field after the status and lists made by VolumeStates.of
     * is a parameter, and a set bit of mask keeps base's value instead (bit 4 the message, bits 6
     * to 25 the fields from totalBytes to the last flag, in the data class's order). Key, label,
     * status and the two lists always come from base.
     */
    public static FinishWindowsState copy(VolumeUiState base, String message, long totalBytes, long freeBytes,
                                          Object usage, boolean fromMac, String volumeLabel, boolean writable,
                                          WriteLimit writeLimit, boolean busy, boolean termsPending, boolean formatting,
                                          List options, ConvertMode mode, List features, List partitions, List entries,
                                          List warnings, boolean dirty, boolean unlocked, boolean confirmed,
                                          boolean finished, int mask) {
        FinishWindowsState b = (FinishWindowsState) base;
        return new FinishWindowsState(b.key, b.label, b.owner, b.sourceNames,
                (mask & (1 << 4)) != 0 ? b.message : message,
                b.skipped,
                (mask & (1 << 6)) != 0 ? b.totalBytes : totalBytes,
                (mask & (1 << 7)) != 0 ? b.freeBytes : freeBytes,
                (mask & (1 << 8)) != 0 ? b.usage : usage,
                (mask & (1 << 9)) != 0 ? b.fromMac : fromMac,
                (mask & (1 << 10)) != 0 ? b.volumeLabel : volumeLabel,
                (mask & (1 << 11)) != 0 ? b.writable : writable,
                (mask & (1 << 12)) != 0 ? b.readOnlyReason : writeLimit,
                (mask & (1 << 13)) != 0 ? b.busy : busy,
                (mask & (1 << 14)) != 0 ? b.termsPending : termsPending,
                (mask & (1 << 15)) != 0 ? b.formatting : formatting,
                (mask & (1 << 16)) != 0 ? b.options : options,
                (mask & (1 << 17)) != 0 ? b.mode : mode,
                (mask & (1 << 18)) != 0 ? b.features : features,
                (mask & (1 << 19)) != 0 ? b.partitions : partitions,
                (mask & (1 << 20)) != 0 ? b.entries : entries,
                (mask & (1 << 21)) != 0 ? b.warnings : warnings,
                (mask & (1 << 22)) != 0 ? b.dirty : dirty,
                (mask & (1 << 23)) != 0 ? b.unlocked : unlocked,
                (mask & (1 << 24)) != 0 ? b.confirmed : confirmed,
                (mask & (1 << 25)) != 0 ? b.finished : finished);
    }
}
