/*
 * The update channel a UI state holder exposes for LambdaAction's kind 1 to signal (the holder's
 * channel is a SignalChannel).
 */
package unnamed;

public interface Offset {
}
