/*
 * A caught failure held as a value (Kotlin Result.Failure as runCatching gives it): the drive open
 * keeps an INQUIRY error in it instead of failing.
 */
package unnamed;

public class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
