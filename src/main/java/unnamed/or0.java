/*
 * A function of two arguments (Kotlin's Function2) under its letter name: a BinaryOperation,
 * called as g(first, second) (a composable body takes the composer and its changed flags).
 */
package unnamed;

public interface or0 extends BinaryOperation {
}
