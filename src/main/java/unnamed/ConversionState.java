/*
 * The state of the drive manager's format job as ForgeSupport.toSummary reads it: idle, a running
 * or finished ConvertStatus, an interrupted job or a finished one with its outcome.
 */
package unnamed;

public interface ConversionState {
}
