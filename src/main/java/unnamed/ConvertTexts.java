/*
 * The conversion screens' text lookups: textsFor(mode) the strings of a target (ViewUtils.progressTexts),
 * stageLabel(stage) the string of a stage (ViewUtils.stageLabelRes).
 */
package unnamed;

public final class ConvertTexts {
    private ConvertTexts() {
    }

    public static ProgressTexts textsFor(ConvertMode mode) {
        return ViewUtils.progressTexts(mode);
    }

    public static int stageLabel(ConvertStage stage) {
        return ViewUtils.stageLabelRes(stage);
    }
}
