/*
 * How a repeated animation starts each iteration (Compose's RepeatMode): Restart from the start
 * value, or Reverse back from the end.
 */
package unnamed;

public enum RepeatBehavior {
    Restart,
    Reverse
}
