/*
 * A function of two arguments (Kotlin's Function2; a composable body takes the composer and its
 * changed flags) under the name the format screen's callbacks implement.
 */
package unnamed;

public interface Callback2 extends or0 {
}
