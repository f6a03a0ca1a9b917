/*
 * How a conversion ended, as the result card shows it (by ordinal: converted, failed, cancelled,
 * not started, interrupted). ConvertUi names it ConvertJobState.
 */
package unnamed;

public enum ConversionStatus implements ConvertJobState {
    CONVERTED,
    FAILED,
    CANCELLED,
    NOT_STARTED,
    INTERRUPTED
}
