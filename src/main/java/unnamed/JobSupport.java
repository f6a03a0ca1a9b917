/*
 * A job as the code that inspects its state sees it (kotlinx.coroutines' JobSupport): getState is
 * a FinalizedState while it is finishing, an ExceptionalCompletion or the value once completed.
 * Every JobWrapper is one.
 */
package unnamed;

public interface JobSupport extends MutableJob {
    Object getState();
}
