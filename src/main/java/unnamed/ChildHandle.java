/*
 * A child's link to its parent job (Kotlin's ChildHandle): the parent, the parent hearing of the
 * child's failure (handleException: true when the parent takes care of it), and dispose, which
 * cuts the link; detach is dispose under the name continuations use.
 */
package unnamed;

public interface ChildHandle {
    Job getParent();

    boolean handleException(Throwable cause);

    void dispose();

    default void detach() {
        dispose();
    }
}
