/*
 * The in-app review flow of one request (Play Core's ReviewManager as the review call builds it):
 * the main-thread handler the confirmation result comes back on (inherited) and the manager that
 * talks to the review service (a RevivalHandler).
 */
package unnamed;

public final class ReviewFlow extends ConfirmationHost {
    public Object manager;

    public ReviewFlow() {
    }
}
