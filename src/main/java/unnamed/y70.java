/*
 * VolumeUtils2 (the FinishWindowsState helpers) under its letter name, for the format dialog: f
 * joins the drive's opened file-system types (joinSources), d lists its candidate volumes' labels
 * (describeNames).
 */
package unnamed;

public abstract class y70 extends VolumeStates {

    public static final String f(v70 drive) {
        return joinSources((FinishWindowsState) drive);
    }

    public static final String d(v70 drive) {
        return describeNames((FinishWindowsState) drive);
    }
}
