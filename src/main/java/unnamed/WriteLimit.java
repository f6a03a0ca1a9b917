/*
 * Why a volume is shown read-only, in the order of the drive card's messages
 * (FinishWindowsContent.DriveStatusMessage): write-protected drive, needs Windows to finish,
 * hibernated, unknown log, newer log version, unsafe writes (no flush), unsupported. Also reached
 * as DriveWarning.
 */
package unnamed;

public enum WriteLimit implements DriveWarning {
    WriteProtected,
    NeedsWindows,
    Hibernated,
    UnknownLog,
    NewerLog,
    UnsafeWrites,
    Unsupported
}
