/*
 * The value of the drive manager's format-job state as the convert screen's closing step reads
 * it (ConvertStatus extends it: a running ConvertItem or a finished ConvertOutcome).
 */
package unnamed;

public interface ConvertTarget {
}
