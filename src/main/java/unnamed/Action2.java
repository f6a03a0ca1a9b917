/*
 * A function of two arguments under the name most implementations use: a BinaryOperation.
 */
package unnamed;

public interface Action2 extends or0 {
}
