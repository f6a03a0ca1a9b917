/*
 * What the in-app review flow (DispatchTask kind 15) is bound to: the app's review prompt.
 */
package unnamed;

public interface ReviewHost {
}
