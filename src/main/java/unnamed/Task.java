/*
 * A unit of work run by the focus and layout owners (ActionRunnable: notify focus).
 */
package unnamed;

public interface Task extends Runnable {
}
