/*
 * Callback whose invoke does nothing, for callers that require one.
 */
package unnamed;

public final class NoOpCallback implements Callback {
  @Override
  public final void invoke() { }
}
