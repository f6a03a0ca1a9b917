/*
 * One waiter registered with a WaiterHost until what it waits for happens or it is cancelled.
 */
package unnamed;

public interface Waiter {
}
