/*
 * ConversionStatus under the name ConvertUi gives it: the enum implements this, and the constants
 * here are its constants.
 */
package unnamed;

public interface ConvertJobState {
    ConversionStatus CONVERTED = ConversionStatus.CONVERTED;
    ConversionStatus FAILED = ConversionStatus.FAILED;
    ConversionStatus CANCELLED = ConversionStatus.CANCELLED;
    ConversionStatus NOT_STARTED = ConversionStatus.NOT_STARTED;
    ConversionStatus INTERRUPTED = ConversionStatus.INTERRUPTED;

    int ordinal();
}
