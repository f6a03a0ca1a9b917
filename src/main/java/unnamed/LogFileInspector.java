/*
 * The health check's view of the $LogFile: inspect is NtfsLogFile.readLogFile (a StringValue with
 * the restart result, a BooleanValue with a format error, or a ColorValue with a device error).
 */
package unnamed;

public abstract class LogFileInspector extends NtfsLogFile {
    public static SemanticValue inspect(NtfsSecureFile volume) {
        return NtfsLogFile.readLogFile(volume);
    }
}
