/*
 * The work a Delayed runs when a timeout expires (the Runnable invokeOnTimeout takes).
 */
package unnamed;

public interface TimeoutBlock extends Runnable {
}
