/*
 * A volume's write limit under the name the conversion planners use (VolumeUtils2, ResultUtils):
 * the values are WriteLimit's.
 */
package unnamed;

public interface DriveWarning {
    WriteLimit WriteProtected = WriteLimit.WriteProtected;
    WriteLimit NeedsWindows = WriteLimit.NeedsWindows;
    WriteLimit Hibernated = WriteLimit.Hibernated;
    WriteLimit UnknownLog = WriteLimit.UnknownLog;
    WriteLimit NewerLog = WriteLimit.NewerLog;
    WriteLimit UnsafeWrites = WriteLimit.UnsafeWrites;
    WriteLimit Unsupported = WriteLimit.Unsupported;

    /** The limit's position in WriteLimit (the drive card switches on it); the enum supplies it. */
    int ordinal();
}
