/*
 * A function of no arguments (Kotlin's Function0) under its letter name: an Action, called as a().
 * Implementations override a() (or any other name of Action's cycle).
 */
package unnamed;

public interface zq0 extends Action {
}
