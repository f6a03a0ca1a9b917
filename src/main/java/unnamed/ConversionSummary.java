/*
 * The summary of a finished or interrupted conversion that ForgeSupport.toSummary builds: a
 * ConvertOutcome (title, status, step checks, failed step, messages, write-protected flag, target).
 */
package unnamed;

import java.util.List;

public final class ConversionSummary extends ConvertOutcome {
    public ConversionSummary(String title, ConversionStatus status, List checks, ConvertStage failedStep, List messages, boolean writeProtected, ConvertMode target, int defaults) {
        super(title, status, checks, failedStep, messages, writeProtected, target, defaults);
    }
}
