/*
 * Callback whose invoke does nothing, for callers that require one.
 */
package unnamed;

public final class NoOpCallback implements Callback {
  public final void invoke() { }

  /** As the Event4 listener too: ignores the event. */
  @Override
  public final void accept(Event4 event) { }
}
