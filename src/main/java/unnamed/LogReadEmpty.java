/*
 * The $LogFile holds nothing to replay (blank, or closed cleanly).
 */
package unnamed;

public final class LogReadEmpty implements LogReadResult {
    public static final LogReadEmpty INSTANCE = new LogReadEmpty();

    private LogReadEmpty() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
