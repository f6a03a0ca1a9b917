/*
 * A two-argument function (Function2) under the name IndexedAction implements: the BinaryOperation
 * family (invoke(first, second)).
 */
package unnamed;

public interface PairFunction extends Action2 {
}
