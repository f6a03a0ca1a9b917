/*
 * Something with a lifecycle (AndroidX's LifecycleOwner) under its letter name; observers receive
 * it with each m81 event.
 */
package unnamed;

public interface s81 {
}
