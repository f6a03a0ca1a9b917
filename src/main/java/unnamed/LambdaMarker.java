/*
 * Kotlin's Function marker: every function value (Lambda0, Lambda1, Lambda2 ... Lambda21) is one.
 */
package unnamed;

public interface LambdaMarker extends Handle {
}
