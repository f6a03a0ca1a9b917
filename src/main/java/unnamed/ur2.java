/*
 * The Unit value under its letter name: ur2.a (and VALUE) is Unit.INSTANCE itself.
 */
package unnamed;

public interface ur2 {
    Unit a = Unit.INSTANCE;
    Unit VALUE = Unit.INSTANCE;
}
