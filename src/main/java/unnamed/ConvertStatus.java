/*
 * What the conversion dialog shows: the state value of the drive manager's format job. A running
 * job is a ConvertItem (drive, stage, progress, mode).
 */
package unnamed;

public interface ConvertStatus extends ConvertTarget, ConversionState {
}
