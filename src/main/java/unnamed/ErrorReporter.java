/*
 * Where a failure is reported instead of rethrown (DispatchTask kind 6).
 */
package unnamed;

public interface ErrorReporter {
    void report(Throwable error);
}
