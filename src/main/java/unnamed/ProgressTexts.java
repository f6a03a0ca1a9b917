/*
 * The string resources of one conversion or format target (ViewUtils.progressTexts): the drive's
 * progress label, the running kicker and title, the done title and the done and failed results.
 * The conversion screens read them as titleRes (running title), descriptionRes (running kicker),
 * doneTitleRes, doneMessageRes and failedMessageRes.
 */
package unnamed;

public final class ProgressTexts {
    public final int progressLabel;
    /** progressLabel under its letter name (the drive card's converting line). */
    public final int a;
    public final int runningKicker;
    public final int runningTitle;
    public final int doneTitle;
    public final int doneResult;
    public final int failedResult;
    public final int titleRes;
    public final int descriptionRes;
    public final int doneTitleRes;
    public final int doneMessageRes;
    public final int failedMessageRes;

    public ProgressTexts(int progressLabel, int runningKicker, int runningTitle, int doneTitle, int doneResult,
            int failedResult) {
        this.progressLabel = progressLabel;
        this.a = progressLabel;
        this.runningKicker = runningKicker;
        this.runningTitle = runningTitle;
        this.doneTitle = doneTitle;
        this.doneResult = doneResult;
        this.failedResult = failedResult;
        this.titleRes = runningTitle;
        this.descriptionRes = runningKicker;
        this.doneTitleRes = doneTitle;
        this.doneMessageRes = doneResult;
        this.failedMessageRes = failedResult;
    }
}
